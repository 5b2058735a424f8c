package app.evam

import android.util.Log
import com.belrator.android.network.ApiService

/**
 * The Evam stream events, each with the event name its status is logged under.
 */
enum class EvamEnum(val eventName: String) {
    APP_BACKGROUND("AppBackground"),
    CATEGORY_VIEW("CategoryView"),
    PAGE_VIEW("PageView"),
    PRODUCT_DETAIL_VIEW("ProductDetailView"),
    PRODUCT_LIST_VIEW("ProductListView"),
    REGISTER("registerEvent");

    /**
     * Posts the event to the stream endpoint and logs the answer's status under EVAM_LOG. A failed
     * post is logged too and goes no further, so it never reaches the launching scope.
     */
    suspend fun sendEvam(apiService: ApiService, req: Any) {
        try {
            val status = apiService.postStreamData(req).status
            Log.v("EVAM_LOG", "EVAM Event name $eventName - Event Status Code ${status?.code} - Event Message ${status?.message}")
        } catch (e: Exception) {
            Log.v("EVAM_LOG", "EVAM Event name $eventName - failed: $e")
        }
    }
}
