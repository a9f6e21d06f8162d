/*
 * Runs as a two-argument suspend lambda that tells a playlist request's error listener the cloud
 * playlist limit is reached. create binds the captured request to a new completion, invoke casts
 * its arguments and runs the body with Unit, and invokeSuspend builds one PSCloudError and returns
 * Unit without suspending.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.purplesync.requests;

import com.dorvobex.purplesdk.sdkmodels.PSCloudError;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * Reports to the error listener that the cloud playlist limit is reached.
 */
public final class PlaylistLimitErrorContinuation extends SuspendLambda implements Function2 {
   public final PUPlaylistRequest request;

   /**
    * Arity 2 matches Function2: a CoroutineScope receiver plus the completion continuation.
    */
   public PlaylistLimitErrorContinuation(PUPlaylistRequest request, Continuation completion) {
      super(2, completion);
      this.request = request;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new PlaylistLimitErrorContinuation(this.request, completion);
   }

   @Override
   public final Object invoke(Object value, Object value1) {
      return ((PlaylistLimitErrorContinuation) this.create((CoroutineScope) value, (Continuation) value1)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      IntrinsicsKt.getCOROUTINE_SUSPENDED();
      // Rethrows if the lambda was resumed with a failed Result, so the listener is not called
      // after a failure.
      ResultKt.throwOnFailure(result);
      Function1 listener = this.request.hErrorListener;
      if (listener != null) {
         // error code 32; mask 4 leaves the third argument at its default
         listener.invoke(new PSCloudError(new Throwable("Already 5 playlist are in cloud"), 32, null, 4, null));
      }
      return Unit.INSTANCE;
   }
}
