/*
 * Handles a tap on a category row in CategoryFragment. Kind 0 works with the first subcategory and
 * the first segment; any other kind works with the second subcategory and the second segment. Each
 * branch acts only when the stored SLIDING_ClICK value matches it (2 for kind 0, 1 otherwise). It
 * then logs main_category_click, tracks an Adjust event with the subcategory title, asks the
 * listener to open that subcategory and finally selects the segment. Unlike the category kinds of
 * AddressSubmitHandler, it reads the category from the fragment's categories at boundPosition and
 * the location from selectedPosition.
 */
package app.category

import android.content.Context
import android.os.Bundle
import app.analytics.AnalyticsEvents
import tracking.AdjustTracker
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.belrator.android.ui.category.CategoryFragment

/**
 * boundPosition is read against ownerRef.categories only when invoked, so it must still be a valid
 * index at that point. The click argument p1 is ignored.
 */
class CategoryClickHandler(
    private val ownerRef: CategoryFragment,
    private val boundPosition: Int,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val frag = ownerRef
        val ctx = frag.requireContext()
        // A missing SLIDING_ClICK key reads as 0, which matches neither branch.
        val prefs = ctx.getSharedPreferences("", Context.MODE_PRIVATE)
        if (kind == 0) {
            if (prefs.getInt("SLIDING_ClICK", 0) == 2) {
                val listener = frag.categoryViewModel.categoryListener
                if (listener != null) {
                    val parent = frag.categories[boundPosition]
                    val currentPosition =
                        frag.selectedPosition
                    val listenerContext = listener.context
                    if (listenerContext != null) {
                        val subCategories = parent.subCategories
                        // get(0) throws when the subcategory list is empty. A null list gives a
                        // null subCategory and an id of the text null.
                        val subCategory = subCategories?.get(0)
                        val channelId = subCategory?.title
                        val categoryId = subCategory?.id
                        val sourceValue = "$categoryId"
                        val eventId = sourceValue.toString()
                        val eventKey =
                            channelId
                        val eventArgs = Bundle()
                        eventArgs.putString("main_category_id", eventId)
                        eventArgs.putString("main_category_name", eventKey)
                        // location is left out of the bundle when selectedPosition is null.
                        if (currentPosition != null) {
                            eventArgs.putInt("location", currentPosition)
                        }
                        AnalyticsEvents.logEvent(
                            listenerContext,
                            "main_category_click",
                            eventArgs
                        )
                        val telegramConfig = subCategory?.title
                        val adjustEventInstance =
                            AdjustEvent("b4j0aj")
                        // Parameters are attached before Adjust.trackEvent so that the tracked
                        // event carries them.
                        AdjustTracker.addSessionParameters(
                            listenerContext,
                            adjustEventInstance,
                            "user_id",
                            listenerContext,
                            "session_id",
                            listenerContext,
                            "guest_session_id"
                        )
                        adjustEventInstance.addCallbackParameter(
                            "main_category_name",
                            telegramConfig
                        )
                        Adjust.trackEvent(adjustEventInstance)
                        listener.onSubCategoryClicked(null, subCategory)
                    }
                }
                // The segment switch runs even when the listener or its context is null and
                // nothing was tracked.
                CategoryFragment.selectFirstSegment(frag)
            }
            return
        } else {
            if (prefs.getInt("SLIDING_ClICK", 0) == 1) {
                val listener = frag.categoryViewModel.categoryListener
                if (listener != null) {
                    val parent = frag.categories[boundPosition]
                    val currentPosition =
                        frag.selectedPosition
                    val listenerContext = listener.context
                    if (listenerContext != null) {
                        val subCategories = parent.subCategories
                        // This branch uses the second subcategory, and get(1) throws when fewer
                        // than two exist.
                        val subCategory = subCategories?.get(1)
                        val channelId = subCategory?.title
                        val categoryId = subCategory?.id
                        val sourceValue = "$categoryId"
                        val eventId = sourceValue.toString()
                        val eventKey =
                            channelId
                        val eventArgs = Bundle()
                        eventArgs.putString("main_category_id", eventId)
                        eventArgs.putString("main_category_name", eventKey)
                        if (currentPosition != null) {
                            eventArgs.putInt("location", currentPosition)
                        }
                        AnalyticsEvents.logEvent(
                            listenerContext,
                            "main_category_click",
                            eventArgs
                        )
                        val telegramConfig = subCategory?.title
                        val adjustEventInstance =
                            AdjustEvent("b4j0aj")
                        AdjustTracker.addSessionParameters(
                            listenerContext,
                            adjustEventInstance,
                            "user_id",
                            listenerContext,
                            "session_id",
                            listenerContext,
                            "guest_session_id"
                        )
                        adjustEventInstance.addCallbackParameter(
                            "main_category_name",
                            telegramConfig
                        )
                        Adjust.trackEvent(adjustEventInstance)
                        listener.onSubCategoryClicked(null, subCategory)
                    }
                }
                // As in the first branch, the segment switch does not depend on the listener.
                CategoryFragment.selectSecondSegment(frag)
            }
            return
        }
    }
}
