/*
 * Fetches the app config for the splash screen. A Success saves the config's application handler
 * when present and posts the config to configResponse. Any other non-null result posts true to
 * configLiveData, which the splash observes to hide its progress bar, and a null result posts
 * nothing.
 */
package app.splash

import android.content.Context
import app.home.data.ApiRequestHelper
import util.ViewUtils
import com.belrator.android.network.data.DataHolder
import com.belrator.android.network.entity.GetConfigEntity
import com.belrator.android.ui.splash.SplashViewModel

suspend fun loadConfig(viewModel: SplashViewModel, context: Context) {
    val request = ApiRequestHelper(viewModel.countriesRepository, 1)
    val response = request.loadRequest(viewModel, false, false)
    if (response == null) return

    if (response is DataHolder.Success<*>) {
        val config = response.body as GetConfigEntity
        config.applicationHandler?.let {
            ViewUtils.saveApplicationHandler(context, it)
        }
        viewModel.configResponse.postValue(config)
    } else {
        viewModel.configLiveData.postValue(true)
    }
}
