/*
 * Runs a one-shot coroutine body that passes a captured throwable to a captured single-argument
 * callback. The coroutine runtime calls invoke with a scope and continuation; invoke builds a
 * fresh copy through create and runs invokeSuspend at once, resuming with Unit.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.ResultKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

// Hands the throwable to the callback as it is.
public final class CloudErrorCallbackCoroutine extends SuspendLambda implements Function2 {
   public final Function1 $callback;
   public final Throwable $error;

   public CloudErrorCallbackCoroutine(Function1 callback, Throwable error, Continuation continuation) {
      // Arity 2 matches invoke's two arguments, the scope and the continuation.
      super(2, continuation);
      this.$callback = callback;
      this.$error = error;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      IntrinsicsKt.getCOROUTINE_SUSPENDED();
      // Rethrows if the coroutine was resumed with a failure, so the callback runs only on a
      // normal start.
      ResultKt.throwOnFailure(result);
      this.$callback.invoke(this.$error);
      return Unit.INSTANCE;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      return new CloudErrorCallbackCoroutine(this.$callback, this.$error, continuation);
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      return ((CloudErrorCallbackCoroutine)this.create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
   }
}
