/*
 * Loads config through repository.fetchConfig. On DataHolder.Success the body is cast to
 * CountriesResponse and posted to countries; that cast throws ClassCastException if the body has
 * another type. Other results are ignored.
 */
package app.profile.language

import com.belrator.android.network.data.DataHolder
import com.belrator.android.network.entity.CountriesResponse
import com.belrator.android.ui.profile.language.ChangeCountryOrLanguageViewModel

class FetchClearCartCoroutine(private val viewModel: ChangeCountryOrLanguageViewModel) {

    suspend operator fun invoke() {
        val clearCart = viewModel.repository.fetchConfig(viewModel)
        when (clearCart) {
            is DataHolder.Success -> {
                viewModel.countries.postValue(clearCart.body as CountriesResponse)
            }
            else -> {}
        }
    }
}
