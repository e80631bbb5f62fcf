// Stand-in for Minecraft's server level.
package net.minecraft.server.level;

import java.nio.file.*;
import java.util.*;
import net.fabricmc.fabric.api.client.networking.v1.*;
import net.fabricmc.fabric.api.event.lifecycle.v1.*;
import net.fabricmc.fabric.api.networking.v1.*;
import net.minecraft.core.*;
import net.minecraft.resources.*;
import net.minecraft.server.network.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.storage.*;

public class ServerLevel extends Level {
    public static final int VIEW_DISTANCE = 2;
    private final List<ServerPlayer> players = new ArrayList<>();
    private final DimensionDataStorage dataStorage;

    public ServerLevel(ResourceKey dimension, Path folder) {
        super(dimension, false);
        dataStorage = new DimensionDataStorage(folder.resolve("data"));
    }

    public DimensionDataStorage getDataStorage() { return dataStorage; }
    public List<ServerPlayer> players() { return players; }

    public boolean inView(ServerPlayer player, BlockPos pos) {
        return Math.abs((pos.getX() >> 4) - (player.blockPosition().getX() >> 4)) <= VIEW_DISTANCE
                && Math.abs((pos.getZ() >> 4) - (player.blockPosition().getZ() >> 4)) <= VIEW_DISTANCE;
    }

    public void addPlayer(ServerPlayer player) {
        players.add(player);
        ClientPlayConnectionEvents.JOIN.invoker().onPlayReady(null, null, player.client);
        int chunkX = player.blockPosition().getX() >> 4, chunkZ = player.blockPosition().getZ() >> 4;
        for (int x = chunkX - VIEW_DISTANCE; x <= chunkX + VIEW_DISTANCE; x++)
            for (int z = chunkZ - VIEW_DISTANCE; z <= chunkZ + VIEW_DISTANCE; z++) PlayerChunkSender.sendChunk(player.connection, this, getChunk(x, z));
        entities.values().forEach(entity -> track(player, entity));
    }

    public void addFreshEntity(Entity entity) {
        entities.put(entity.getId(), entity);
        players.forEach(player -> track(player, entity));
    }

    // A player who sees the entity starts tracking it; its client gets a copy with the same id and UUID.
    private void track(ServerPlayer player, Entity entity) {
        // Visibility is a chunk square checked only on add or join; the real server uses each
        // entity's tracking range and rechecks every tick.
        if (!inView(player, entity.blockPosition()) || !entity.trackedBy.add(player)) return;
        // The client copy is always a bare Mob with id and UUID, not the entity's own type and
        // data.
        Mob copy = new Mob(player.client.level);
        copy.id = entity.getId();
        copy.uuid = entity.getUUID();
        player.client.level.entities.put(copy.id, copy);
        EntityTrackingEvents.START_TRACKING.invoker().onStartTracking(entity, player);
    }

    public void tick() {
        gameTime++;
        List.copyOf(blockEntities.values()).forEach(blockEntity -> blockEntity.tick(this));
        ServerTickEvents.END_LEVEL_TICK.invoker().onEndTick(this);
    }
}
