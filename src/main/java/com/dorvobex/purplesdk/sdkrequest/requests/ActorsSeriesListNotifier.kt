/*
 * Forwards a fetched series list to the request's actors-series listener; if that listener is
 * null, the list is dropped.
 */
package com.dorvobex.purplesdk.sdkrequest.requests

import com.dorvobex.purplesdk.sdkmodels.entity_models.SeriesModel
import java.util.ArrayList

class  ActorsSeriesListNotifier(private  val request: PSFetchDataRequest) : (ArrayList<SeriesModel>)->Unit{
    override fun invoke(list: ArrayList<SeriesModel>) {
        request.hActorsSeriesListener?.invoke(list)
    }

}
