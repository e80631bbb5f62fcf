// Stand-in for Minecraft's block hit.
package net.minecraft.world.phys;

import net.minecraft.core.*;

public record BlockHitResult(BlockPos blockPos, Direction direction) {
    public BlockPos getBlockPos() { return blockPos; }
}
