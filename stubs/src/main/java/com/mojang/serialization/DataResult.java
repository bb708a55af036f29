// Stand-in for DataFixerUpper's DataResult.
package com.mojang.serialization;

import java.util.function.Function;
import java.util.function.Supplier;

/**
 * result and error are plain nullable values here; DataFixerUpper's DataResult returns Optionals.
 */
public record DataResult<R>(R result, Supplier<String> error) {
    public static <R> DataResult<R> success(R result) { return new DataResult<>(result, null); }
    public static <R> DataResult<R> error(Supplier<String> message) { return new DataResult<>(null, message); }
    public static <R> DataResult<R> error(Supplier<String> message, R partial) { return new DataResult<>(partial, message); }
    public <T> DataResult<T> map(Function<? super R, ? extends T> f) { return new DataResult<>(result == null ? null : f.apply(result), error); }
}
