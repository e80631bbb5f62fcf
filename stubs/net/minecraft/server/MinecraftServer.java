// Stand-in for Minecraft's server.
package net.minecraft.server;

import java.nio.file.*;
import java.util.*;
import net.fabricmc.fabric.api.event.lifecycle.v1.*;
import net.minecraft.nbt.*;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.storage.*;

public class MinecraftServer {
    private final Path entitiesFile;
    private final ServerLevel overworld;

    public MinecraftServer(Path folder) {
        entitiesFile = folder.resolve("entities.dat");
        overworld = new ServerLevel(Level.OVERWORLD, folder);
        for (Tag tag : Optional.ofNullable(NbtIo.read(entitiesFile)).orElseGet(CompoundTag::new).getListOrEmpty("Entities")) {
            // Every saved entity comes back as a Mob; the real server rebuilds each from its
            // stored type.
            Mob mob = new Mob(overworld);
            mob.load(new ValueInput((CompoundTag) tag));
            overworld.addFreshEntity(mob);
        }
    }

    public ServerLevel overworld() { return overworld; }
    public void start() { ServerLifecycleEvents.SERVER_STARTED.invoker().onServerStarted(this); }
    public void tick() { overworld.tick(); }

    public void save() {
        overworld.getDataStorage().save();
        CompoundTag root = new CompoundTag();
        ListTag entities = new ListTag();
        overworld.entities.values().forEach(entity -> {
            CompoundTag tag = new CompoundTag();
            entity.saveWithoutId(new ValueOutput(tag));
            entities.add(tag);
        });
        root.put("Entities", entities);
        NbtIo.write(root, entitiesFile);
    }
}
