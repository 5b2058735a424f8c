package networkcallbacks

import com.belrator.android.network.ApiService
import evam.EvamEventManager
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

/**
 * The coroutine body that posts one Evam event; the application launches it when the process goes
 * to the background. A failed post is dropped: the event is not retried.
 */
class EvamEventRequest(
    private val manager: EvamEventManager,
    private val apiService: ApiService,
    private val event: Any,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {

    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        val block: suspend () -> Unit = {
            try {
                manager.send(apiService, event)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return block.startCoroutineUninterceptedOrReturn(continuation)
    }
}
