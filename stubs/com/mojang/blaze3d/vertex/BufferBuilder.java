// Stand-in for Minecraft's buffer builder.
package com.mojang.blaze3d.vertex;

import java.util.*;

public class BufferBuilder implements VertexConsumer {
    public final List<Integer> colors = new ArrayList<>();

    /**
     * Drops positions; Minecraft's builder stores them.
     */
    public VertexConsumer addVertex(float x, float y, float z) { return this; }

    public VertexConsumer setColor(int argb) {
        colors.add(argb);
        return this;
    }
}
