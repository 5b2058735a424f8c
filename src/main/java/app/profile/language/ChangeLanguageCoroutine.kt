/*
 * Sends a request built by ApiRequestHelper from the repository and 0 through
 * RequestHelper.loadRequest. When the result is DataHolder.Success, it posts the body to
 * clearShoppingCartResponse and then applies the chosen country and language with the stored
 * context. Any other result changes nothing, so the current country and language stay in place.
 */
package app.profile.language

import android.content.Context
import app.home.data.ApiRequestHelper
import com.belrator.android.network.data.DataHolder
import com.belrator.android.network.helper.RequestHelper
import com.belrator.android.network.model.localization.SupportedCountry
import com.belrator.android.network.model.localization.SupportedLanguage
import com.belrator.android.ui.profile.language.ChangeCountryOrLanguageViewModel

class ChangeLanguageCoroutine(private val viewModel: ChangeCountryOrLanguageViewModel,private val country: SupportedCountry,private val language: SupportedLanguage,private val context: Context) {

    suspend operator fun invoke() {
        val clearCart = RequestHelper.loadRequest(
            ApiRequestHelper(
                viewModel.repository, 0
            ),
            viewModel,
            true,
            false
        )

        when (clearCart) {
            is DataHolder.Success -> {
                viewModel.clearShoppingCartResponse.postValue(clearCart.body)
                viewModel.applyCountryAndLanguage(country, language, context)
            }
            else -> {}
        }
    }
}
