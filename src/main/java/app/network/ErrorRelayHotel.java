/*
 * Hands a caught error straight to an SdkErrorListener's onSdkError. It works as a three-argument
 * suspend lambda taking a collector, the error and a continuation, and it completes with Unit
 * without suspending.
 */
package app.network;

import callbacks.SdkErrorListener;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

// Forwards a flow failure to the callback.
public final class ErrorRelayHotel extends SuspendLambda implements Function3 {
    public final SdkErrorListener callback;
    public Throwable error;

    public ErrorRelayHotel(SdkErrorListener callback, Continuation continuation) {
        super(3, continuation);
        this.callback = callback;
    }

    @Override
    public Object invoke(Object flowCollector, Object throwable, Object continuation) {
        // Each call builds a fresh relay holding its own error, so failures sent through one
        // instance never share that field; the collector argument is ignored.
        ErrorRelayHotel relay = new ErrorRelayHotel(this.callback, (Continuation) continuation);
        relay.error = (Throwable) throwable;
        return relay.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Rethrows only when resumed with a failed result; the Unit that invoke passes lets it
        // through.
        ResultKt.throwOnFailure(result);
        Throwable error = this.error;
        callback.onSdkError(error);
        return Unit.INSTANCE;
    }
}
