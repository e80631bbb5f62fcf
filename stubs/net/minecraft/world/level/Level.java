// Stand-in for Minecraft's level.
package net.minecraft.world.level;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.resources.*;
import net.minecraft.sounds.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.chunk.*;

public abstract class Level {
    public static final ResourceKey OVERWORLD = new ResourceKey(Identifier.fromNamespaceAndPath("minecraft", "overworld"));
    public final Map<Integer, Entity> entities = new LinkedHashMap<>();
    public final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
    protected final Map<Long, LevelChunk> chunks = new HashMap<>();
    protected long gameTime;
    private final ResourceKey dimension;
    private final boolean clientSide;

    protected Level(ResourceKey dimension, boolean clientSide) {
        this.dimension = dimension;
        this.clientSide = clientSide;
    }

    public ResourceKey dimension() { return dimension; }
    public boolean isClientSide() { return clientSide; }
    public long getGameTime() { return gameTime; }
    public BlockEntity getBlockEntity(BlockPos pos) { return blockEntities.get(pos); }
    public BlockState getBlockState(BlockPos pos) { return getChunk(pos.getX() >> 4, pos.getZ() >> 4).getBlockState(pos); }
    public void playSound(Player player, BlockPos pos, Identifier sound, SoundSource source, float volume, float pitch) {}

    public LevelChunk getChunk(int x, int z) {
        return chunks.computeIfAbsent(ChunkPos.pack(x, z), key -> new LevelChunk(this, new ChunkPos(x, z)));
    }

    /**
     * Stores the state only, with no neighbour updates or block entity changes, and always returns
     * true, where Minecraft returns false when nothing changed.
     */
    public boolean setBlock(BlockPos pos, BlockState state, int flags) {
        getChunk(pos.getX() >> 4, pos.getZ() >> 4).setBlockState(pos, state, flags);
        return true;
    }
}
