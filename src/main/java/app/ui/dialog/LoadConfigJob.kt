/*
 * Loads the app config for the chosen country and language and posts it to the view model's
 * selectionState. The file also wraps that load as a coroutine body object. LoadConfigJob's invoke
 * starts loadConfig on the continuation it is handed, so the caller supplies the coroutine
 * context.
 */
package app.ui.dialog

import android.content.Context
import util.ViewUtils
import com.belrator.android.network.data.DataHolder
import com.belrator.android.network.entity.GetConfigEntity
import app.actions.ServiceRequest
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import com.belrator.android.ui.intro.countryandlanguage.ChooseCountryAndLanguageViewModel

suspend fun ChooseCountryAndLanguageViewModel.loadConfig(requireContext: Context) {
    val response = ServiceRequest(countryRepository, 3).loadRequest(this, true)
    // Only a Success result is acted on. Any other result posts nothing, so observers of
    // selectionState see no change.
    if (response is DataHolder.Success<*>) {
        val config = response.body as GetConfigEntity
        val applicationHandler = config.applicationHandler
        // The application handler is stored only when the config carries one.
        if (applicationHandler != null) {
            ViewUtils.saveApplicationHandler(requireContext, applicationHandler)
        }
        // postValue may be called off the main thread, and observers receive the value on the main
        // thread.
        selectionState.postValue(config)
    }
}

/** loadConfig as the coroutine body DispatchCallable (kind 5) launches after the locale is applied. */
class LoadConfigJob(
    private val model: ChooseCountryAndLanguageViewModel,
    private val context: Context,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {

    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        val block: suspend () -> Unit = { model.loadConfig(context) }
        // Runs the block in the caller's frame. It returns COROUTINE_SUSPENDED if the block
        // suspends, or its result if it finishes at once.
        return block.startCoroutineUninterceptedOrReturn(continuation)
    }
}
