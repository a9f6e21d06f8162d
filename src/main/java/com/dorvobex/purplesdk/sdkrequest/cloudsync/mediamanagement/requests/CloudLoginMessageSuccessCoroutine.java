/*
 * Reports a captured message string with status code 200 to the success listener on a
 * PMediaMCloudLoginRequest, as a coroutine body. The listener is looked up from the request only
 * when invokeSuspend runs, so its current value at that moment decides whether anything is
 * delivered.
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

// Reports code 200 with the given message to the login request's success listener.
public final class CloudLoginMessageSuccessCoroutine extends SuspendLambda implements Function2 {
   public final PMediaMCloudLoginRequest request;
   public final String $message;

   public CloudLoginMessageSuccessCoroutine(PMediaMCloudLoginRequest request, String message, Continuation continuation) {
      super(2, continuation);
      this.request = request;
      this.$message = message;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      IntrinsicsKt.getCOROUTINE_SUSPENDED();
      ResultKt.throwOnFailure(result);
      // A null listener means the message is silently dropped.
      Function2 listener = this.request.hSuccessListener;
      if (listener != null) {
         listener.invoke(Boxing.boxInt(200), this.$message);
      }

      return Unit.INSTANCE;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      return new CloudLoginMessageSuccessCoroutine(this.request, this.$message, continuation);
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      // Creates a fresh instance bound to the given continuation, then runs its body immediately
      // with Unit as the resume value.
      return ((CloudLoginMessageSuccessCoroutine)this.create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
   }
}
