package dev.lanleren.client;

import com.mojang.blaze3d.vertex.VertexConsumer;

/**
 * Passes every vertex on, with its colour multiplied by the paint colour.
 */
public final class TintingVertexConsumer implements VertexConsumer {
    /**
     * Any negative value, not just -1, leaves the consumer unwrapped.
     */
    private final VertexConsumer delegate;
    private final int color;

    private TintingVertexConsumer(VertexConsumer delegate, int color) {
        this.delegate = delegate;
        this.color = color;
    }

    public static VertexConsumer wrap(VertexConsumer consumer, int color) {
        // A negative color means unpainted, so the consumer is returned as it is.
        return color < 0 ? consumer : new TintingVertexConsumer(consumer, color);
    }

    @Override
    public VertexConsumer addVertex(float x, float y, float z) {
        delegate.addVertex(x, y, z);
        // Returns this, not the delegate's result, so chained calls keep passing through the tint.
        return this;
    }

    @Override
    public VertexConsumer setColor(int argb) {
        delegate.setColor(PaintRender.multiply(argb, color));
        return this;
    }
}
