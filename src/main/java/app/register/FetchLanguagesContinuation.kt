/*
 * Fetches the app config through the profile repository and posts the supported languages of one
 * country to the register view model's nameLiveData. The extension function runs the suspend fetch
 * in viewModelScope, so it stops when the view model is cleared, and a failed response posts
 * nothing.
 */
package app.register

import com.belrator.android.network.data.DataHolder
import com.belrator.android.network.entity.CountriesResponse
import com.belrator.android.ui.register.RegisterViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal class FetchLanguagesContinuation(
    private val viewModel: RegisterViewModel,
    private val countryId: Int,
) {
    suspend fun fetchLanguages() {
        val fetchConfig = this.viewModel.profileRepository.fetchConfig(this.viewModel)
        if (fetchConfig is DataHolder.Success) {
            (fetchConfig.body as CountriesResponse).countries.forEach {
                if (it.countryId == this.countryId) {
                    // If several countries share the id, each posts its list and observers may see
                    // only the last one.
                    this.viewModel.nameLiveData.postValue(it.supportedLanguages)
                }
            }
        }
    }
}

/** Starts the language fetch for countryId in the view model's scope; the list arrives on nameLiveData. */
fun RegisterViewModel.fetchLanguages(countryId: Int) {
    viewModelScope.launch { FetchLanguagesContinuation(this@fetchLanguages, countryId).fetchLanguages() }
}
