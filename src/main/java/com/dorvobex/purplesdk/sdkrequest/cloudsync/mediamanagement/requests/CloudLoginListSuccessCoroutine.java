/*
 * Reports a captured list, paired with status code 200, to the success listener stored on a
 * PMediaMCloudLoginRequest, as a coroutine body. The listener is read from the request when the
 * body runs, not when the coroutine is built, so a listener set or cleared in between is what
 * counts.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests;

import kotlin.jvm.functions.Function2;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.ResultKt;

import kotlin.coroutines.jvm.internal.Boxing;
import kotlin.coroutines.jvm.internal.SuspendLambda;

// Reports code 200 with the given list to the login request's success listener.
public final class CloudLoginListSuccessCoroutine extends SuspendLambda implements Function2 {
   public final PMediaMCloudLoginRequest request;
   public final List $profiles;

   public CloudLoginListSuccessCoroutine(PMediaMCloudLoginRequest request, List profiles, Continuation continuation) {
      super(2, continuation);
      this.request = request;
      this.$profiles = profiles;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      IntrinsicsKt.getCOROUTINE_SUSPENDED();
      ResultKt.throwOnFailure(result);
      // With no listener set, the list is dropped and nothing is reported.
      Function2 listener = this.request.hSuccessListener;
      if (listener != null) {
         // The list goes through as the listener's untyped second argument.
         listener.invoke(Boxing.boxInt(200), this.$profiles);
      }

      return Unit.INSTANCE;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      return new CloudLoginListSuccessCoroutine(this.request, this.$profiles, continuation);
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      // Casts the scope to CoroutineScope; any other type fails with ClassCastException before the
      // body runs.
      return ((CloudLoginListSuccessCoroutine)this.create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
   }
}
