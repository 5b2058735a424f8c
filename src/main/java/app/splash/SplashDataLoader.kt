package app.splash

import com.belrator.android.network.data.DataHolder
import com.belrator.android.network.entity.CountriesResponse
import com.belrator.android.ui.splash.SplashViewModel

/** Fetches config data and posts the response body on success, or a failure flag otherwise, to the ViewModel's LiveData fields. */
class SplashDataLoader(private val viewModel: SplashViewModel) {

    suspend fun load() {
        // Only DataHolder.Success posts data; every other result, whatever its type, posts true to
        // configLiveData, so observers of that field get a failure flag with no detail.
        when (val holder = viewModel.countriesRepository.fetchConfig(viewModel)) {
            is DataHolder.Success<*> -> viewModel.countriesLiveData.postValue(holder.body as CountriesResponse)
            else -> viewModel.configLiveData.postValue(true)
        }
    }
}
