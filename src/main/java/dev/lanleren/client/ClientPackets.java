/*
 * Applies a paint update packet from the server to the client's paint cache and entity data. Block
 * colours either replace a chunk's whole set (snapshot) or change single blocks, and an attached
 * entity colour is copied onto the matching loaded entity.
 */
package dev.lanleren.client;

import dev.lanleren.PaintData;
import dev.lanleren.PaintEntity;
import dev.lanleren.PaintNetwork;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.world.entity.Entity;

public final class ClientPackets {
    public static void apply(PaintNetwork.Update packet) {
        ClientLevel level = Minecraft.getInstance().level;
        // Packets for a dimension other than the one being shown are dropped, as are packets
        // arriving with no level loaded.
        if (level == null || !level.dimension().identifier().equals(packet.dimension())) return;
        if (packet.snapshot()) ClientPaint.replaceChunk(packet.chunkX(), packet.chunkZ(), packet.blocks());
        else packet.blocks().forEach(ClientPaint::set);
        if (packet.entityId() >= 0 && packet.entityData() != null) {
            Entity entity = level.getEntity(packet.entityId());
            // The UUID check keeps a colour from landing on a different entity that now holds the
            // same numeric id.
            if (entity != null && entity.getUUID().toString().equals(packet.entityData().getStringOr("uuid", ""))) {
                // A missing key is written as -1, which clears the entity's paint.
                PaintEntity.data(entity).putInt(PaintData.KEY, packet.entityData().getIntOr(PaintData.KEY, -1));
            }
        }
    }
}
