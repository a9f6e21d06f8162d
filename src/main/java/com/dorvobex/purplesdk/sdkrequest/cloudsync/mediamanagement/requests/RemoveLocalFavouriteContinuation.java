/*
 * Holds state for a suspended removeLocalFavourite call and re-enters that method when resumed.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RemoveLocalFavouriteContinuation extends ContinuationImpl {
    public PMediaMCloudPlaylistRequest requestCopy;
    public String token;
    public Object result;
    public int label;
    public final PMediaMCloudPlaylistRequest request;

    public RemoveLocalFavouriteContinuation(PMediaMCloudPlaylistRequest request, Continuation completion) {
        super(completion);
        this.request = request;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // The value delivered on resumption is kept on this object.
        this.result = result;
        // OR-ing sets the sign bit of label and leaves its low bits unchanged.
        // removeLocalFavourite is then re-entered with nulls for its other two arguments and this
        // object as its continuation.
        label |= 0x80000000;
        return request.removeLocalFavourite(null, null, this);
    }
}
