/*
 * Packs many one-argument callbacks into one class, choosing the body by the code fixed at
 * construction. Cases reshape strings, log an analytics status for an entity, or filter the
 * argument by type; unlisted codes return null.
 */
package logging

import app.analytics.AnalyticsEvents
import android.util.Log
import com.belrator.android.network.entity.BaseEntity
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.ExecutorCoroutineDispatcher
import kotlinx.coroutines.CoroutineDispatcher
import java.util.Locale

// The value of switch selects which function body invoke runs.
class SwitchLambda(@JvmField val switch: Int) :
    Lambda<Any?>(1), Function1<Any?, Any?> {

    /**
     * Each cast inside a case throws ClassCastException when p1 has another type, so the caller
     * must pair the code with the matching argument.
     */
    override fun invoke(p1: Any?): Any? {
        when (switch) {
            // Capitalises only the first character with the default locale, e.g. "order" gives
            // "Order"; an empty string comes back unchanged.
            0 -> return p1.let {
                it as String
                it.replaceFirstChar { first ->
                    if (first.isLowerCase()) first.titlecase(Locale.getDefault()) else first.toString()
                }
            }
            //empty unit
            1->{return Unit}
            // Takes the matched text and strips every brace, e.g. a match of "{name}" yields
            // "name".
            2->{
                return p1.let{
                        matchResult -> (matchResult as MatchResult).value
                    .replace("{", "").replace("}", "")
                }
            }

            // Cases 3 to 8 differ only in the event label passed with the entity; each logs at
            // verbose level and returns Unit.
            3-> p1.let { p1.let{
                Log.v("EVAM_LOG", AnalyticsEvents.evamStatusMessage("AppBackground", it as BaseEntity))
            }
                return Unit

            }

            4-> p1.let { p1.let{
                Log.v("EVAM_LOG", AnalyticsEvents.evamStatusMessage("CategoryView", it as BaseEntity))
            }
                return Unit

            }
            5-> p1.let { p1.let{
                Log.v("EVAM_LOG", AnalyticsEvents.evamStatusMessage("PageView", it as BaseEntity))

            }
                return Unit

            }
            6-> p1.let { p1.let{
                Log.v("EVAM_LOG", AnalyticsEvents.evamStatusMessage("ProductDetailView", it as BaseEntity))
            }
                return Unit
            }
            7-> p1.let { p1.let{
                Log.v("EVAM_LOG", AnalyticsEvents.evamStatusMessage("ProductListView", it as BaseEntity))
            }
                return Unit

            }
            8-> p1.let { p1.let{
                Log.v("EVAM_LOG", AnalyticsEvents.evamStatusMessage("registerEvent", it as BaseEntity))

            }
                return Unit

            }

            9->{
                return p1.let { it == null }}

            10->return p1.let {
                val serverBase = it as String
                return serverBase
            }

            11->return p1.let {
                it as CharSequence
                it.toString()
            }

            // Cases 12 and 13 act as type filters: the argument comes back unchanged if it is that
            // dispatcher type, otherwise null.
            12-> return p1.let {
                return if (it is CoroutineDispatcher) it else null
            }

            13-> return p1.let {
                return if (it is ExecutorCoroutineDispatcher) it else null
            }

            14 -> return p1
            else -> {return p1.let { it -> null}}

        }
    }

}
