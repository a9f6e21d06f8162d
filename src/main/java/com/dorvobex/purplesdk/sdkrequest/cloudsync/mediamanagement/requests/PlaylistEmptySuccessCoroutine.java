/*
 * Reports success with code 200 and an empty message to a PMediaMCloudPlaylistRequest's success
 * listener, as a coroutine body. The listener is fetched from the request when the body runs, so
 * the value current at that moment is the one called.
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

// Reports code 200 with an empty message to the playlist request's success listener.
public final class PlaylistEmptySuccessCoroutine extends SuspendLambda implements Function2 {
   public final PMediaMCloudPlaylistRequest request;

   public PlaylistEmptySuccessCoroutine(PMediaMCloudPlaylistRequest request, Continuation continuation) {
      super(2, continuation);
      this.request = request;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      IntrinsicsKt.getCOROUTINE_SUSPENDED();
      // Rethrows a failed resume result before the listener is touched.
      ResultKt.throwOnFailure(result);
      // If no success listener is set, the success is dropped without notice.
      Function2 listener = this.request.hSuccessListener;
      if (listener != null) {
         listener.invoke(Boxing.boxInt(200), "");
      }

      return Unit.INSTANCE;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      // Carries only the request over; value is ignored.
      return new PlaylistEmptySuccessCoroutine(this.request, continuation);
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      return ((PlaylistEmptySuccessCoroutine)this.create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
   }
}
