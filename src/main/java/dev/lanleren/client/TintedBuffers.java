/*
 * Wraps a buffer source so that each buffer it returns is passed through TintingVertexConsumer; a
 * negative color returns the original source.
 */
package dev.lanleren.client;

import net.minecraft.client.renderer.MultiBufferSource;

public final class TintedBuffers {
    private TintedBuffers() {
    }

    public static MultiBufferSource wrap(MultiBufferSource source, int color) {
        if (color < 0) {
            return source;
        }

        return renderType -> TintingVertexConsumer.wrap(source.getBuffer(renderType), color);
    }
}
