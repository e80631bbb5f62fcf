// Stand-in for Minecraft's client level.
package net.minecraft.client.multiplayer;

import java.util.*;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.*;
import net.minecraft.core.*;
import net.minecraft.resources.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.chunk.*;

public class ClientLevel extends Level {
    public final Set<BlockPos> dirtySections = new HashSet<>();

    public ClientLevel(ResourceKey dimension) { super(dimension, true); }
    public Entity getEntity(int id) { return entities.get(id); }

    /**
     * Records only this section; the real method also marks the neighbouring sections.
     */
    public void setSectionDirtyWithNeighbors(int x, int y, int z) { dirtySections.add(new BlockPos(x, y, z)); }

    public void unloadChunk(int x, int z) {
        LevelChunk chunk = chunks.remove(ChunkPos.pack(x, z));
        if (chunk != null) ClientChunkEvents.CHUNK_UNLOAD.invoker().onChunkUnload(this, chunk);
    }
}
