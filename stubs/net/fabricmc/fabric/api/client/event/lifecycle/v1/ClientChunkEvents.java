// Stand-in for Fabric API's client chunk events.
package net.fabricmc.fabric.api.client.event.lifecycle.v1;

import net.fabricmc.fabric.api.event.*;
import net.minecraft.client.multiplayer.*;
import net.minecraft.world.level.chunk.*;

public final class ClientChunkEvents {
    public static final Event<Unload> CHUNK_UNLOAD = new Event<>(all -> (level, chunk) -> all.forEach(each -> each.onChunkUnload(level, chunk)));

    public interface Unload { void onChunkUnload(ClientLevel level, LevelChunk chunk); }
}
