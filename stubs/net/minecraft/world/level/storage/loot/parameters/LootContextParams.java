// Stand-in for Minecraft's loot context parameters, each a typed key.
package net.minecraft.world.level.storage.loot.parameters;

import net.minecraft.world.phys.*;

public final class LootContextParams<T> {
    public static final LootContextParams<Vec3> ORIGIN = new LootContextParams<>();
}
