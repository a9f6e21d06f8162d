/*
 * Delivers a captured throwable to a captured callback after wrapping it, with its message, in a
 * new PSCloudError, as a coroutine body. invoke builds a fresh instance through create and runs
 * invokeSuspend straight away, resuming it with Unit.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import com.dorvobex.purplesdk.sdkmodels.PSCloudError;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.ResultKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

// Wraps the throwable in a PSCloudError and hands it to the callback.
public final class CloudErrorMessageCoroutine extends SuspendLambda implements Function2 {
   public final Function1 $callback;
   public final Throwable $error;

   public CloudErrorMessageCoroutine(Function1 callback, Throwable error, Continuation continuation) {
      super(2, continuation);
      this.$callback = callback;
      this.$error = error;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      IntrinsicsKt.getCOROUTINE_SUSPENDED();
      // A failed resume result is rethrown here, before any PSCloudError is built or the callback
      // is reached.
      ResultKt.throwOnFailure(result);
      // mask 2: the error code takes the constructor's default value
      this.$callback.invoke(new PSCloudError(this.$error, 0, this.$error.getMessage(), 2, null));
      return Unit.INSTANCE;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      // Ignores value and binds the same callback and throwable to the new continuation.
      return new CloudErrorMessageCoroutine(this.$callback, this.$error, continuation);
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      return ((CloudErrorMessageCoroutine)this.create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
   }
}
