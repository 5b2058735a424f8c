/*
 * Builds the banner request for the shared RequestHelper flow. With CDN mode off or no config, it
 * calls the plain getBanners(). Otherwise it sends a URL-encoded JSON header describing the device
 * and region to a fixed banner URL. dbQuery just repeats the network call, and isFromDb is always
 * false.
 */
package app.home.data

import android.util.DisplayMetrics
import com.belrator.android.LcwApplication
import com.belrator.android.network.entity.BannerEntity
import com.belrator.android.network.helper.RequestHelper
import config.ConfigHelper
import org.json.JSONException
import org.json.JSONObject
import java.io.UnsupportedEncodingException
import java.net.URLEncoder

class BannerRequestHelper(
  val source: HomeRemoteSource
) : RequestHelper<BannerEntity>() {

  override suspend fun createNetworkRequest() = source.apiService.run {
    try {
      val cdnMode = ConfigHelper.getConfig(source.context)?.cdnModeActive ?: false
      if (!cdnMode) {
        getBanners()
      } else {
        val dpi = source.context.resources.displayMetrics.densityDpi
        // Maps the screen density bucket to a photo size token. Any density not listed here falls
        // back to "3X".
        val densityDpi = when (dpi) {
          DisplayMetrics.DENSITY_MEDIUM -> "1X"
          DisplayMetrics.DENSITY_HIGH -> "15X"
          DisplayMetrics.DENSITY_XHIGH -> "2X"
          DisplayMetrics.DENSITY_XXXHIGH -> "4X"
          else -> "3X"
        }

        val header: String = try {
          val jsonObject = JSONObject()
          jsonObject.put("platform", "android")
          jsonObject.put("photoSize", densityDpi)
          jsonObject.put("regionId", "1")
          jsonObject.put("culture", "tr-TR")
          jsonObject.put("versionCode", "1.0.13")
          jsonObject.put("warehouseGroupId", LcwApplication.environmentIndex.toString())
          jsonObject.toString()
        } catch (e: JSONException) {
          e.printStackTrace()
          ""
        }

        var encodedHeaders = ""

        try {
          // If encoding fails, encodedHeaders keeps its initial value and the request is still
          // sent.
          encodedHeaders = URLEncoder.encode(header, "UTF-8")

        } catch (e: UnsupportedEncodingException) {
          e.printStackTrace()

        }
        val url = "https://mobileapp.example/mobile/apigateway/api/v4/banners.json"
        getBanners(url, encodedHeaders)
      }
    } catch (e: Exception) {
      // Any failure falls back to the default banner request
      getBanners()
    }
  }

  override suspend fun dbQuery(): BannerEntity = createNetworkRequest()

  override suspend fun isFromDb(): Boolean = false
}
