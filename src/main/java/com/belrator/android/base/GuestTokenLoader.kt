/*
 * Runs the initialization request, ApiRequestHelper code 5. On success it posts only the
 * guestSessionId to viewModel.guestToken. Any other result is dropped without posting.
 */
package com.belrator.android.base

import com.belrator.android.network.data.DataHolder
import com.belrator.android.network.entity.InitializationEntity
import app.home.data.ApiRequestHelper

class GuestTokenLoader(private val viewModel: BaseViewModel) {

    suspend fun load() {

        when (val response =
            ApiRequestHelper(viewModel.initRepository, 5).loadRequest(viewModel, false, false) as DataHolder<InitializationEntity>?) {
             is DataHolder.Success -> {
                 viewModel.guestToken.postValue(response.body.guestSessionId)
            }
            else -> {}
        }
    }
}
