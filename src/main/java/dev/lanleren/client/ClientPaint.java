/*
 * Holds the client's copy of block paint colours, grouped per chunk, and asks the renderer to
 * redraw the sections those colours touch. Updates from the network go through set or
 * replaceChunk, and unload or reconnect events call removeChunk or clear.
 */
package dev.lanleren.client;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;

public final class ClientPaint {
    /**
     * Chunk key from chunkKey, then BlockPos.asLong, then an RGB colour. A block with no entry is
     * unpainted. Concurrent maps let lookups run while updates come in without locking.
     */
    private static final Map<Long, Map<Long, Integer>> CHUNKS = new ConcurrentHashMap<>();

    private ClientPaint() {}

    public static int get(BlockPos pos) {
        Map<Long, Integer> chunk = CHUNKS.get(chunkKey(pos.getX() >> 4, pos.getZ() >> 4));
        // -1 means unpainted, whether the chunk or the block is missing.
        return chunk == null ? -1 : chunk.getOrDefault(pos.asLong(), -1);
    }

    public static void set(BlockPos pos, int color) {
        long key = chunkKey(pos.getX() >> 4, pos.getZ() >> 4);
        // A negative colour erases the entry. Alpha bits are dropped on store, so stored values
        // are never negative.
        if (color < 0) {
            Map<Long, Integer> chunk = CHUNKS.get(key);
            if (chunk != null) chunk.remove(pos.asLong());
        } else {
            CHUNKS.computeIfAbsent(key, ignored -> new ConcurrentHashMap<>()).put(pos.asLong(), color & 0xFFFFFF);
        }
        markDirty(pos);
    }

    /**
     * Entries outside the given chunk and negative colours are skipped.
     */
    public static void replaceChunk(int chunkX, int chunkZ, Map<BlockPos, Integer> colors) {
        Map<Long, Integer> replacement = new ConcurrentHashMap<>();
        colors.forEach((pos, color) -> {
            if (color >= 0 && pos.getX() >> 4 == chunkX && pos.getZ() >> 4 == chunkZ) replacement.put(pos.asLong(), color & 0xFFFFFF);
        });
        Map<Long, Integer> old = CHUNKS.put(chunkKey(chunkX, chunkZ), replacement);
        // Both old and new positions are marked dirty, so paint that vanished from the snapshot is
        // redrawn as well as paint that was added.
        if (old != null) old.keySet().forEach(pos -> markDirty(BlockPos.of(pos)));
        replacement.keySet().forEach(pos -> markDirty(BlockPos.of(pos)));
    }

    public static void removeChunk(int chunkX, int chunkZ) {
        // No redraw is requested here, because the chunk is being unloaded.
        CHUNKS.remove(chunkKey(chunkX, chunkZ));
    }

    public static void clear() {
        CHUNKS.clear();
    }

    // Packs chunk X into the low 32 bits and chunk Z into the high 32 bits.
    private static long chunkKey(int x, int z) {
        return (x & 0xFFFFFFFFL) | ((z & 0xFFFFFFFFL) << 32);
    }

    /**
     * Marks the 16-block section and its neighbours for a rebuild. For example, x=-17, y=64, z=5
     * gives section (-2, 4, 0).
     */
    private static void markDirty(BlockPos pos) {
        Minecraft minecraft = Minecraft.getInstance();
        if (minecraft.level != null) minecraft.level.setSectionDirtyWithNeighbors(pos.getX() >> 4, pos.getY() >> 4, pos.getZ() >> 4);
    }
}
