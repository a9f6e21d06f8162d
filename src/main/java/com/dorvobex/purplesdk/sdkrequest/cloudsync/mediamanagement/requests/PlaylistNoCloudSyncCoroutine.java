/*
 * Reports success with code 200 and the fixed text "No cloud sync enabled" to a
 * PMediaMCloudPlaylistRequest's success listener, as a coroutine body. The listener is read when
 * the body runs, so the value set at that moment decides delivery.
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

// Reports code 200 to the playlist request's success listener when cloud sync is off.
public final class PlaylistNoCloudSyncCoroutine extends SuspendLambda implements Function2 {
   public final PMediaMCloudPlaylistRequest request;

   public PlaylistNoCloudSyncCoroutine(PMediaMCloudPlaylistRequest request, Continuation continuation) {
      super(2, continuation);
      this.request = request;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      IntrinsicsKt.getCOROUTINE_SUSPENDED();
      // Rethrows a failed resume result before any listener lookup.
      ResultKt.throwOnFailure(result);
      // When no listener is set, the message is dropped silently.
      Function2 listener = this.request.hSuccessListener;
      if (listener != null) {
         // The payload is a String, so a listener expecting a model or a number here must check
         // its type first.
         listener.invoke(Boxing.boxInt(200), "No cloud sync enabled");
      }

      return Unit.INSTANCE;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      return new PlaylistNoCloudSyncCoroutine(this.request, continuation);
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      return ((PlaylistNoCloudSyncCoroutine)this.create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
   }
}
