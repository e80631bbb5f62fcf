// Stand-in for Minecraft's entity.
package net.minecraft.world.entity;

import java.util.*;
import java.util.concurrent.atomic.*;
import net.minecraft.core.*;
import net.minecraft.resources.*;
import net.minecraft.server.level.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.storage.*;

public class Entity {
    private static final AtomicInteger NEXT_ID = new AtomicInteger();
    public final Set<ServerPlayer> trackedBy = new LinkedHashSet<>();
    public int id = NEXT_ID.incrementAndGet();
    public UUID uuid = UUID.randomUUID();
    public BlockPos position = new BlockPos(0, 64, 0);
    private final Level level;

    public Entity(Level level) { this.level = level; }
    public int getId() { return id; }
    public UUID getUUID() { return uuid; }
    public Level level() { return level; }
    public BlockPos blockPosition() { return position; }
    public void playSound(Identifier sound, float volume, float pitch) {}

    /**
     * Saves only the UUID; Minecraft's entity also saves position, motion and other state.
     */
    public void saveWithoutId(ValueOutput output) { output.tag().putString("UUID", uuid.toString()); }
    public void load(ValueInput input) { uuid = UUID.fromString(input.tag().getStringOr("UUID", uuid.toString())); }
}
