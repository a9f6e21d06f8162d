/*
 * Reports a captured profile's message with status code 200 to the success listener on a
 * PMediaMCloudLoginRequest, as a coroutine body. The listener is fetched from the request when the
 * body runs, and the profile is consulted only if a listener exists.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests;

import kotlin.jvm.functions.Function2;

import com.dorvobex.purplesdk.sdkmodels.AccessProfileModel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.ResultKt;

import kotlin.coroutines.jvm.internal.Boxing;
import kotlin.coroutines.jvm.internal.SuspendLambda;

// Reports code 200 with the profile's message (empty if none) to the login request's success listener.
public final class CloudLoginProfileSuccessCoroutine extends SuspendLambda implements Function2 {
   public final PMediaMCloudLoginRequest request;
   public final AccessProfileModel $profile;

   public CloudLoginProfileSuccessCoroutine(PMediaMCloudLoginRequest request, AccessProfileModel profile, Continuation continuation) {
      super(2, continuation);
      this.request = request;
      this.$profile = profile;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // The suspended-marker lookup has no effect on the result; the body never suspends.
      IntrinsicsKt.getCOROUTINE_SUSPENDED();
      ResultKt.throwOnFailure(result);
      Function2 listener = this.request.hSuccessListener;
      // Without a listener, getMsg is not called at all.
      if (listener != null) {
         Integer code = Boxing.boxInt(200);
         String msg = this.$profile.getMsg();
         // A null message becomes the empty string, so this listener call never passes null: a
         // profile with no msg yields the pair 200 and "".
         listener.invoke(code, msg == null ? "" : msg);
      }

      return Unit.INSTANCE;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      return new CloudLoginProfileSuccessCoroutine(this.request, this.$profile, continuation);
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      return ((CloudLoginProfileSuccessCoroutine)this.create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
   }
}
