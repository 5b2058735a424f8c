/*
 * Companion helpers for views and dependency components: they unwrap a component from a holder,
 * set a bottom margin, pick a star icon for a rating, read environment and device identifiers, and
 * bind a tag list to a RecyclerView through HomeRecyclerAdapter. The methods share no state and
 * can be called in any order.
 */
package app.common

import android.content.Context
import android.provider.Settings
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import app.component.GeneratedComponentMarker
import component.GeneratedComponentProvider
import app.home.banners.HomeRecyclerAdapter
import ro.belrator.global.R
import util.ViewUtils
import java.util.ArrayList

abstract class CommonViewUtils {
    constructor()

    /**
     * No constructor stores its argument; all three build the same empty instance.
     */
    constructor(value: Int)

    constructor(value: Any?)

    companion object {
        // Recurses through providers: a GeneratedComponentProvider is replaced by its
        // generatedComponent() and checked again until a GeneratedComponentMarker turns up, which
        // is then cast to targetType. A null holder throws NullPointerException at holder!!, and
        // any other type throws IllegalStateException.
        @JvmStatic
        fun findComponent(targetType: Class<*>?, holder: Any?): Any? =
            when (holder) {
                is GeneratedComponentMarker -> targetType!!.cast(holder)
                is GeneratedComponentProvider -> findComponent(targetType, holder.generatedComponent())
                else -> throw IllegalStateException(
                    String.format("Given component holder %s does not implement %s or %s",
                        holder!!.javaClass,
                        GeneratedComponentMarker::class.java,
                        GeneratedComponentProvider::class.java)
                )
            }

        @JvmStatic
        fun setBottomMargin(view: LinearLayout, bottomMargin: Int?) {
            // The cast needs the parent layout to supply MarginLayoutParams. Left, top and right
            // margins are kept, a null bottomMargin becomes 0, and reassigning layoutParams makes
            // the view lay out again.
            val layoutParams = view.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.setMargins(layoutParams.leftMargin, layoutParams.topMargin, layoutParams.rightMargin, bottomMargin ?: 0)
            view.layoutParams = layoutParams
        }

        @JvmStatic
        fun setRatingStar(i: AppCompatImageView, f: Float?, i2: Int?) {
            // Star i2 shows as rated when its position is at most the rating f; with f = 3.5,
            // stars 1 to 3 are rated and star 4 is not. A null argument leaves the image
            // unchanged.
            if (f != null && i2 != null) {
                if (i2.toFloat() <= f) i.setImageResource(R.drawable.rated_star_icon)
                else i.setImageResource(R.drawable.not_rated_star_icon)
            }
        }

        /** The server environment's name, e.g. "PRODRO", as events report it. */
        @JvmStatic
        fun getEnvironmentId(context: Context): String = ViewUtils.getEnvironment(context).name

        // Reads the android_id value from Settings.Secure; the result can be null.
        @JvmStatic
        fun getAndroidId(context: Context): String? = Settings.Secure.getString(context.contentResolver, "android_id")

        @JvmStatic
        fun setTags(view: RecyclerView, tags: ArrayList<*>?) {
            // tags must not be null. A non-empty list fixes the view's size and keeps up to 20
            // off-screen item views cached; an empty list gets a new empty adapter, which clears
            // any earlier items.
            if (tags!!.isNotEmpty()) {
                view.setHasFixedSize(true)
                view.setItemViewCacheSize(20)
                view.adapter = HomeRecyclerAdapter(tags, 1)
            } else {
                view.adapter =
                    HomeRecyclerAdapter(
                        ArrayList<Any?>(),
                        1
                    )
            }
        }

    }
}
