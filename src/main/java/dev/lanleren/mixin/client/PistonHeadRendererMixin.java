/*
 * Tints blocks riding a piston. While the renderer extracts a moving block's state, the client
 * paint at the moving block entity's position is pushed onto PaintRender's colour stack, recorded
 * on the state, and popped. render then wraps the buffer source with the recorded colour. The push
 * and the pop bracket one extraction, so afterwards the stack is back where it began.
 */
package dev.lanleren.mixin.client;

import dev.lanleren.client.ClientPaint;
import dev.lanleren.client.PaintRender;
import dev.lanleren.client.TintedBuffers;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.block.MovingBlockRenderState;
import net.minecraft.client.renderer.blockentity.PistonHeadRenderer;
import net.minecraft.world.level.block.piston.PistonMovingBlockEntity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyVariable;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(PistonHeadRenderer.class)
public abstract class PistonHeadRendererMixin {
    // The moving block's color is pushed while its render state is extracted, and recorded on it.
    @Inject(method = "extractRenderState", at = @At("HEAD"))
    private void lanleren$pushColor(PistonMovingBlockEntity blockEntity, MovingBlockRenderState state, CallbackInfo ci) {
        PaintRender.push(ClientPaint.get(blockEntity.getBlockPos()));
    }

    @Inject(method = "extractRenderState", at = @At("RETURN"))
    private void lanleren$recordColor(PistonMovingBlockEntity blockEntity, MovingBlockRenderState state, CallbackInfo ci) {
        // The colour is recorded before the pop, while the push is still in effect.
        PaintRender.moving(state);
        PaintRender.pop();
    }

    @ModifyVariable(method = "render", at = @At("HEAD"), argsOnly = true)
    private MultiBufferSource lanleren$tintMoving(MultiBufferSource buffers, MovingBlockRenderState state, MultiBufferSource original) {
        return TintedBuffers.wrap(buffers, PaintRender.movingColor(state));
    }
}
