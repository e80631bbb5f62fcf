/*
 * Carries a mob's paint from the entity to its draw in two steps. extractRenderState copies the
 * colour into the render state, which implements PaintRenderState through the state mixin. render
 * later reads it back and wraps the buffer source with TintedBuffers, so render uses whatever the
 * last extraction into that state wrote.
 */
package dev.lanleren.mixin.client;

import dev.lanleren.PaintData;
import dev.lanleren.PaintEntity;
import dev.lanleren.client.PaintRenderState;
import dev.lanleren.client.TintedBuffers;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.state.EntityRenderState;
import net.minecraft.world.entity.Entity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyVariable;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(EntityRenderer.class)
public abstract class EntityRendererMixin {
    // The mob's color is copied into its render state, -1 when it carries none.
    @Inject(method = "extractRenderState", at = @At("RETURN"))
    private void lanleren$extractColor(Entity entity, EntityRenderState state, float partialTick, CallbackInfo ci) {
        ((PaintRenderState) state).lanleren$color(PaintEntity.data(entity).getIntOr(PaintData.KEY, -1));
    }

    /**
     * argsOnly with the MultiBufferSource type replaces the render method's buffer source argument
     * before anything is drawn.
     */
    @ModifyVariable(method = "render", at = @At("HEAD"), argsOnly = true)
    private MultiBufferSource lanleren$tintMob(MultiBufferSource buffers, EntityRenderState state, MultiBufferSource original) {
        return TintedBuffers.wrap(buffers, ((PaintRenderState) state).lanleren$color());
    }
}
