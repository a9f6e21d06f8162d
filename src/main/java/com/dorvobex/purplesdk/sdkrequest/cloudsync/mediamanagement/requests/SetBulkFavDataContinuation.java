/*
 * Holds state for a suspended setBulkFavDataUserFavouriteList call and re-enters that method when
 * resumed.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SetBulkFavDataContinuation extends ContinuationImpl {
    public PMediaMCloudPlaylistRequest requestCopy;
    public Object result;
    public int label;
    public final PMediaMCloudPlaylistRequest request;

    public SetBulkFavDataContinuation(PMediaMCloudPlaylistRequest request, Continuation completion) {
        super(completion);
        this.request = request;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // The value delivered on resumption is stored on this object.
        this.result = result;
        // Only the sign bit of label is set, and its low bits stay as they were. The method is
        // re-entered with null for its other argument and this object as its continuation.
        label |= 0x80000000;
        return request.setBulkFavDataUserFavouriteList(null, this);
    }
}
