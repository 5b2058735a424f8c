/*
 * Requests localization data for one locale through RequestHelper and hands the language values to
 * a callback. The locale's culture string is written to ConfigHelper before the request is built.
 * On success, the whole body is saved as JSON in shared preferences together with its creation
 * date. On a non-success result or any exception, the last saved JSON is parsed instead, and the
 * callback gets null when nothing usable is stored.
 */
package app.actions

import android.content.Context
import di.AppComponentHolder
import com.belrator.android.network.INetworkResponseHandling
import com.belrator.android.network.data.DataHolder
import com.belrator.android.network.entity.LocalizationResponseEntity
import com.belrator.android.network.helper.RequestHelper
import config.ConfigHelper
import java.util.Locale

class LocalizationLoader(
    val locale: Locale,
    val handling: INetworkResponseHandling,
    val services: ServiceContainer,
    val callback: (Any?) -> Unit,
) {

    /**
     * Loads the language values for [locale], stores the response and falls back to the stored one on failure.
     */
    suspend fun load() {
        val localizationCallback = callback

        // Example: a locale with language "en" and country "US" gives "en-US"; a locale with no
        // country gives "en-".
        ConfigHelper.culture = locale.language + "-" + locale.country
        val locRequest = ServiceRequest(services, 0)
        val result =
            RequestHelper.loadRequest(
                locRequest,
                handling,
                true,
                false
            )
        try {
            if (result is DataHolder.Success) {
                // The whole body is stored, not just the language values, so the fallback paths
                // can parse it back as a LocalizationResponseEntity.
                val json = services.gson.toJson(result.body)
                services.context.getSharedPreferences(
                    "",
                    Context.MODE_PRIVATE
                ).edit()
                    .putString("APP_LOCALE_REPONSE", json).apply()

                // A missing creation date is stored as 0L, and this value is written through
                // AppComponentHolder.context rather than services.context.
                val multiLanguageValueCreationDate = (result.body as LocalizationResponseEntity).multiLanguageValueCreationDate?.createDate
                AppComponentHolder.context.getSharedPreferences(
                    "",
                    Context.MODE_PRIVATE
                ).edit()
                    .putLong("MULTI_LANGUAGE_VALUE_CREATION_DATE", multiLanguageValueCreationDate ?: 0L).apply()
                // The body is cast to LocalizationResponseEntity; if that cast or any earlier step
                // here throws, control moves to the catch block and falls back to the cache.
                localizationCallback((result.body as LocalizationResponseEntity).languageValues)
            } else {
                val jsonResult = services.context.getSharedPreferences("",
                    Context.MODE_PRIVATE).getString(
                    "APP_LOCALE_REPONSE", "")
                // Gson serializes a null body as the text "null", so that stored value is treated
                // the same as a missing entry.
                val jsonResponse = if(jsonResult == "null" || jsonResult.isNullOrEmpty()) "" else jsonResult
                if (jsonResponse.isNotBlank()) {
                    localizationCallback(
                        services.gson.fromJson(jsonResponse, LocalizationResponseEntity::class.java).languageValues
                    )
                } else {
                    localizationCallback(null)
                }
            }
        } catch (e: Exception) {
            // Same cache fallback as the non-success branch, but an exception thrown while parsing
            // the cache here is not caught and propagates out of load.
            val jsonResult = services.context.getSharedPreferences("",
                Context.MODE_PRIVATE).getString(
                "APP_LOCALE_REPONSE", "")
            val jsonResponse = if(jsonResult == "null" || jsonResult.isNullOrEmpty()) "" else jsonResult
            if (jsonResponse.isNotBlank()) {
                localizationCallback(
                    services.gson.fromJson(jsonResponse, LocalizationResponseEntity::class.java).languageValues
                )
            } else {
                localizationCallback(null)
            }
        }
    }
}
