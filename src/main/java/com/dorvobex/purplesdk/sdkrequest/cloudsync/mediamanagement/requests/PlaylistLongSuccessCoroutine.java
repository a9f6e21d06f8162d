/*
 * Reports success with code 200 and a captured long value to a PMediaMCloudPlaylistRequest's
 * success listener, as a coroutine body. The listener is read from the request only when
 * invokeSuspend runs.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.ResultKt;

import kotlin.coroutines.jvm.internal.Boxing;
import kotlin.coroutines.jvm.internal.SuspendLambda;

// Reports code 200 with the given number to the playlist request's success listener.
public final class PlaylistLongSuccessCoroutine extends SuspendLambda implements Function2 {
   public final PMediaMCloudPlaylistRequest request;
   /**
    * Kept as a primitive and boxed only at delivery.
    */
   public final long $value;

   public PlaylistLongSuccessCoroutine(PMediaMCloudPlaylistRequest request, long value, Continuation continuation) {
      super(2, continuation);
      this.request = request;
      this.$value = value;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      IntrinsicsKt.getCOROUTINE_SUSPENDED();
      ResultKt.throwOnFailure(result);
      // Without a listener, the value is dropped and nothing is reported.
      Function2 listener = this.request.hSuccessListener;
      if (listener != null) {
         // The value arrives boxed as a Long, so a listener must cast the Object to Long, not
         // Integer: 5L arrives as a Long holding 5.
         listener.invoke(Boxing.boxInt(200), Boxing.boxLong(this.$value));
      }

      return Unit.INSTANCE;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      return new PlaylistLongSuccessCoroutine(this.request, this.$value, continuation);
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      return ((PlaylistLongSuccessCoroutine)this.create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
   }
}
