// Stand-in for Fabric API's server play networking.
package net.fabricmc.fabric.api.networking.v1;

import io.netty.buffer.*;
import net.fabricmc.fabric.api.client.networking.v1.*;
import net.minecraft.network.*;
import net.minecraft.network.protocol.common.custom.*;
import net.minecraft.server.level.*;

public final class ServerPlayNetworking {
    public static void send(ServerPlayer player, CustomPacketPayload payload) {
        RegistryFriendlyByteBuf buf = new RegistryFriendlyByteBuf(Unpooled.buffer());
        buf.writeIdentifier(payload.type().id());
        PayloadTypeRegistry.clientboundPlay().<CustomPacketPayload>codec(payload.type().id()).encode(buf, payload);
        // Delivers at once to the client; Fabric sends through the connection.
        ClientPlayNetworking.receive(player.client, buf);
    }
}
