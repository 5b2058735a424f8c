package settings

import android.content.Context
import config.ConfigHelper

/**
 * Delivery settings read once from the stored config and store when the home list is built.
 */
class HomeSettings(context: Context) {
    /** Urgent mode: the delivery rows give way to the urgent-mode store row. */
    val blocked: Boolean = ConfigHelper.getConfig(context)?.urgentMode == true

    /** Name of the store picked for the delivery mode, shown on the store row. */
    val url: String = ConfigHelper.getStore(context)?.name.orEmpty()
}
