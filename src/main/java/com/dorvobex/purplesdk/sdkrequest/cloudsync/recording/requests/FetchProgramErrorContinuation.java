/*
 * Holds the suspended state of onSdkError for fetchScheduledRecordingProgram's callback. On
 * resume, invokeSuspend keeps the resume value, flags label and re-enters onSdkError with itself
 * as continuation.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.recording.requests;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation of the suspending onSdkError call of fetchScheduledRecordingProgram.
 */
public final class FetchProgramErrorContinuation extends ContinuationImpl {
   public PSRecordingRequest$fetchScheduledRecordingProgram$1$1 callerRef;
   public Throwable error;
   public Object result;
   /**
    * Bit 31 is the resumed flag; the remaining bits hold the state.
    */
   public int label;
   public final PSRecordingRequest$fetchScheduledRecordingProgram$1$1 owner;

   public FetchProgramErrorContinuation(PSRecordingRequest$fetchScheduledRecordingProgram$1$1 owner, Continuation continuation) {
      super(continuation);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.owner.onSdkError(null, this);
   }
}
