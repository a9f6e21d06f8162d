/*
 * A flow that can be rebuilt through c with a different context, channel capacity and
 * buffer-overflow policy. The nested helper a_2 fills in default values for omitted arguments,
 * driven by a bit mask.
 */
package kotlinx.coroutines.flow.internal;

import cd.NonNull;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.H0_2;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.Flow;

@H0_2
public interface r_2<T> extends Flow<T> {

    @NonNull
    Flow<T> c(@NonNull CoroutineContext context, int capacity, @NonNull BufferOverflow onBufferOverflow);

    final class a_2 {
        // Replaces every argument whose bit is set in mask by its default value
        public static Flow a(r_2 r, CoroutineContext context, int capacity, BufferOverflow onBufferOverflow, int mask, Object marker) {
            // Per its exception message, a non-null marker means a super call, which this helper
            // does not support.
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: fuse");
            }
            // Example: mask 3 yields c(EmptyCoroutineContext, -3, onBufferOverflow), mask 4
            // replaces only the policy with SUSPEND, and mask 0 passes all three arguments through
            // unchanged.
            return r.c((mask & 1) != 0 ? EmptyCoroutineContext.INSTANCE : context, (mask & 2) != 0 ? -3 : capacity, (mask & 4) != 0 ? BufferOverflow.SUSPEND : onBufferOverflow);
        }
    }
}
