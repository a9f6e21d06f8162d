/*
 * Saves the state of CachedRepository.loadResponse across a suspension: the last result, a step
 * label, the owning repository and an SdkCallback that loadResponse can keep here while it waits.
 */
package app.network;

import callbacks.SdkCallback;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CachedRepositoryContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final CachedRepository owner;
    public SdkCallback callback;

    public CachedRepositoryContinuation(CachedRepository owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public Object invokeSuspend(Object result) {
        // store the result, flag the resume and re-enter the suspending call
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // Only this continuation is passed in, with null for the other arguments, so loadResponse
        // must take its arguments and state from these fields when it resumes.
        return CachedRepository.loadResponse(null, owner, null, this);
    }
}
