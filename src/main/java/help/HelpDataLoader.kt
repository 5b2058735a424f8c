/*
 * Runs one ServiceRequest for the help view model and sends its result to HelpViewModel's shared
 * events. On success, the response body is posted to helpEvent. On error, a HelpErrorMessage is
 * posted to contactEvent. Any other outcome posts nothing.
 */
package help

import app.actions.ServiceRequest
import com.belrator.android.network.data.DataHolder
import com.belrator.android.network.model.help.HelpErrorMessage
import com.belrator.android.network.model.help.HelpFields
import com.belrator.android.ui.profile.help.HelpViewModel

class HelpDataLoader(private val viewModel: HelpViewModel) {

    suspend fun load() {
        when (val dataHolder =
            ServiceRequest(viewModel.repository, 11).loadRequest(
                viewModel,
                true,
                false
            )) {
            is DataHolder.Success -> {
                // helpEvent and contactEvent are reached through the HelpViewModel type rather
                // than this instance, so results land in state shared across instances.
                HelpViewModel.helpEvent.postValue(dataHolder.body)
            }

            is DataHolder.Error -> {
                val id = HelpFields.ERROR.id
                val errorMessage = dataHolder.errorMessage
                // The error message is paired with HelpFields.ERROR's id, so contactEvent receives
                // a tagged message rather than the raw text.
                val errorResponse = HelpErrorMessage(id, errorMessage)
                HelpViewModel.contactEvent.postValue(errorResponse)
            }

            else -> {}
        }
    }
}

/** Loads the help contents (helpContents) into the help screen's events. */
suspend fun HelpViewModel.getFAQPage() = HelpDataLoader(this).load()
