/*
 * Suspend lambda, run with a CoroutineScope, that reports one fixed Throwable to an SdkCallback's
 * onSdkError and completes with Unit without suspending.
 */
package app.network;

import callbacks.SdkCallback;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class SdkErrorNotifier extends SuspendLambda implements Function2 {
    public final SdkCallback callback;
    public final Throwable error;

    public SdkErrorNotifier(SdkCallback callback, Throwable error, Continuation continuation) {
        super(2, continuation);
        this.callback = callback;
        this.error = error;
    }

    @Override
    public Continuation create(Object corInter, Continuation continuation) {
        return new SdkErrorNotifier(this.callback, this.error, continuation);
    }

    @Override
    public Object invoke(Object corInter, Object continuation) {
        // Builds that copy and runs its body at once, so the callback fires during this invoke
        // call.
        return ((SdkErrorNotifier) create((CoroutineScope) corInter, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(result);
        callback.onSdkError(this.error);
        return Unit.INSTANCE;
    }
}
