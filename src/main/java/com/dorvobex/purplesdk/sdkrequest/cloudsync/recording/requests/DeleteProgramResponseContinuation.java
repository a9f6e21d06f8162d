/*
 * Holds the suspended state of onSdkResponse for deleteScheduledRecordingProgram's callback. On
 * resume, invokeSuspend keeps the resume value, flags label and re-enters onSdkResponse with
 * itself as continuation.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.recording.requests;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation of the suspending onSdkResponse call of deleteScheduledRecordingProgram.
 */
public final class DeleteProgramResponseContinuation extends ContinuationImpl {
   public PSRecordingRequest$deleteScheduledRecordingProgram$1$1 callerRef;
   public Object data;
   public Object result;
   public int label;
   public final PSRecordingRequest$deleteScheduledRecordingProgram$1$1 owner;

   public DeleteProgramResponseContinuation(PSRecordingRequest$deleteScheduledRecordingProgram$1$1 owner, Continuation continuation) {
      super(continuation);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // The resume value is stored first so the re-entered method can read it.
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.owner.onSdkResponse(null, this);
   }
}
