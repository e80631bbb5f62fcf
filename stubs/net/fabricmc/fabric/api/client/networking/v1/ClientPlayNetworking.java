// Stand-in for Fabric API's client play networking.
package net.fabricmc.fabric.api.client.networking.v1;

import java.util.*;
import net.fabricmc.fabric.api.networking.v1.*;
import net.minecraft.client.*;
import net.minecraft.network.*;
import net.minecraft.network.protocol.common.custom.*;
import net.minecraft.resources.*;

public final class ClientPlayNetworking {
    private static final Map<Identifier, PlayPayloadHandler<CustomPacketPayload>> RECEIVERS = new HashMap<>();

    @SuppressWarnings("unchecked")
    public static <T extends CustomPacketPayload> void registerGlobalReceiver(CustomPacketPayload.Type<T> type, PlayPayloadHandler<T> handler) {
        // A second registration replaces the first here; Fabric's keeps the first and returns
        // false.
        RECEIVERS.put(type.id(), (PlayPayloadHandler<CustomPacketPayload>) handler);
    }

    // A payload without a receiver is dropped.
    public static void receive(Minecraft client, RegistryFriendlyByteBuf buf) {
        Identifier id = buf.readIdentifier();
        if (RECEIVERS.containsKey(id)) RECEIVERS.get(id).receive(PayloadTypeRegistry.clientboundPlay().<CustomPacketPayload>codec(id).decode(buf), () -> client);
    }

    public interface PlayPayloadHandler<T extends CustomPacketPayload> { void receive(T payload, Context context); }
    public interface Context { Minecraft client(); }
}
