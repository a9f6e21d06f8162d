/*
 * Passes a captured PurpleAIModel to a PMediaMCloudPlaylistRequest as a success with status 200,
 * through the request's sendSuccessResponse, as a coroutine body. No listener field is read here,
 * so any null check is up to sendSuccessResponse.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests;

import kotlin.jvm.functions.Function2;

import com.dorvobex.purplesdk.sdkmodels.entity_models.PurpleAIModel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.ResultKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

// Passes the model to the playlist request as a success with code 200.
public final class PlaylistModelResponseCoroutine extends SuspendLambda implements Function2 {
   public final PMediaMCloudPlaylistRequest request;
   public final PurpleAIModel $model;

   public PlaylistModelResponseCoroutine(PMediaMCloudPlaylistRequest request, PurpleAIModel model, Continuation continuation) {
      super(2, continuation);
      this.request = request;
      this.$model = model;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      IntrinsicsKt.getCOROUTINE_SUSPENDED();
      // A failed resume result is rethrown before the model is delivered.
      ResultKt.throwOnFailure(result);
      this.request.sendSuccessResponse(200, this.$model);
      return Unit.INSTANCE;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      // Ignores value; keeps the same request and model.
      return new PlaylistModelResponseCoroutine(this.request, this.$model, continuation);
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      // invoke builds a fresh instance and runs its body at once, resuming with Unit.
      return ((PlaylistModelResponseCoroutine)this.create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
   }
}
