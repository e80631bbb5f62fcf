// Stand-in for Minecraft's NBT tag, with one binary form for values.
package net.minecraft.nbt;

import java.io.*;

public interface Tag {
    int TAG_INT = 3;

    // Integer 3, Long 4, String 8, ListTag 9, CompoundTag 10.
    static int typeOf(Object value) {
        return value instanceof Integer ? TAG_INT : value instanceof Long ? 4 : value instanceof String ? 8 : value instanceof ListTag ? 9 : 10;
    }

    static void write(Object value, DataOutput out) throws IOException {
        out.writeByte(typeOf(value));
        if (value instanceof Integer number) out.writeInt(number);
        else if (value instanceof Long number) out.writeLong(number);
        else if (value instanceof String text) out.writeUTF(text);
        else if (value instanceof CompoundTag compound) compound.write(out);
        else {
            // Real NBT writes one element type before the count; here every element carries its
            // own type byte.
            out.writeInt(((ListTag) value).size());
            for (Tag tag : (ListTag) value) write(tag, out);
        }
    }

    static Object read(DataInput in) throws IOException {
        switch (in.readByte()) {
            case TAG_INT: return in.readInt();
            case 4: return in.readLong();
            case 8: return in.readUTF();
            case 10: return CompoundTag.read(in);
            case 9:
                ListTag list = new ListTag();
                for (int i = in.readInt(); i > 0; i--) list.add((Tag) read(in));
                return list;
            default: throw new IOException("Unknown tag type");
        }
    }
}
