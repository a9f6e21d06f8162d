/*
 * Passes the path of an Android Uri to a one-argument callback from inside a coroutine. invoke
 * copies the lambda through create with the given continuation and runs it at once.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import android.net.Uri;

import kotlinx.coroutines.CoroutineScope;

public final class UriPathCallback extends SuspendLambda implements Function2 {
    public final Function1 callback;
    public final Uri uri;

    public UriPathCallback(Function1 callback, Uri uri, Continuation completion) {
        super(2, completion);
        this.callback = callback;
        this.uri = uri;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((UriPathCallback) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(result);
        // Uri.getPath returns the decoded path, or null when the Uri has none. For a hierarchical
        // Uri, that is the part after the authority, such as /a/b. A null path is handed to the
        // callback as is.
        callback.invoke(uri.getPath());
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new UriPathCallback(callback, uri, completion);
    }
}
