/*
 * Holds the suspended state of onSdkError for deleteScheduledRecordingProgram's callback. On
 * resume, invokeSuspend keeps the resume value, flags label and re-enters onSdkError with itself
 * as continuation.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.recording.requests;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation of the suspending onSdkError call of deleteScheduledRecordingProgram.
 */
public final class DeleteProgramErrorContinuation extends ContinuationImpl {
   public PSRecordingRequest$deleteScheduledRecordingProgram$1$1 callerRef;
   public Throwable error;
   public Object result;
   public int label;
   public final PSRecordingRequest$deleteScheduledRecordingProgram$1$1 owner;

   public DeleteProgramErrorContinuation(PSRecordingRequest$deleteScheduledRecordingProgram$1$1 owner, Continuation continuation) {
      super(continuation);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The sign bit marks this continuation as resumed, Kotlin's convention for a re-entered
      // suspend method.
      this.label |= Integer.MIN_VALUE;
      return this.owner.onSdkError(null, this);
   }
}
