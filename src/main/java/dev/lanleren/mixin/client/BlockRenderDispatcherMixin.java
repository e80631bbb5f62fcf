/*
 * Swaps the vertex consumer that renderBatched receives for one that multiplies each vertex colour
 * by the paint the client holds for that block position.
 */
package dev.lanleren.mixin.client;

import com.mojang.blaze3d.vertex.VertexConsumer;

import dev.lanleren.client.ClientPaint;
import dev.lanleren.client.TintingVertexConsumer;

import net.minecraft.client.renderer.block.BlockRenderDispatcher;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyVariable;

@Mixin(BlockRenderDispatcher.class)
public abstract class BlockRenderDispatcherMixin {
    // Every vertex of a painted block in a section is drawn through the tinting wrapper.
    @ModifyVariable(method = "renderBatched", at = @At("HEAD"), argsOnly = true)
    private VertexConsumer lanleren$tintBlock(VertexConsumer consumer, BlockState state, BlockPos pos, VertexConsumer original) {
        // ClientPaint gives -1 for an unpainted position, and wrap returns the consumer itself for
        // a negative colour, so unpainted blocks draw through the original consumer.
        return TintingVertexConsumer.wrap(consumer, ClientPaint.get(pos));
    }
}
