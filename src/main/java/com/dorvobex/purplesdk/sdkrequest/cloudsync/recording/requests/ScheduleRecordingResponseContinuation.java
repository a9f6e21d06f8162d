/*
 * Holds the suspended state of onSdkResponse for createScheduleRecording's callback. On resume,
 * invokeSuspend keeps the resume value, flags label and re-enters onSdkResponse with itself as
 * continuation.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.recording.requests;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation of the suspending onSdkResponse call of createScheduleRecording.
 */
public final class ScheduleRecordingResponseContinuation extends ContinuationImpl {
   public PSRecordingRequest$createScheduleRecording$1$1 callerRef;
   public Object data;
   public Object result;
   public int label;
   public final PSRecordingRequest$createScheduleRecording$1$1 owner;

   public ScheduleRecordingResponseContinuation(PSRecordingRequest$createScheduleRecording$1$1 owner, Continuation continuation) {
      super(continuation);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Sets the resumed flag so onSdkResponse treats this continuation as its own.
      this.label |= Integer.MIN_VALUE;
      return this.owner.onSdkResponse(null, this);
   }
}
