package dev.lanleren.client;

import net.minecraft.class_4597;

public final class TintedBuffers {
    private TintedBuffers() {
    }

    public static class_4597 wrap(class_4597 source, int color) {
        // A negative color means unpainted, so the source is returned unwrapped and rendering
        // stays untouched.
        if (color < 0) {
            return source;
        }

        return renderType -> TintingVertexConsumer.wrap(source.getBuffer(renderType), color);
    }
}
