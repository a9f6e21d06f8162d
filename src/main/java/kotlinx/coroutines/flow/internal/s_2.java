/*
 * Singleton continuation a that ignores every result given to resumeWith and reports the empty
 * coroutine context. It can fill any spot that needs a continuation where resuming should have no
 * effect.
 */
package kotlinx.coroutines.flow.internal;

import cd.NonNull;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;

public final class s_2 implements Continuation<Object> {

    @NonNull
    public static final s_2 a = new s_2();

    @NonNull
    public static final CoroutineContext b = EmptyCoroutineContext.INSTANCE;

    @Override
    public void resumeWith(@NonNull Object result) {}

    @NonNull
    @Override
    public CoroutineContext getContext() {
        return b;
    }
}
