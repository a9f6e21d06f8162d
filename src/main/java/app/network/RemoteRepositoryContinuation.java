/*
 * Saves the state of RemoteRepository.load across a suspension: the last result, a step label, the
 * repository, and a second repository reference and an error body that load can keep here. When
 * resumed, invokeSuspend hands itself back to load with null as the first argument.
 */
package app.network;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import okhttp3.ResponseBody;

public final class RemoteRepositoryContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final RemoteRepository source;
    public RemoteRepository cachedSource;
    public ResponseBody errorBody;

    public RemoteRepositoryContinuation(RemoteRepository source, Continuation continuation) {
        super(continuation);
        this.source = source;
    }

    @Override
    public Object invokeSuspend(Object result) {
        // store the result, flag the resume and re-enter the suspending call
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return source.load(null, this);
    }
}
