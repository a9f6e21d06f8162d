/*
 * Wraps a captured throwable and its message in a new PSCloudError and hands it to a
 * PMediaMCloudPlaylistRequest through sendErrorResponse, as a coroutine body. Unlike the success
 * coroutines, this does not read a listener field; routing the error is left to the request's own
 * method.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests;

import kotlin.jvm.functions.Function2;

import com.dorvobex.purplesdk.sdkmodels.PSCloudError;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.ResultKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

// Wraps the throwable in a PSCloudError and reports it to the playlist request.
public final class PlaylistErrorResponseCoroutine extends SuspendLambda implements Function2 {
   public final PMediaMCloudPlaylistRequest request;
   public final Throwable $error;

   public PlaylistErrorResponseCoroutine(PMediaMCloudPlaylistRequest request, Throwable error, Continuation continuation) {
      super(2, continuation);
      this.request = request;
      this.$error = error;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      IntrinsicsKt.getCOROUTINE_SUSPENDED();
      // A failed resume result is rethrown, so the error is reported only when the coroutine
      // starts normally.
      ResultKt.throwOnFailure(result);
      // mask 2: the error code takes the constructor's default value
      this.request.sendErrorResponse(new PSCloudError(this.$error, 0, this.$error.getMessage(), 2, null));
      return Unit.INSTANCE;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      // Binds the same request and throwable to the new continuation.
      return new PlaylistErrorResponseCoroutine(this.request, this.$error, continuation);
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      return ((PlaylistErrorResponseCoroutine)this.create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
   }
}
