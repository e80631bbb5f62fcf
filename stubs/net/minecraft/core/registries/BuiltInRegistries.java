// Stand-in for Minecraft's built-in registries.
package net.minecraft.core.registries;

import java.util.*;
import net.minecraft.resources.*;
import net.minecraft.world.level.block.*;

public final class BuiltInRegistries {
    public static final Registry<Block> BLOCK = new Registry<>();

    public static final class Registry<T> {
        private final Map<T, Identifier> keys = new IdentityHashMap<>();

        public <V extends T> V register(String name, V value) {
            keys.put(value, Identifier.fromNamespaceAndPath("minecraft", name));
            return value;
        }

        /**
         * Null when unregistered; the real block registry gives its default, minecraft:air.
         */
        public Identifier getKey(T value) { return keys.get(value); }
    }
}
