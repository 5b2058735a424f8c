package di

import android.content.Context
import component.GeneratedComponentProvider

/**
 * App-wide access to the application context and to the application's generated component.
 * The application sets [context] when it builds its component; instances are the module objects
 * handed to the generated components, told apart by [kind].
 */
class AppComponentHolder(val kind: Int) {

    constructor() : this(0)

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
    }
}
