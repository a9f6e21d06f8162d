/*
 * Runs as a two-argument suspend lambda that reports a finished playlist request to its success
 * listener, passing status code 200 and a captured Unit value as the response. invoke casts its
 * arguments, rebinds the request and result through create, then runs invokeSuspend, which returns
 * Unit without suspending.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.purplesync.requests;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.Boxing;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * Delivers a Unit result to the success listener with status 200.
 */
public final class PlaylistUnitSuccessContinuation extends SuspendLambda implements Function2 {
   public final PUPlaylistRequest request;
   /**
    * Handed to the listener as its second argument in place of response data.
    */
   public final Unit result;

   public PlaylistUnitSuccessContinuation(PUPlaylistRequest request, Unit result, Continuation completion) {
      super(2, completion);
      this.request = request;
      this.result = result;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new PlaylistUnitSuccessContinuation(this.request, this.result, completion);
   }

   @Override
   public final Object invoke(Object value, Object value1) {
      return ((PlaylistUnitSuccessContinuation) this.create((CoroutineScope) value, (Continuation) value1)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object outcome) {
      IntrinsicsKt.getCOROUTINE_SUSPENDED();
      // A failed resume value is rethrown here before any listener is touched.
      ResultKt.throwOnFailure(outcome);
      Function2 listener = this.request.hSuccessListener;
      // With no listener registered the call is skipped and Unit is still returned.
      if (listener != null) {
         listener.invoke(Boxing.boxInt(200), this.result);
      }
      return Unit.INSTANCE;
   }
}
