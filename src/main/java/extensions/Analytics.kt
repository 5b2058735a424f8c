package extensions

import android.content.Context
import app.analytics.AnalyticsEvents

/*
 * The screens' short forms of the page-view and screen-view events of AnalyticsEvents.
 */

fun logScreenView(context: Context?, screenName: String) = AnalyticsEvents.logScreenView(context, screenName)

@JvmName("logScreenViewOf")
fun Context.logScreenView(screenName: String) = AnalyticsEvents.logScreenView(this, screenName)

fun sendPageView(context: Context, pageType: String? = null) = AnalyticsEvents.sendPageView(context, pageType)

fun Context.sendPageView() = AnalyticsEvents.sendPageView(this)
