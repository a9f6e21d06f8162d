/*
 * Runs as a two-argument suspend lambda that hands a captured playlist list to a
 * PUPlaylistRequest's success listener with status code 200. invoke creates a copy bound to the
 * given completion and runs invokeSuspend at once, which returns Unit without suspending.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.purplesync.requests;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.Boxing;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * Delivers a playlist list to the success listener with status 200.
 */
public final class PlaylistSuccessContinuation extends SuspendLambda implements Function2 {
   public final PUPlaylistRequest request;
   /**
    * The reference is passed on as is, so the listener sees the same list object the caller built.
    */
   public final List playlists;

   public PlaylistSuccessContinuation(PUPlaylistRequest request, List playlists, Continuation completion) {
      super(2, completion);
      this.request = request;
      this.playlists = playlists;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new PlaylistSuccessContinuation(this.request, this.playlists, completion);
   }

   @Override
   public final Object invoke(Object value, Object value1) {
      return ((PlaylistSuccessContinuation) this.create((CoroutineScope) value, (Continuation) value1)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      IntrinsicsKt.getCOROUTINE_SUSPENDED();
      ResultKt.throwOnFailure(result);
      // A null listener means no success callback was registered; the list is then dropped and
      // Unit still returned.
      Function2 listener = this.request.hSuccessListener;
      if (listener != null) {
         // boxInt(200) yields the Integer the listener's first parameter expects.
         listener.invoke(Boxing.boxInt(200), this.playlists);
      }
      return Unit.INSTANCE;
   }
}
