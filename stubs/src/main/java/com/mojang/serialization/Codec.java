// Stand-in for DataFixerUpper's Codec, decoding a String form.
package com.mojang.serialization;

import java.util.function.Function;

public interface Codec<A> {
    Codec<String> STRING = DataResult::success;

    /**
     * Decodes a String directly; DataFixerUpper's decode takes DynamicOps and returns a Pair.
     */
    DataResult<A> decode(String input);

    default <S> Codec<S> comapFlatMap(Function<? super A, ? extends DataResult<? extends S>> to, Function<? super S, ? extends A> from) {
        return input -> {
            DataResult<A> read = decode(input);
            return read.error() != null ? DataResult.error(read.error()) : (DataResult<S>) to.apply(read.result());
        };
    }

    default <S> Codec<S> xmap(Function<? super A, ? extends S> to, Function<? super S, ? extends A> from) {
        return comapFlatMap(value -> DataResult.success(to.apply(value)), from);
    }
}
