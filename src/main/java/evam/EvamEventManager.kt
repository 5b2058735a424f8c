package evam

import com.belrator.android.network.ApiService

/**
 * Sends app events to the event stream (ApiService.postStreamData). One instance serves the app.
 */
class EvamEventManager private constructor() {

    suspend fun send(apiService: ApiService, event: Any) {
        apiService.postStreamData(event)
    }

    companion object {
        @JvmField
        val instance = EvamEventManager()
    }
}
