// Stand-in for Minecraft's loot parameters.
package net.minecraft.world.level.storage.loot;

import java.util.*;
import net.minecraft.server.level.*;
import net.minecraft.world.level.storage.loot.parameters.*;

public final class LootParams {
    public static final class Builder {
        private final Map<LootContextParams<?>, Object> params = new HashMap<>();
        private final ServerLevel level;

        public Builder(ServerLevel level) { this.level = level; }
        public ServerLevel getLevel() { return level; }

        public <T> Builder withParameter(LootContextParams<T> key, T value) {
            params.put(key, value);
            return this;
        }

        @SuppressWarnings("unchecked")
        public <T> T getOptionalParameter(LootContextParams<T> key) { return (T) params.get(key); }
    }
}
