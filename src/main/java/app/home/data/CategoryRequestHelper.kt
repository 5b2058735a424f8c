/*
 * Builds the category request. With CDN mode off or no config, it calls the plain getCategories().
 * Otherwise it calls the config's cdnUrl with query parameters from RequestParamsBuilder. dbQuery
 * repeats the network call, and isFromDb is false.
 */
package app.home.data

import android.util.DisplayMetrics
import com.belrator.android.network.entity.CategoryEntity
import com.belrator.android.network.helper.RequestHelper
import config.ConfigHelper
import app.insider.RequestParamsBuilder

class CategoryRequestHelper(
  val source: HomeRemoteSource
) : RequestHelper<CategoryEntity>() {

  override suspend fun createNetworkRequest() = source.apiService.run {
    try {
      val cdnMode = ConfigHelper.getConfig(source.context)?.cdnModeActive ?: false
      if (!cdnMode) {
        getCategories()
      } else {
        val dpi = source.context.resources.displayMetrics.densityDpi
        val densityDpi = when (dpi) {
          DisplayMetrics.DENSITY_MEDIUM -> "1X"
          DisplayMetrics.DENSITY_HIGH -> "15X"
          DisplayMetrics.DENSITY_XHIGH -> "2X"
          DisplayMetrics.DENSITY_XXXHIGH -> "4X"
          else -> "3X"
        }

        // The path is appended directly onto cdnUrl with no separator added.
        val url = "${ConfigHelper.getConfig(source.context)?.cdnUrl}v3/categories.json"
        val queryMap = RequestParamsBuilder(2)
          .build(Any(), densityDpi)
        getCategories(url, queryMap)
      }
    } catch (e: Exception) {
      // Any failure falls back to the default category request
      getCategories()
    }
  }

  override suspend fun dbQuery(): CategoryEntity = createNetworkRequest()

  override suspend fun isFromDb(): Boolean = false
}
