// Stand-in for Minecraft's bed.
package net.minecraft.world.level.block;

import net.minecraft.core.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.block.state.properties.*;

public class BedBlock extends Block {
    public static final Property<BedPart> PART = new Property<>();
    public static final Property<Direction> FACING = new Property<>();

    public BedBlock() { registerDefaultState(defaultBlockState().setValue(PART, BedPart.FOOT).setValue(FACING, Direction.NORTH)); }
    public void setPlacedBy(Level level, BlockPos pos, BlockState state) { level.setBlock(pos.relative(state.getValue(FACING)), state.setValue(PART, BedPart.HEAD), 3); }
}
