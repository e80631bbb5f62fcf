/*
 * Removes a block's paint on the server when a chunk swaps the block at a position for a different
 * block.
 */
package dev.lanleren.mixin;

import dev.lanleren.PaintData;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.LevelChunk;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(LevelChunk.class)
public abstract class LevelChunkMixin {
    @Inject(method = "setBlockState", at = @At("RETURN"))
    private void lanleren$removeStalePaint(BlockPos pos, BlockState newState, int flags, CallbackInfoReturnable<BlockState> callback) {
        BlockState oldState = callback.getReturnValue();
        LevelChunk chunk = (LevelChunk) (Object) this;
        // A null return means nothing changed. A change that keeps the same block, such as a state
        // property update, keeps the paint.
        if (oldState == null || oldState.getBlock() == newState.getBlock() || !(chunk.getLevel() instanceof ServerLevel level)) return;
        // shouldKeepTransition decides which block-to-block changes still keep the colour.
        if (!PaintData.get(level).shouldKeepTransition(pos, oldState, newState)) PaintData.get(level).remove(level, pos);
    }
}
