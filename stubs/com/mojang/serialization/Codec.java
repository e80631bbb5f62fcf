// Stand-in for DataFixerUpper's Codec.
package com.mojang.serialization;

import java.util.function.*;
import net.minecraft.nbt.*;

public interface Codec<A> {
    /**
     * Encodes straight to Tag; DFU's returns a DataResult.
     */
    Tag encode(A value);

    A decode(Tag tag);

    static <A> Codec<A> of(Function<A, Tag> encoder, Function<Tag, A> decoder) {
        return new Codec<>() {
            public Tag encode(A value) { return encoder.apply(value); }
            public A decode(Tag tag) { return decoder.apply(tag); }
        };
    }

    default <S> Codec<S> xmap(Function<A, S> to, Function<S, A> from) {
        return of(value -> encode(from.apply(value)), tag -> to.apply(decode(tag)));
    }
}
