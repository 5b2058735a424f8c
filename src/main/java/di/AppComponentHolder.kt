package di

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import component.GeneratedComponentProvider
import config.ConfigHelper

/**
 * App-wide access to the application context and to the application's generated component.
 * The application sets [context] when it builds its component; instances are the module objects
 * handed to the generated components, told apart by [kind].
 */
class AppComponentHolder(val kind: Int) {

    constructor() : this(0)

    /** The app's stored settings are read through the application context. */
    fun getPreferences(): Context = context

    /** Names of the features that the stored application handler switches on. */
    fun getFeatures(): List<String> {
        val json = ConfigHelper.getString(context, "APPLICATION_HANDLER", "")
        if (json.isNullOrEmpty()) return emptyList()
        val flags: Map<String, Boolean>? = Gson().fromJson(json, object : TypeToken<Map<String, Boolean>>() {}.type)
        return flags.orEmpty().filterValues { it }.keys.toList()
    }

    companion object {
        @JvmStatic
        lateinit var context: Context

        /** The application's component (app.base.ApplicationCImpl), built on first use. */
        @JvmStatic
        fun getAppComponent(): Any =
            (context.applicationContext as GeneratedComponentProvider).generatedComponent()

        @JvmStatic
        fun getComponent(): Any = getAppComponent()

        @JvmStatic
        fun component(): Any = getAppComponent()

        @JvmStatic
        fun get(): AppComponentHolder = AppComponentHolder()

        @JvmStatic
        fun getInstance(): AppComponentHolder = get()
    }
}
