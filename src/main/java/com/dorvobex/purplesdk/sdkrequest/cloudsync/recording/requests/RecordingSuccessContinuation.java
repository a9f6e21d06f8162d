/*
 * Runs as a two-argument suspend lambda that passes a captured recording response to a
 * PSRecordingRequest's success listener with status code 200. invoke casts its arguments, create
 * binds the request and data to the new completion, and invokeSuspend calls the listener once and
 * returns Unit without suspending.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.recording.requests;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * Delivers a recording response to the success listener with status 200.
 */
public final class RecordingSuccessContinuation extends SuspendLambda implements Function2 {
   public final PSRecordingRequest request;
   /**
    * The response object, of any type, given to the listener unchanged.
    */
   public final Object data;

   public RecordingSuccessContinuation(PSRecordingRequest request, Object data, Continuation completion) {
      super(2, completion);
      this.request = request;
      this.data = data;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new RecordingSuccessContinuation(this.request, this.data, completion);
   }

   @Override
   public final Object invoke(Object value, Object value1) {
      return ((RecordingSuccessContinuation) this.create((CoroutineScope) value, (Continuation) value1)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      IntrinsicsKt.getCOROUTINE_SUSPENDED();
      // A failed resume value is rethrown here, so the listener is skipped.
      ResultKt.throwOnFailure(result);
      Function2 listener = this.request.hSuccessListener;
      if (listener != null) {
         Object data = this.data;
         // The literal 200 is autoboxed to Integer for the listener's first parameter.
         listener.invoke(200, data);
      }
      return Unit.INSTANCE;
   }
}
