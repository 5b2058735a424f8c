/*
 * Static helpers in one object: argument checks, a single-thread executor with a shutdown hook,
 * logging under one tag, array copies that follow the Collection.toArray contract, building an
 * OkHttp Handshake from an SSLSession, and string lookups that prefer a downloaded localized value
 * over the bundled resource. The four lookup methods share one path: they resolve the resource's
 * entry name and ask httpClientHolder for an override. If one is found it is formatted with the
 * arguments; if none exists or any step throws, the resource string is used. The extension
 * functions at the end forward to these lookups. The shared constants are set once, in the init
 * block.
 */
package app.common

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment
import app.analytics.AnalyticsEvents
import di.AppComponentHolder
import app.crashlytics.CrashlyticsShutdownHook
import app.crashlytics.CrashlyticsThreadFactory
import app.base.ApplicationCImpl
import app.factory.FactoryInt
import kotlin.coroutines.Continuation
import app.provider.SingletonProvider
import app.support.CallbackPool
import com.belrator.android.LcwApplication
import java.io.IOException
import java.security.cert.Certificate
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicLong
import javax.net.ssl.SSLPeerUnverifiedException
import javax.net.ssl.SSLSession
import com.google.common.base.Strings
import okhttp3.CipherSuite
import okhttp3.Handshake
import okhttp3.TlsVersion

object AppUtils {
    val CALLBACK_ADAPTER: SingletonProvider
    val CANCELLED_LISTENER: FactoryInt
    val EMPTY_CONTEXT_ARRAY: Array<Continuation<*>>
    /**
     * Zero-length array that collectionToArray returns for every empty result; one instance can
     * serve all callers because nothing can be stored in it.
     */
    val EMPTY_OBJECT_ARRAY: Array<Any?>
    val NO_OP_LISTENER: FactoryInt
    val ASYNC_TASK_FACTORY: CallbackPool

    /**
     * Throws NullPointerException with message when value is null and returns normally otherwise;
     * the caller builds the message even when the check passes.
     */
    @JvmStatic
    fun checkNotNull(value: Any?, message: String) {
        if (value == null) {
            throw NullPointerException(message)
        }
    }

    /**
     * Creates a single-threaded executor with a named thread factory that discards rejected tasks,
     * and registers a JVM shutdown hook for it.
     */
    @JvmStatic
    fun createNamedExecutor(name: String): ExecutorService {
        // Passed to the thread factory along with name; the count starts at 1.
        val threadNumber = AtomicLong(1)
        val defaultThreadFactory =
            CrashlyticsThreadFactory(name, threadNumber)
        // The queue below is unbounded, so tasks are rejected only after shutdown, and this policy
        // then drops them silently instead of throwing RejectedExecutionException.
        val rejectedExecutionHandler =
            ThreadPoolExecutor.DiscardPolicy()

        // One core thread, one max thread and zero keep-alive run tasks one at a time in
        // submission order; the unconfigurable wrapper hides the ThreadPoolExecutor, so callers
        // cannot cast it back and change the pool size.
        val preConfiguredExecutorService: ExecutorService =
            Executors.unconfigurableExecutorService(
                ThreadPoolExecutor(
                    1,
                    1,
                    0L,
                    TimeUnit.MILLISECONDS,
                    LinkedBlockingQueue(),
                    defaultThreadFactory,
                    rejectedExecutionHandler
                )
            )

        val jvmShutdownHook = Thread(
            CrashlyticsShutdownHook(
                name,
                preConfiguredExecutorService,
                TimeUnit.SECONDS
            ),
            "Crashlytics Shutdown Hook for $name"
        )
        // Each call registers a new hook, so every executor made here gets its own; the hook
        // receives the executor and TimeUnit.SECONDS.
        Runtime.getRuntime().addShutdownHook(jvmShutdownHook)

        return preConfiguredExecutorService
    }

    /**
     * Throws IllegalArgumentException when condition is false; Guava's lenientFormat puts
     * valueAtCheckTime in place of the first %s in message, so "bad size %s" with 7 gives "bad
     * size 7", and a mismatched template does not make it throw.
     */
    @JvmStatic
    fun checkRequirement(message: String, condition: Boolean, valueAtCheckTime: Any?) {
        if (!condition) {
            throw IllegalArgumentException(
                Strings.lenientFormat(
                    message,
                    valueAtCheckTime
                )
            )
        }
    }

    /**
     * Scrambles the input bits using multiplications and a bit rotation.
     */
    @JvmStatic
    fun mixHash(k: Int): Int {
        val firstMultiplier = -862048943
        val secondMultiplier = 461845907

        // Int multiplication wraps modulo 2^32, so the high bits of the product depend on many
        // input bits; the 15-bit left rotation brings them down into the low bits before the
        // second multiply. An input of 0 always yields 0.
        var mixed = k * firstMultiplier
        mixed = Integer.rotateLeft(mixed, 15)
        mixed = mixed * secondMultiplier

        return mixed
    }

    @JvmStatic
    fun logDebug(s: String) {
        // Debug lines are written only when the FIAM.Display tag is enabled at DEBUG; Android tags
        // default to INFO, so this is off unless the level is raised.
        if (Log.isLoggable("FIAM.Display", Log.DEBUG)) {
            Log.d("FIAM.Display", s)
        }
    }

    @JvmStatic
    fun logFloat(s: String, f: Float)          = logDebug("$s: $f")
    @JvmStatic
    fun logFloatPair(s: String, f: Float, g: Float) = logDebug("$s: ($f, $g)")
    /**
     * Errors are written without the isLoggable check that the other helpers use.
     */
    @JvmStatic
    fun logError(s: String)                    { Log.e("FIAM.Display", s) }
    @JvmStatic
    fun logInfo(s: String)                     { if (Log.isLoggable("FIAM.Display", Log.INFO)) Log.i("FIAM.Display", s) }

    @JvmStatic
    fun setHashCode(set: Set<*>): Int {
        // Adds element hash codes, counting null as 0; this is the sum Set.hashCode defines, so
        // the result matches any Set with equal elements. The sum wraps on overflow. For {1, 2} it
        // is 1 + 2 = 3.
        var jHashCode = 0
        for (v in set) {
            jHashCode += v?.hashCode() ?: 0
        }
        return jHashCode
    }

    /** Copies the collection's elements into a new array, growing or trimming it if the size changes while iterating. */
    @JvmStatic
    fun collectionToArray(collection: Collection<*>): Array<Any?> {
        // The size only sets the first array length; the loop follows the iterator, so a
        // collection that changes during the copy still yields exactly the elements iterated.
        val size = collection.size
        if (size == 0) return EMPTY_OBJECT_ARRAY
        val iterator = collection.iterator()
        // Covers a collection that reports a non-zero size but has nothing to iterate.
        if (!iterator.hasNext()) return EMPTY_OBJECT_ARRAY
        var result: Array<Any?> = arrayOfNulls<Any>(size)
        var i = 0
        while (true) {
            result[i++] = iterator.next()
            if (i >= result.size) {
                if (!iterator.hasNext()) return result
                // Grows by about half: with i = 4, (12 + 1) ushr 1 = 6. Because ushr is unsigned,
                // an overflowed product cannot produce a negative size.
                var newSize = (i * 3 + 1) ushr 1
                // Once growth no longer exceeds i, the size is capped at Int.MAX_VALUE - 2, and
                // OutOfMemoryError is thrown when even that is full.
                if (newSize <= i) {
                    if (i >= Int.MAX_VALUE - 2) throw OutOfMemoryError()
                    newSize = Int.MAX_VALUE - 2
                }
                result = result.copyOf(newSize)
            } else if (!iterator.hasNext()) {
                // The iterator ended before the array filled, so the copy keeps only the i
                // elements read; a reported size of 4 with 2 elements gives a length-2 array.
                return result.copyOf(i)
            }
        }
    }

    /**
     * Copies the collection's elements into [array] if it is large enough, else into a new array of the
     * same component type; a spare slot after the last element is set to null.
     */
    @JvmStatic
    fun collectionToArrayInto(collection: Collection<*>, array: Array<Any?>): Array<Any?> {
        // Keeps the Collection.toArray(T[]) contract: the caller's array is reused when it can
        // hold size elements. On empty input, its first slot is set to null and the array is
        // returned.
        val size = collection.size
        if (size == 0) {
            if (array.isNotEmpty()) array[0] = null
            return array
        }
        val iterator = collection.iterator()
        if (!iterator.hasNext()) {
            if (array.isNotEmpty()) array[0] = null
            return array
        }
        @Suppress("UNCHECKED_CAST")
        var result: Array<Any?> = if (size <= array.size) {
            array
        } else {
            // A larger array is made reflectively with array's component type, so passing a String
            // array gives back a String array.
            java.lang.reflect.Array.newInstance(array.javaClass.componentType, size) as Array<Any?>
        }
        var i = 0
        while (true) {
            result[i++] = iterator.next()
            if (i >= result.size) {
                // A full array with no more elements is returned as is, so a caller's array of
                // exactly the right size gets no null marker.
                if (!iterator.hasNext()) return result
                var newSize = (i * 3 + 1) ushr 1
                if (newSize <= i) {
                    if (i >= Int.MAX_VALUE - 2) throw OutOfMemoryError()
                    newSize = Int.MAX_VALUE - 2
                }
                // copyOf keeps the runtime component type, so the grown array still matches
                // array's type.
                result = result.copyOf(newSize)
            } else if (!iterator.hasNext()) {
                // Only the caller's array gets a null marker after the last element: with a
                // length-5 array and 3 elements, slots 0 to 2 are filled, slot 3 is null and slot
                // 4 is left as it was. A fresh array is trimmed instead.
                if (result === array) {
                    array[i] = null
                    return array
                }
                return result.copyOf(i)
            }
        }
    }

    @JvmStatic
    fun handshakeFrom(session: SSLSession): Handshake {
        val cipherName = session.cipherSuite ?: throw IllegalStateException("cipherSuite == null")
        // A NULL cipher suite means nothing was negotiated, so it is reported as an IOException; a
        // missing name is an IllegalStateException instead.
        if (cipherName == "SSL_NULL_WITH_NULL_NULL" || cipherName == "TLS_NULL_WITH_NULL_NULL") {
            throw IOException("cipherSuite == $cipherName")
        }
        val cipherSuite = CipherSuite.forJavaName(cipherName)

        val protoName = session.protocol ?: throw IllegalStateException("tlsVersion == null")
        // A protocol named NONE is rejected with an IOException, the same way as a NULL cipher
        // suite.
        if ("NONE" == protoName) {
            throw IOException("tlsVersion == NONE")
        }
        val tlsVersion = TlsVersion.forJavaName(protoName)

        // getPeerCertificates throws SSLPeerUnverifiedException for an unauthenticated peer; that
        // case, like a null array, becomes an empty list.
        val peerCerts = try {
            val certs = session.peerCertificates
            if (certs != null) certs.toList() else emptyList<Certificate>()
        } catch (e: SSLPeerUnverifiedException) {
            emptyList<Certificate>()
        }

        // Null local certificates also become an empty list, so Handshake.get always receives two
        // lists.
        val localCerts = session.localCertificates.let { certs ->
            if (certs != null) certs.toList() else emptyList<Certificate>()
        }

        return Handshake.get(tlsVersion, cipherSuite, peerCerts, localCerts)
    }

    @JvmStatic
    fun getLocalizedStringFromResources(context: Resources, resId: Int, vararg args: Any?): String {
        return try {
            val application = LcwApplication.instance
            val localizationManager =
                (AppComponentHolder.component() as ApplicationCImpl).httpClientHolder

            localizationManager.getLocalizedValue(context.getResourceEntryName(resId), null).let {
                if (it == null) {
                    context.getString(resId, *args)
                } else {
                    String.format(it, *args)
                }
            }
        } catch (e: Exception) {
            // Any exception on the way falls back to the bundled string, including an unknown
            // resId in getResourceEntryName or a bad format in the override; an exception from
            // getString itself still propagates.
            context.getString(resId, *args)
        }
    }

    @JvmStatic
    fun getLocalizedStringFromView(context: View, resId: Int, vararg args: (Any?)): String {
        return try {
            val application = LcwApplication.instance
            val localizationManager =
                (AppComponentHolder.component() as ApplicationCImpl).httpClientHolder

            localizationManager.getLocalizedValue(context.resources.getResourceEntryName(resId), null).let {
                if (it == null) {
                    context.context.getString(resId, *args)
                } else {
                    String.format(it, *args)
                }
            }

        } catch (e: Exception) {
            context.context.getString(resId, *args)
        }
    }

    @JvmStatic
    fun getLocalizedStringFromFragment(fragment: Fragment, resId: Int, vararg args: Any?): String {
        return try {
            val application = LcwApplication.instance
            val localizationManager =
                (AppComponentHolder.component() as ApplicationCImpl).httpClientHolder
            localizationManager.getLocalizedValue(fragment.resources.getResourceEntryName(resId), null).let {
                if (it == null) {
                    fragment.getString(resId, *args)
                } else {
                    String.format(it, *args)
                }
            }
        } catch (e: Exception) {
            fragment.getString(resId, *args)
        }
    }

    @JvmStatic
    fun getLocalizedStringFromContext(context: Context, resId: Int, vararg args: Any?): String {
        return try {
            val application = LcwApplication.instance
            val localizationManager =
                (AppComponentHolder.component() as ApplicationCImpl).httpClientHolder
            localizationManager.getLocalizedValue(context.resources.getResourceEntryName(resId), null).let {
                if (it == null) {
                    context.getString(resId, *args)
                } else {
                    String.format(it, *args)
                }
            }
        } catch (e: Exception) {
            context.getString(resId, *args)
        }
    }

    /**
     * Logs "label: (first, second)" at DEBUG, with the same tag check as logDebug.
     */
    @JvmStatic
    fun logValues(s: String, first: Int, second: Int) = logDebug("$s: ($first, $second)")

    /** Hides the soft keyboard of the activity behind the context, if one is shown. */
    @JvmStatic
    fun closeKeyboard(context: Context) {
        // Only an Activity is handled, so any other Context, including a wrapper around an
        // Activity, returns without doing anything.
        val activity = context as? Activity ?: return
        // When no view has focus, the decor view's token still identifies the activity's window,
        // so the keyboard is hidden either way.
        val token = activity.currentFocus?.windowToken ?: activity.window.decorView.windowToken
        (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(token, 0)
    }

    /**
     * Runs once, when AppUtils is first accessed, and assigns every val declared above.
     */
    init {
        ASYNC_TASK_FACTORY = CallbackPool(12)
        EMPTY_OBJECT_ARRAY = arrayOf()
        EMPTY_CONTEXT_ARRAY = arrayOf()
        NO_OP_LISTENER = FactoryInt(0)
        CANCELLED_LISTENER = FactoryInt(3)
        CALLBACK_ADAPTER = SingletonProvider(1)
    }
}

// The lookups of AppUtils as extension functions, the form Kotlin screens call them in.

fun Fragment.getLocalizedStringFromFragment(resId: Int, vararg args: Any?): String =
    AppUtils.getLocalizedStringFromFragment(this, resId, *args)

/**
 * Overload without format arguments, for callers that pass the fragment explicitly; it forwards an
 * empty args array.
 */
fun getLocalizedStringFromFragment(fragment: Fragment, resId: Int): String =
    AppUtils.getLocalizedStringFromFragment(fragment, resId)

fun View.getLocalizedStringFromView(resId: Int, vararg args: Any?): String =
    AppUtils.getLocalizedStringFromView(this, resId, *args)

fun getLocalizedStringFromView(view: View, resId: Int): String =
    AppUtils.getLocalizedStringFromView(view, resId)

fun Resources.getLocalizedStringFromResources(resId: Int, vararg args: Any?): String =
    AppUtils.getLocalizedStringFromResources(this, resId, *args)

/**
 * Goes through the fragment's Resources, so the fallback is Resources.getString rather than
 * Fragment.getString.
 */
fun Fragment.getLocalizedStringFromResources(resId: Int, vararg args: Any?): String =
    AppUtils.getLocalizedStringFromResources(resources, resId, *args)

/**
 * Converts the TextView's CharSequence text, which may carry spans, to a plain String.
 */
fun android.widget.TextView.textString(): String = text.toString()
