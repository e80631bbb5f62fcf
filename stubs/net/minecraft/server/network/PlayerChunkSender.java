// Stand-in for Minecraft's chunk sender.
package net.minecraft.server.network;

import net.minecraft.server.level.*;
import net.minecraft.world.level.chunk.*;

public class PlayerChunkSender {
    public static void sendChunk(ServerGamePacketListenerImpl connection, ServerLevel level, LevelChunk chunk) {
        // No chunk data reaches the client.
        connection.player.client.level.getChunk(chunk.getPos().x(), chunk.getPos().z());
    }
}
