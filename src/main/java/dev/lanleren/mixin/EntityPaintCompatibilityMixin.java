package dev.lanleren.mixin;

import dev.lanleren.PaintData;
import dev.lanleren.PaintEntity;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.Tag;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Copies the lanleren:color int between an entity's persistent data and its save tag, so a colour
 * saved under one mod loader survives loading under another.
 */
@Mixin(Entity.class)
public abstract class EntityPaintCompatibilityMixin {
    @Inject(method = "load", at = @At("RETURN"))
    private void lanleren$import(ValueInput tag, CallbackInfo ci) {
        CompoundTag data = PaintEntity.data((Entity) (Object) this);
        // Take the colour from the first compound that holds one, portable tag first.
        for (String key : new String[]{"LanleRen", "NeoForgeData", "ForgeData"}) {
            // An absent or non-compound key reads as an empty compound, so a missing key falls
            // through to the next.
            CompoundTag old = tag.read(key, CompoundTag.CODEC).orElseGet(CompoundTag::new);
            // A non-int value under the key is ignored rather than copied.
            if (old.contains(PaintData.KEY, Tag.TAG_INT)) {
                data.putInt(PaintData.KEY, old.getIntOr(PaintData.KEY, -1));
                break;
            }
        }
    }

    /**
     * Runs after the vanilla tag is complete and writes only a LanleRen compound, leaving loader
     * compounds as written; no colour means no LanleRen entry.
     */
    @Inject(method = "saveWithoutId", at = @At("RETURN"))
    private void lanleren$export(ValueOutput tag, CallbackInfo ci) {
        CompoundTag data = PaintEntity.data((Entity) (Object) this);
        // Mirror the colour into a loader-independent compound.
        if (data.contains(PaintData.KEY, Tag.TAG_INT)) {
            CompoundTag portable = new CompoundTag();
            portable.putInt(PaintData.KEY, data.getIntOr(PaintData.KEY, -1));
            tag.store("LanleRen", CompoundTag.CODEC, portable);
        }
    }
}
