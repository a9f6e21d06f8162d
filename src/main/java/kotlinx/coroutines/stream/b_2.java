package kotlinx.coroutines.stream;

import cd.NonNull;

import j$.util.stream.Stream;

import kotlinx.coroutines.flow.Flow;

/**
 * Wraps a stream into a flow.
 */
public final class b_2 {

    @NonNull
    public static final <T> Flow<T> a(@NonNull Stream<T> stream) {
        // A Java stream can be consumed only once, so the flow it yields should be collected once.
        return new a_2<>(stream);
    }
}
