/*
 * Reaches an entity's paint tag by casting, so any entity passed to data must implement this
 * interface.
 */
package dev.lanleren;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.Entity;

public interface PaintEntity {
  CompoundTag lanleren$data();

  static CompoundTag data(Entity entity) {
    return ((PaintEntity) entity).lanleren$data();
  }
}
