/*
 * Reports a fixed error to a PMediaMCloudPlaylistRequest through sendErrorResponse when a response
 * cannot be used as JSON, as a coroutine body. The throwable is created inside the body, so no
 * cause is carried; only the fixed text describes the failure.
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

// Reports an invalid JSON response as an error to the playlist request.
public final class PlaylistInvalidJsonCoroutine extends SuspendLambda implements Function2 {
   public final PMediaMCloudPlaylistRequest request;

   public PlaylistInvalidJsonCoroutine(PMediaMCloudPlaylistRequest request, Continuation continuation) {
      super(2, continuation);
      this.request = request;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      IntrinsicsKt.getCOROUTINE_SUSPENDED();
      // Rethrows a failed resume result before the error object is built.
      ResultKt.throwOnFailure(result);
      // mask 2: the error code takes the constructor's default value
      this.request.sendErrorResponse(new PSCloudError(new Throwable(), 0, "Invalid JSON response", 2, null));
      // Returns Unit once sendErrorResponse returns; an exception from it propagates instead.
      return Unit.INSTANCE;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      return new PlaylistInvalidJsonCoroutine(this.request, continuation);
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      return ((PlaylistInvalidJsonCoroutine)this.create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
   }
}
