// Stand-in for Minecraft's door.
package net.minecraft.world.level.block;

import net.minecraft.core.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.block.state.properties.*;

public class DoorBlock extends Block {
    public static final Property<DoubleBlockHalf> HALF = new Property<>();

    public DoorBlock() { registerDefaultState(defaultBlockState().setValue(HALF, DoubleBlockHalf.LOWER)); }
    public void setPlacedBy(Level level, BlockPos pos, BlockState state) { level.setBlock(pos.above(), state.setValue(HALF, DoubleBlockHalf.UPPER), 3); }
}
