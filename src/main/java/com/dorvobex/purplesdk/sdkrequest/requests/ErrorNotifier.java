/*
 * Wraps a throwable and a status code in a PSError and passes it to the callback at once, on the
 * caller's thread. Callers shown here pass a null throwable with codes 2 and 7.
 */
package com.dorvobex.purplesdk.sdkrequest.requests;

import com.dorvobex.purplesdk.sdkmodels.PSError;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public abstract  class ErrorNotifier {
    public static void notifyError(Throwable throwable, int statusCode, Function1<? super PSError, Unit> callback) {
        PSError error = new PSError(throwable, statusCode);
        callback.invoke(error);
    }
}
