/*
 * Tells the success listener on a PMMParentalControlRequest that the operation finished, with code
 * 200 and an empty message, as a coroutine body. The listener is taken from the request when the
 * body runs; invoke builds a new instance through create and executes it straight away.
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

// Reports code 200 with an empty message to the request's success listener.
public final class ParentalControlSuccessAltCoroutine extends SuspendLambda implements Function2 {
   public final PMMParentalControlRequest request;

   public ParentalControlSuccessAltCoroutine(PMMParentalControlRequest request, Continuation continuation) {
      super(2, continuation);
      this.request = request;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      IntrinsicsKt.getCOROUTINE_SUSPENDED();
      // A failed resume result is rethrown, so the listener is reached only on a normal start.
      ResultKt.throwOnFailure(result);
      // With no listener set, nothing is reported.
      Function2 listener = this.request.hSuccessListener;
      if (listener != null) {
         listener.invoke(Boxing.boxInt(200), "");
      }

      return Unit.INSTANCE;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      return new ParentalControlSuccessAltCoroutine(this.request, continuation);
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      return ((ParentalControlSuccessAltCoroutine)this.create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
   }
}
