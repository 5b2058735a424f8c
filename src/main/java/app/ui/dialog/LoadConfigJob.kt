package app.ui.dialog

import android.content.Context
import util.ViewUtils
import com.belrator.android.network.data.DataHolder
import com.belrator.android.network.entity.GetConfigEntity
import com.belrator.android.network.helper.RequestHelper
import com.belrator.android.ui.intro.countryandlanguage.ChooseCountryAndLanguageViewModel

suspend fun ChooseCountryAndLanguageViewModel.loadConfig(requireContext: Context) {
    val response = RequestHelper.loadRequest(countryRepository::getConfigAsync, this, true)
    // On failure selectionState is not posted, so the observing screen stays open.
    if (response is DataHolder.Success) {
        val config = response.body as GetConfigEntity
        val applicationHandler = config.applicationHandler
        if (applicationHandler != null) {
            ViewUtils.saveApplicationHandler(requireContext, applicationHandler)
        }
        // postValue lets this run off the main thread.
        selectionState.postValue(config)
    }
}
