/*
 * Client entry point that connects game events to the paint cache. It handles paint packets on the
 * client thread, clears the cache on join and disconnect, drops a chunk's colours when the chunk
 * unloads, and adds paint tooltips to items.
 */
package dev.lanleren.client;

import dev.lanleren.PaintNetwork;
import dev.lanleren.test.ClientSmoke;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientChunkEvents;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.item.v1.ItemTooltipCallback;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;

public class LanleRenClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        // The smoke-test tick is only registered when the lanleren.clientSmoke system property is
        // true.
        if (Boolean.getBoolean("lanleren.clientSmoke")) ClientTickEvents.END_CLIENT_TICK.register(ClientSmoke::tick);
        // The receiver runs off the main client thread, so apply is queued with execute to touch
        // the level and cache safely on the game thread.
        ClientPlayNetworking.registerGlobalReceiver(PaintNetwork.TYPE, (packet, context) -> context.client().execute(() -> ClientPackets.apply(packet)));
        ClientPlayConnectionEvents.DISCONNECT.register((handler, client) -> ClientPaint.clear());
        // Clearing on both join and disconnect keeps colours from one world or server out of the
        // next.
        ClientPlayConnectionEvents.JOIN.register((handler, sender, client) -> ClientPaint.clear());
        // Colours for a chunk come back when the server sends that chunk again after sending paint
        // for it.
        ClientChunkEvents.CHUNK_UNLOAD.register((world, chunk) -> ClientPaint.removeChunk(chunk.getPos().x(), chunk.getPos().z()));
        ItemTooltipCallback.EVENT.register((stack, context, type, lines) -> PaintTooltips.tooltip(stack, lines));
    }
}
