package app.common

import android.content.Context
import android.provider.Settings
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import app.analytics.CookieDatePatterns
import buffering.BufferPool
import app.component.GeneratedComponentMarker
import component.GeneratedComponentProvider
import app.core.CertificateUtil
import app.coroutines.Permutation
import app.futures.Match
import future.PolicyContext
import app.futures.Score
import app.home.banners.HomeRecyclerAdapter
import app.insider.InsiderTracking
import app.kotlin.CombineOp
import app.continuation.CoroutineContextHolder
import app.kotlin.EmptyContext
import kotlinx.coroutines.Deferred
import app.kotlin.internal.ThrowableSuppressor
import coroutines.CoroutineLauncher
import app.net.HttpExchange
import app.net.TypeHolder
import pooling.ObjectPool
import app.provider.SingletonProvider
import app.reactive.ItemPublisher
import app.reactive.ItemSubscriber
import okio.Source
import function.Mapper
import app.reactive.subscriptions.NoValue
import app.reactive.subscriptions.SingleValueSubscription
import ro.belrator.global.R
import util.ViewUtils
import java.lang.reflect.GenericDeclaration
import java.net.URI
import java.util.ArrayList
import java.util.GregorianCalendar
import java.util.Locale
import java.util.concurrent.Callable

abstract class CommonViewUtils {
    constructor()

    constructor(value: Int)

    constructor(value: Any?)

    companion object {
        // Providers are unwrapped recursively until a marker is reached. A null holder throws
        // NullPointerException, and a marker that is not of targetType throws ClassCastException.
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
        fun plusContext(context: CoroutineContextHolder, newContext: CoroutineContextHolder): CoroutineContextHolder =
            if (newContext !== EmptyContext.instance) newContext.fold(
                context,
                CombineOp.instance
            ) as CoroutineContextHolder else context

        @JvmStatic
        fun setBottomMargin(view: LinearLayout, bottomMargin: Int?) {
            val layoutParams = view.layoutParams as ViewGroup.MarginLayoutParams
            // A null margin becomes 0. Reassigning layoutParams requests a new layout, and the
            // cast throws if the params are not MarginLayoutParams.
            layoutParams.setMargins(layoutParams.leftMargin, layoutParams.topMargin, layoutParams.rightMargin, bottomMargin ?: 0)
            view.layoutParams = layoutParams
        }

        @JvmStatic
        fun setRatingStar(i: AppCompatImageView, f: Float?, i2: Int?) {
            if (f != null && i2 != null) {
                // Star number i2 is shown rated when it does not exceed the rating, e.g. rating
                // 3.5 rates stars 1 to 3 but not 4. If either value is null, the image is left
                // unchanged.
                if (i2.toFloat() <= f) i.setImageResource(R.drawable.rated_star_icon)
                else i.setImageResource(R.drawable.not_rated_star_icon)
            }
        }

        /** The server environment's name, e.g. "PRODRO", as events report it. */
        @JvmStatic
        fun getEnvironmentId(context: Context): String = ViewUtils.getEnvironment(context).name

        @JvmStatic
        fun getAndroidId(context: Context): String? = Settings.Secure.getString(context.contentResolver, "android_id")

        @JvmStatic
        fun setTags(view: RecyclerView, tags: ArrayList<*>?) {
            // Null tags throw. An empty list gets an empty adapter, and fixed size and cache size
            // are not set.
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

        /**
         * Handles a source that can produce its value synchronously: the value is mapped to a publisher and,
         * if that publisher is synchronous too, its value is handed to [subscriber] directly.
         * Returns false if [source] is not synchronous.
         */
        @JvmStatic
        fun tryScalarFlatMap(
            source: Source<out Any?>,
            subscriber: ItemSubscriber<Any?>,
            mapper: Mapper<Any, Any>): Boolean {
            // Returning false tells the caller to subscribe to source in the normal way.
            if (source !is Callable<*>) {
                return false
            } else {
                val value = try {
                    (source as Callable<*>).call()
                } catch (e2: Throwable) {
                    Permutation.rethrowIfFatal(e2)
                    // onSubscribe must precede onError or onComplete, so every early exit signals
                    // NoValue first.
                    subscriber.onSubscribe(NoValue.INSTANCE)
                    subscriber.onError(e2)
                    return true
                }

                // A null value from call() means the source is empty, so the subscriber just
                // completes.
                if (value == null) {
                    subscriber.onSubscribe(NoValue.INSTANCE)
                    subscriber.onComplete()
                    return true
                }

                val next: ItemPublisher<*> = try {
                    val apply = mapper.apply(value)
                    InsiderTracking.checkNotNull(apply, "The mapper returned a null Publisher")
                    apply as ItemPublisher<*>
                } catch (e2: Throwable) {
                    Permutation.rethrowIfFatal(e2)
                    subscriber.onSubscribe(NoValue.INSTANCE)
                    subscriber.onError(e2)
                    return true
                }
                if (next is Callable<*>) {
                    val inner = try {
                        (next as Callable<*>).call()
                    } catch (e2: Throwable) {
                        Permutation.rethrowIfFatal(e2)
                        subscriber.onSubscribe(NoValue.INSTANCE)
                        subscriber.onError(e2)
                        return true
                    }

                    if (inner == null) {
                        subscriber.onSubscribe(NoValue.INSTANCE)
                        subscriber.onComplete()
                        return true
                    }

                    // The single value is delivered through the subscription rather than pushed
                    // directly.
                    subscriber.onSubscribe(SingleValueSubscription(inner, subscriber))
                } else {
                    next.subscribe(subscriber)
                }
            }
            return true
        }

        var mainThread: Thread? = null

        var cachedState: TypeHolder? = null
        val DEFAULT_STATE = TypeHolder(null as GenericDeclaration?, null, null)

        val SHARED_LOCK = ObjectPool(3)
        val FREE_TEXT_PARSER = SingletonProvider(0)
        val CONFIG_CACHE = BufferPool(26)

        @JvmStatic
        fun addSuppressedException(rootCause: Throwable, exceptionToAdd: Throwable) {
            // Throwable.addSuppressed rejects self-suppression, so an exception is never added to
            // itself.
            if (rootCause !== exceptionToAdd) ThrowableSuppressor.strategy.addSuppressed(rootCause, exceptionToAdd)
        }

        @JvmStatic
        fun markAsStarted(deferred: Deferred): Deferred {
            deferred.state.apply {
                // The check runs before the flag is set. The same Deferred is returned for
                // chaining.
                checkNotStarted()
                started = true
            }
            return deferred
        }

        @JvmStatic
        fun parseCookieDate(endPos: Int, s: String): Long {
            var pos = findNonDateChar(0, endPos, s, false)

            var dayOfMonth = -1
            var month = -1
            var year = -1

            var hour = -1
            var minute = -1
            var second = -1

            val dayOfMonthPattern = CookieDatePatterns.DAY_OF_MONTH_PATTERN
            val timePattern = CookieDatePatterns.TIME_PATTERN
            val monthPattern = CookieDatePatterns.MONTH_PATTERN
            val yearPattern = CookieDatePatterns.YEAR_PATTERN
            val localMatcher = CookieDatePatterns.TIME_PATTERN.matcher(s)

            while (pos < endPos) {
                val endOfSegment = findNonDateChar(pos + 1, endPos, s, true)
                localMatcher.region(pos, endOfSegment)

                // Tokens are tried as time, day, month, then year. Only the first token matching
                // each field counts, and later matches of a filled field are ignored.
                if (hour == -1 && localMatcher.usePattern(timePattern).matches()) {
                    hour = localMatcher.group(1).toInt()
                    minute = localMatcher.group(2).toInt()
                    second = localMatcher.group(3).toInt()
                } else if (dayOfMonth == -1 && localMatcher.usePattern(dayOfMonthPattern).matches()) {
                    dayOfMonth = localMatcher.group(1).toInt()
                } else if (month == -1 && localMatcher.usePattern(monthPattern).matches()) {
                    val monthString = localMatcher.group(1).lowercase(Locale.US)
                    // The month is the match's offset in the pattern's source text divided by 4.
                    // One is subtracted later because Calendar months start at 0.
                    month = monthPattern.pattern().indexOf(monthString) / 4
                } else if (year == -1 && localMatcher.usePattern(yearPattern).matches()) {
                    year = localMatcher.group(1).toInt()
                }

                // Skips the delimiters after this token to reach the next one.
                pos = findNonDateChar(endOfSegment + 1, endPos, s, false)
            }

            // Two-digit years map 70–99 to 1970–1999 and 0–69 to 2000–2069, e.g. 95 gives 1995 and
            // 5 gives 2005. The first step leaves year at 1970 or above, so the second never
            // reapplies.
            if (year in 70..99) {
                year += 1900
            }
            if (year in 0..69) {
                year += 2000
            }
            // Each failed require throws IllegalArgumentException, so missing or out-of-range
            // fields abort the parse.
            require(year >= 1601)
            require(month != -1)
            require(dayOfMonth in 1..31)

            require(hour in 0..23)
            require(minute in 0..59)
            require(second in 0..59)

            val calendar = GregorianCalendar(CertificateUtil.TIME_ZONE)
            // Fields are Calendar YEAR, MONTH, DAY_OF_MONTH, HOUR_OF_DAY, MINUTE, SECOND and
            // MILLISECOND. Non-lenient mode makes an impossible date such as day 31 of a 30-day
            // month throw when timeInMillis is read.
            calendar.isLenient = false
            calendar.set(1, year)
            calendar.set(2, month - 1)
            calendar.set(5, dayOfMonth)
            calendar.set(11, hour)
            calendar.set(12, minute)
            calendar.set(13, second)
            calendar.set(14, 0)

            return calendar.timeInMillis
        }

        /**
         * Returns the first index in [startPos, endPos) whose character is a date character
         * (or, with [checkInDelimiter], is not one), else [endPos].
         */
        @JvmStatic
        fun findNonDateChar(startPos: Int, endPos: Int, str: String, checkInDelimiter: Boolean): Int {
            var i = startPos
            while (i < endPos) {
                val char = str[i]

                // Control characters other than tab, characters at or above 0x7f, digits, letters
                // and ':' count as date characters.
                val isDateChar = (char < ' ' && char != '\t')
                        || char >= '\u007f'
                        || char in '0'..'9'
                        || char in 'a'..'z'
                        || char in 'A'..'Z'
                        || char == ':'

                // With checkInDelimiter false this finds the start of the next token; with true it
                // finds where the current token ends.
                if (isDateChar == !checkInDelimiter) {
                    return i
                }
                i++
            }
            return endPos
        }
    }

    abstract fun canAcceptTriple(policyContext: PolicyContext, matchA: Match, outgoingPayload: Match): Boolean

    abstract fun canAcceptPair(policyContext: PolicyContext, resultA: Any?, resultB: Any?): Boolean

    abstract fun canMergeScores(policyContext: PolicyContext, score: Score, claimedURI: Score): Boolean

    abstract fun resolveMatch(policyContext: PolicyContext): Match

    abstract fun resolveScore(policyContext: PolicyContext): Score

    abstract fun onEvent(eventManager: AppComponent, eventName: String?)

    abstract fun onEventWithArgs(logger: AppComponent, eventName: String?, vararg values: Any?)

    abstract fun openSession(launcher: CoroutineLauncher): Session

    abstract fun openExchange(originalURI: URI, policy: ConnectionPolicy): HttpExchange

    abstract fun transferScore(destWatcher: Score, srcWatcher: Score)

    abstract fun notifyThread(waiter: Score, thread: Thread)
}
