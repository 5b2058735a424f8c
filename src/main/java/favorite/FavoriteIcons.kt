package favorite

import android.content.Context
import config.ConfigHelper
import ro.belrator.global.R

/** Heart icons of an option, from the stored favourite ids. */
object FavoriteIcons {
    /** [toggled] gives the icon for the state after the pending favourite toggle; [big] the detail-page size. */
    @JvmStatic
    fun iconRes(context: Context, optionId: Int, big: Boolean, toggled: Boolean): Int {
        val favorite = ConfigHelper.getFavoriteIds(context).contains(optionId) != toggled
        return if (big) {
            if (favorite) R.drawable.list_fav_icon_full_big else R.drawable.list_fav_icon_big
        } else {
            if (favorite) R.drawable.selected_fav_icon_v2 else R.drawable.unselected_fav_icon_v2
        }
    }
}
