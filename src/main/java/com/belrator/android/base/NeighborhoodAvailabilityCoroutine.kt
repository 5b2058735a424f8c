/*
 * Extension on BaseViewModel2 that runs an ApiRequestHelper built from initRepository through
 * RequestHelper.loadRequest and posts the neighborhood availability flag to liveData.
 */
package com.belrator.android.base

import app.home.data.ApiRequestHelper
import com.belrator.android.network.data.DataHolder
import com.belrator.android.network.entity.NeighborhoodAvailableEntity
import com.belrator.android.network.helper.RequestHelper

suspend fun BaseViewModel2.loadNeighborhoodAvailability() {
    val holder = RequestHelper.loadRequest(
        ApiRequestHelper(
            initRepository,
            6
        ), this, true
    )
    if (holder is DataHolder.Success) {
        // Because of the == true comparison, a null flag posts false, and a holder that is not
        // Success posts nothing.
        liveData.postValue((holder.body as NeighborhoodAvailableEntity).isNeighborhoodAvailable == true)
    }
}
