// Stand-in for Fabric API's payload type registry.
package net.fabricmc.fabric.api.networking.v1;

import java.util.*;
import net.minecraft.network.*;
import net.minecraft.network.codec.*;
import net.minecraft.network.protocol.common.custom.*;
import net.minecraft.resources.*;

public final class PayloadTypeRegistry {
    private static final PayloadTypeRegistry CLIENTBOUND_PLAY = new PayloadTypeRegistry();
    private final Map<Identifier, StreamCodec<RegistryFriendlyByteBuf, ?>> codecs = new HashMap<>();

    public static PayloadTypeRegistry clientboundPlay() { return CLIENTBOUND_PLAY; }

    public <T extends CustomPacketPayload> void register(CustomPacketPayload.Type<T> type, StreamCodec<RegistryFriendlyByteBuf, T> codec) {
        // Re-registering an id overwrites here; Fabric's registry throws for a duplicate.
        codecs.put(type.id(), codec);
    }

    @SuppressWarnings("unchecked")
    public <T> StreamCodec<RegistryFriendlyByteBuf, T> codec(Identifier id) {
        if (!codecs.containsKey(id)) throw new IllegalArgumentException("Unregistered payload type " + id);
        return (StreamCodec<RegistryFriendlyByteBuf, T>) codecs.get(id);
    }
}
