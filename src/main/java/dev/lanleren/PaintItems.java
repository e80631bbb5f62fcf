package dev.lanleren;

import net.minecraft.class_1799;
import net.minecraft.class_2487;
import net.minecraft.class_9279;
import net.minecraft.class_9334;

public final class PaintItems {
    // Returns the stored RGB color, or -1 when the stack has none.
    public static int get(class_1799 stack) {
        // A stack without the component reads as the empty default, so the lookup falls through to
        // -1.
        class_2487 tag = stack.method_57825(class_9334.field_49628, class_9279.field_49302).method_57461();
        // 3 is the int tag type
        return tag.method_10573("lanleren:color", 3) ? tag.method_10550("lanleren:color") : -1;
    }

    public static void set(class_1799 stack, int color) {
        // The mask keeps only the low 24 RGB bits, so a stored color is never negative and cannot
        // collide with the -1 "no color" result of get.
        class_9279.method_57452(class_9334.field_49628, stack, tag -> tag.method_10569("lanleren:color", color & 0xFFFFFF));
    }
}
