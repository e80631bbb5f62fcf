/*
 * After the server sends a chunk to a player, sends that player the paint for the same chunk. This
 * keeps the client cache filled for every chunk the client loads.
 */
package dev.lanleren.mixin;

import dev.lanleren.PaintNetwork;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.network.PlayerChunkSender;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.level.chunk.LevelChunk;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(PlayerChunkSender.class)
public abstract class PlayerChunkMixin {
    @Inject(method = "sendChunk", at = @At("RETURN"))
    private static void lanleren$chunk(ServerGamePacketListenerImpl connection, ServerLevel level, LevelChunk chunk, CallbackInfo ci) {
        PaintNetwork.chunk(connection.player, level, chunk.getPos());
    }
}
