/*
 * Builds a coroutine dispatcher on the main looper from a Handler made by createMainHandler, which
 * tries to create an asynchronous handler by reflection before settling for a plain one.
 */
package app.main

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import kotlinx.coroutines.android.asCoroutineDispatcher

object MainThreadHandler {
    /**
     * Any exception while creating the handler, including reflection failures, leaves this
     * dispatcher null instead of failing object initialization.
     */
    private val handler = kotlin.runCatching {
        createMainHandler(Looper.getMainLooper()).asCoroutineDispatcher()
    }.getOrNull()

    @Volatile
    private var choreographer: Choreographer? = null

    // Prefers an async Handler; falls back to a plain one when the hidden constructor is missing
    @JvmStatic
    fun createMainHandler(looper: Looper): Handler =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // On API 28 and above the static createAsync factory is called by reflection;
            // exceptions here are not caught in this method.
            Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java)
                .invoke(null, looper) as Handler
        } else {
            val constructor = try {
                Handler::class.java.getDeclaredConstructor(
                    Looper::class.java,
                    Handler.Callback::class.java,
                    Boolean::class.java,
                )
            } catch (_: NoSuchMethodException) {
                return Handler(looper)
            }
            // The true argument requests an asynchronous handler, and the callback is passed as
            // null.
            constructor.newInstance(looper, null, true)
        }
}
