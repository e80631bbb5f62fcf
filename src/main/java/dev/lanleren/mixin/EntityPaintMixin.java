/*
 * Gives every entity a private compound tag for paint data and saves it with the entity. The tag
 * is written under "LanleRen" on save and replaced from that key on load.
 */
package dev.lanleren.mixin;

import dev.lanleren.PaintEntity;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(Entity.class)
public abstract class EntityPaintMixin implements PaintEntity {
    @Unique
    private CompoundTag lanleren$data = new CompoundTag();

    @Override
    public CompoundTag lanleren$data() {
        return lanleren$data;
    }

    @Inject(method = "saveWithoutId", at = @At("RETURN"))
    private void lanleren$save(ValueOutput tag, CallbackInfo ci) {
        // Unpainted entities write nothing, so their saved data stays unchanged.
        if (!lanleren$data.isEmpty()) tag.store("LanleRen", CompoundTag.CODEC, lanleren$data);
    }

    @Inject(method = "load", at = @At("HEAD"))
    private void lanleren$load(ValueInput tag, CallbackInfo ci) {
        // Loading always replaces the tag, so data from before the load never carries over. A
        // missing key yields an empty tag.
        lanleren$data = tag.read("LanleRen", CompoundTag.CODEC).orElseGet(CompoundTag::new).copy();
    }
}
