// Stand-in for Minecraft's NBT compound.
package net.minecraft.nbt;

import com.mojang.serialization.*;
import java.io.*;
import java.util.*;

public final class CompoundTag implements Tag {
    public static final Codec<CompoundTag> CODEC = Codec.of(tag -> tag, tag -> tag instanceof CompoundTag compound ? compound : null);
    private final Map<String, Object> values = new LinkedHashMap<>();

    public void putInt(String key, int value) { values.put(key, value); }
    public void putLong(String key, long value) { values.put(key, value); }
    public void putString(String key, String value) { values.put(key, value); }
    public void put(String key, Tag value) { values.put(key, value); }
    public Tag get(String key) { return values.get(key) instanceof Tag tag ? tag : null; }
    public boolean contains(String key) { return values.containsKey(key); }
    public boolean contains(String key, int type) { return values.containsKey(key) && Tag.typeOf(values.get(key)) == type; }
    public int getIntOr(String key, int fallback) { return values.get(key) instanceof Integer value ? value : fallback; }
    public long getLongOr(String key, long fallback) { return values.get(key) instanceof Long value ? value : fallback; }
    public String getStringOr(String key, String fallback) { return values.get(key) instanceof String value ? value : fallback; }
    public ListTag getListOrEmpty(String key) { return values.get(key) instanceof ListTag value ? value : new ListTag(); }
    public boolean isEmpty() { return values.isEmpty(); }

    public CompoundTag copy() {
        CompoundTag copy = new CompoundTag();
        // Only nested compounds are copied; list values stay shared, unlike the real deep copy.
        values.forEach((key, value) -> copy.values.put(key, value instanceof CompoundTag tag ? tag.copy() : value));
        return copy;
    }

    /**
     * Name comes before type, unlike NBT, and an empty name ends the compound, so an empty key
     * cuts a later read short.
     */
    public void write(DataOutput out) {
        try {
            for (Map.Entry<String, Object> entry : values.entrySet()) {
                out.writeUTF(entry.getKey());
                Tag.write(entry.getValue(), out);
            }
            out.writeUTF("");
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static CompoundTag read(DataInput in) {
        CompoundTag tag = new CompoundTag();
        try {
            for (String key = in.readUTF(); !key.isEmpty(); key = in.readUTF()) tag.values.put(key, Tag.read(in));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return tag;
    }
}
