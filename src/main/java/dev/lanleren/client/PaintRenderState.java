package dev.lanleren.client;

/**
 * Lets a render state carry a paint color; the field name carries the lanleren$ prefix used for
 * mixin members.
 */
public interface PaintRenderState {
    int lanleren$color();
    void lanleren$color(int color);
}
