/*
 * Gives every entity render state a paint colour slot through PaintRenderState, starting at -1,
 * the value used elsewhere for no paint.
 */
package dev.lanleren.mixin.client;

import dev.lanleren.client.PaintRenderState;

import net.minecraft.client.renderer.entity.state.EntityRenderState;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;

@Mixin(EntityRenderState.class)
public abstract class EntityRenderStateMixin implements PaintRenderState {
    @Unique
    private int lanleren$color = -1;

    @Override
    public int lanleren$color() {
        return lanleren$color;
    }

    @Override
    public void lanleren$color(int color) {
        lanleren$color = color;
    }
}
