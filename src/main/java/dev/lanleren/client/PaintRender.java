/*
 * Keeps per-thread render tint state and links tints to item tint arrays and moving-block render
 * states. Callers push a paint colour around a render and pop it afterwards. The tint methods
 * multiply vertex or item colours by the current top colour, with -1 meaning no tint.
 */
package dev.lanleren.client;

import java.util.ArrayDeque;
import java.util.Collections;
import java.util.Deque;
import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.client.renderer.block.MovingBlockRenderState;

public final class PaintRender {
    /**
     * Each thread has its own stack, so nested renders combine tints without seeing another
     * thread's state.
     */
    private static final ThreadLocal<Deque<Integer>> COLORS = ThreadLocal.withInitial(ArrayDeque::new);
    private static final Map<int[], Integer> ITEM_COLORS = Collections.synchronizedMap(new WeakHashMap<>());
    private static final Map<MovingBlockRenderState, Integer> MOVING_COLORS = Collections.synchronizedMap(new WeakHashMap<>());

    // Multiplies the RGB channels of both colors, keeping the alpha of a.
    public static int multiply(int a, int b) {
        // For example, a=0xFF80FF00 and b=0x808080 give red 128*128/255=64 and green
        // 255*128/255=128, so the result is 0xFF408000.
        return (a & 0xFF000000) |
                ((((a >> 16) & 0xFF) * ((b >> 16) & 0xFF) / 255) << 16) |
                ((((a >> 8) & 0xFF) * ((b >> 8) & 0xFF) / 255) << 8) |
                (((a & 0xFF) * (b & 0xFF)) / 255);
    }

    public static int current() {
        Deque<Integer> colors = COLORS.get();
        return colors.isEmpty() ? -1 : colors.peek();
    }

    public static void push(int color) {
        int old = current();
        // An unpainted push repeats the outer colour, and a first colour is taken as is. Otherwise
        // both colours are multiplied, with alpha forced to opaque and then stripped. For example,
        // 0xFF0000 under 0x808080 gives 0x800000.
        COLORS.get().push(color < 0 ? old : old < 0 ? color : multiply(old | 0xFF000000, color) & 0xFFFFFF);
    }

    public static void pop() {
        // Must pair with a push, because popping an empty ArrayDeque throws
        // NoSuchElementException.
        COLORS.get().pop();
    }

    public static int tint(int original) {
        int color = current();
        return color < 0 ? original : multiply(original, color);
    }

    public static int[] itemTints(int[] original) {
        int color = current();
        if (color < 0) return original;
        // Cloning gives a fresh array whose identity keys the colour, since arrays hash by
        // identity. The weak map drops the entry once the array is unreferenced.
        int[] result = original.clone();
        ITEM_COLORS.put(result, color);
        return result;
    }

    public static int itemTint(int[] tints, int original) {
        Integer color = ITEM_COLORS.get(tints);
        return color == null ? original : multiply(original, color);
    }

    public static void moving(MovingBlockRenderState state) {
        int color = current();
        if (color >= 0) MOVING_COLORS.put(state, color);
        else MOVING_COLORS.remove(state);
    }

    public static int movingColor(MovingBlockRenderState state) {
        return MOVING_COLORS.getOrDefault(state, -1);
    }
}
