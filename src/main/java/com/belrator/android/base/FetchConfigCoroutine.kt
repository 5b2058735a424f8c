/*
 * Loads the app config. On success, it saves the application handler and posts the config.
 * sharedUrl is posted whenever a holder returns: it is empty unless a successful response carries
 * a share URL, and nothing is posted when the holder is null.
 */
package com.belrator.android.base

import android.content.Context
import com.belrator.android.network.data.DataHolder
import com.belrator.android.network.entity.GetConfigEntity
import com.belrator.android.network.helper.RequestHelper
import util.ViewUtils

suspend fun BaseViewModel.fetchConfig(context: Context) {
    val holder =
        RequestHelper.loadRequest({ initRepository.getConfig() }, this, false)
    if (holder != null) {
        var shareUrl = ""
        if (holder is DataHolder.Success) {
            val body = holder.body as GetConfigEntity
            shareUrl = body.shareUrl ?: ""
            body.applicationHandler?.let {
                ViewUtils.saveApplicationHandler(context, it)
            }
            configResponse.postValue(body)
        }
        sharedUrl.postValue(shareUrl)
    }
}
