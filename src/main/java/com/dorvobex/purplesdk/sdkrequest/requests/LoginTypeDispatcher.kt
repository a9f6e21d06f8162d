/*
 * Routes a fetched response to the refresh job for its stream type, which is live, VOD or series.
 * Each job is launched in the auth data's scope with the category list and a success listener
 * specific to that type. Because the job is launched, invoke returns before it finishes.
 */
package com.dorvobex.purplesdk.sdkrequest.requests

import com.dorvobex.purplesdk.sdkmodels.PSError
import com.dorvobex.purplesdk.sdknums.PSLoginType
import com.dorvobex.purplesdk.sdknums.PSStreamType
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import sync.LiveRefreshJob
import app.sync.SeriesRefreshJob
import sync.VodRefreshJob

class LoginTypeDispatcher(private val request: PSFetchDataRequest, private val categoryListRef: Ref.ObjectRef<ArrayList<IvallyCategoryModel>>) : (String, PSLoginType, PSStreamType)->Unit? {
    override fun invoke(
        res: String,
        loginType: PSLoginType,
        streamType: PSStreamType
    ): Unit? {
        // The Ref is read once here, so a later change to its element does not reach jobs that are
        // already launched.
        var categoryList = categoryListRef.element
        when(streamType){
            PSStreamType.LIVE -> request.psAuthData.scope.launch {
                LiveRefreshJob(authData = request.psAuthData, streamType = loginType, res = res, categoryList = categoryList, successListener = LiveCategoryListener(request)).invoke()
            }
            PSStreamType.VOD -> request.psAuthData.scope.launch {
                VodRefreshJob(authData = request.psAuthData, streamType = loginType, res = res, categoryList = categoryList, successListener = NotifySuccessListener(request)).invoke()
            }
            PSStreamType.SERIES -> request.psAuthData.scope.launch {
                SeriesRefreshJob(authData = request.psAuthData, streamType = loginType, res = res, categoryList = categoryList, successListener = FetchDataSuccessLambda(request)).invoke()
            }
            else -> return request.hErrorListener?.invoke(PSError(IllegalStateException("Do not forget to pass required credential"), 6))
        }
        // Unit marks a launched job; the unmatched branch returns whatever the error listener
        // returns, or null when none is set.
        return Unit
    }
}
