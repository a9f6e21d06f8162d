/*
 * Hands a user profile to a login request's success listener with status 200, from inside a
 * coroutine. invoke makes a copy through create, tied to the caller's continuation, and runs it at
 * once.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.Boxing;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import com.dorvobex.purplesdk.sdkmodels.entity_models.UserProfileModel;

import kotlinx.coroutines.CoroutineScope;

public final class LoginProfileSuccessReply extends SuspendLambda implements Function2 {
    public final PMediaMCloudLoginRequest request;
    public final UserProfileModel profile;

    public LoginProfileSuccessReply(PMediaMCloudLoginRequest request, UserProfileModel profile, Continuation completion) {
        super(2, completion);
        this.request = request;
        this.profile = profile;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((LoginProfileSuccessReply) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(result);
        // The listener is read from the request when the body runs, not when this object is built.
        // A listener set or cleared in between is the one that counts.
        Function2 listener = request.hSuccessListener;
        // With no listener set, the profile is dropped and nothing is reported.
        if (listener != null) {
            // The status is boxed to an Integer because the listener takes two Object arguments.
            listener.invoke(Boxing.boxInt(200), profile);
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new LoginProfileSuccessReply(request, profile, completion);
    }
}
