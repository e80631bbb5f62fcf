// Stand-in for Minecraft's level data storage.
package net.minecraft.world.level.storage;

import java.nio.file.*;
import java.util.*;
import net.minecraft.nbt.*;
import net.minecraft.world.level.saveddata.*;

@SuppressWarnings("unchecked")
public class DimensionDataStorage {
    private final Map<SavedDataType<SavedData>, SavedData> loaded = new HashMap<>();
    private final Path folder;

    public DimensionDataStorage(Path folder) { this.folder = folder; }

    public <T extends SavedData> T computeIfAbsent(SavedDataType<T> type) {
        return (T) loaded.computeIfAbsent((SavedDataType<SavedData>) type, key -> {
            CompoundTag tag = NbtIo.read(file(key));
            return tag == null ? key.constructor().get() : key.codec().decode(tag);
        });
    }

    public void save() {
        loaded.forEach((type, data) -> {
            if (data.isDirty()) NbtIo.write((CompoundTag) type.codec().encode(data), file(type));
            data.setDirty(false);
        });
    }

    private Path file(SavedDataType<?> type) { return folder.resolve(type.id().path() + ".dat"); }
}
