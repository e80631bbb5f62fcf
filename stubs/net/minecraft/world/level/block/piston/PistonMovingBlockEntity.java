// Stand-in for Minecraft's moving piston block entity.
package net.minecraft.world.level.block.piston;

import net.minecraft.core.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;

public class PistonMovingBlockEntity extends BlockEntity {
    private final BlockState movedState;
    private int ticks;

    public PistonMovingBlockEntity(BlockPos pos, BlockState movedState) {
        super(pos);
        this.movedState = movedState;
    }

    public BlockState getMovedState() { return movedState; }

    public void tick(Level level) {
        if (++ticks < 2) return;
        level.blockEntities.remove(getBlockPos());
        level.setBlock(getBlockPos(), movedState, 3);
    }
}
