/*
 * Fetches the country configuration and posts on phoneLiveData the supported languages of the
 * country whose countryId matches. Several matches post several times, and no match or a failed
 * fetch posts nothing.
 */
package app.profile.personalinfo

import com.belrator.android.network.data.DataHolder
import com.belrator.android.network.entity.CountriesResponse
import com.belrator.android.ui.profile.personalinfo.PersonalInfoViewModel

suspend fun PersonalInfoViewModel.loadSupportedLanguages(
    countryId: Int,
) {
    val response = profileRepository.fetchConfig(this)
    if (response is DataHolder.Success) (response.body as CountriesResponse).countries.forEach { entity ->
        if (entity.countryId == countryId) phoneLiveData.postValue(
            entity.supportedLanguages
        )
    }
}
