package util

import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Resources
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Build
import android.os.Bundle
import android.text.InputType
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import app.core2.Environment
import app.util.PhoneLengthRule
import com.belrator.android.util.`PrefUtil$getApplicationHandlerPref$type$1`
import com.belrator.android.util.`PrefUtil$getEnvironment$type$1`
import com.google.gson.Gson
import config.ConfigHelper
import ro.belrator.global.R
import java.io.Serializable
import java.util.Locale
import java.util.regex.Pattern

/** View, text, click and check helpers shared by the screens. */
object ViewUtils {
    private const val TAG = "ViewUtils"
    private const val KEY_APPLICATION_HANDLER = "APPLICATION_HANDLER"

    // Sizes

    /** dp to pixels with the screen's density, e.g. 16 dp is 32 px at density 2. */
    @JvmStatic
    fun dpToPx(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density).toInt()

    @JvmStatic
    fun dp(dp: Int): Int = dpToPx(dp)

    /** Padding from a rule: left, top, right and bottom in that order. */
    @JvmStatic
    fun applyPadding(view: View, rule: PhoneLengthRule) {
        view.setPadding(rule.firstLength, rule.secondLength, rule.thirdLength, rule.fourthLength)
    }

    @JvmStatic
    fun applyRule(view: View, rule: PhoneLengthRule) = applyPadding(view, rule)

    // Backgrounds

    @JvmStatic
    fun showErrorBackground(view: View) = view.setBackgroundResource(R.drawable.bg_edittext_error)

    @JvmStatic
    fun setErrorBackground(view: View) = showErrorBackground(view)

    // Clicks: the view is disabled for a while so a second tap does nothing

    @JvmStatic
    fun preventDoubleClick(view: View, millis: Long) {
        view.isEnabled = false
        view.postDelayed({ view.isEnabled = true }, millis)
    }

    @JvmStatic
    fun preventRapidClick(view: View, millis: Long) = preventDoubleClick(view, millis)

    @JvmStatic
    fun disableTemporarily(view: View, millis: Long) = preventDoubleClick(view, millis)

    @JvmStatic
    fun setClickDebounce(view: View, millis: Long) = preventDoubleClick(view, millis)

    @JvmStatic
    fun disableViewFor(view: View, millis: Long) = preventDoubleClick(view, millis)

    @JvmStatic
    fun disableFor(view: View, millis: Long) = preventDoubleClick(view, millis)

    @JvmStatic
    fun disableClicksFor(view: View, millis: Long) = preventDoubleClick(view, millis)

    @JvmStatic
    fun debounceClick(view: View, millis: Long) = preventDoubleClick(view, millis)

    @JvmStatic
    fun throttleClick(view: View, millis: Long) = preventDoubleClick(view, millis)

    @JvmStatic
    fun throttleClicks(view: View, millis: Long) = preventDoubleClick(view, millis)

    @JvmStatic
    fun setDebounceOnClickListener(view: View, millis: Long) = preventDoubleClick(view, millis)

    // Hilt's Fragment.getContext() fix: no @DisableFragmentGetContextFix value is bound in the
    // app's components, and an unbound flag means the fix is disabled (as in
    // dagger.hilt.android.flags.FragmentGetContextFix).

    @JvmStatic
    fun isGetContextFixDisabled(context: Context?): Boolean = true

    @JvmStatic
    fun isFragmentGetContextFixDisabled(context: Context?): Boolean = isGetContextFixDisabled(context)

    @JvmStatic
    fun isContextFixDisabled(context: Context?): Boolean = isGetContextFixDisabled(context)

    @JvmStatic
    fun shouldDisableGetContext(context: Context?): Boolean = isGetContextFixDisabled(context)

    @JvmStatic
    fun isContextWrapperDisabled(context: Context?): Boolean = isGetContextFixDisabled(context)

    @JvmStatic
    fun isHiltContext(context: Context?): Boolean = isGetContextFixDisabled(context)

    @JvmStatic
    fun isTablet(context: Context?): Boolean = isGetContextFixDisabled(context)

    @JvmStatic
    fun isTabletLayout(context: Context?): Boolean = isGetContextFixDisabled(context)

    @JvmStatic
    fun isAvailable(context: Context?): Boolean = isGetContextFixDisabled(context)

    @JvmStatic
    fun hasValidContext(context: Context?): Boolean = isGetContextFixDisabled(context)

    @JvmStatic
    fun isContextRetained(context: Context?): Boolean = isGetContextFixDisabled(context)

    @JvmStatic
    fun isAppContext(context: Context?): Boolean = isGetContextFixDisabled(context)

    @JvmStatic
    fun hasHiltParentContext(context: Context?): Boolean = isGetContextFixDisabled(context)

    @JvmStatic
    fun hasHiltComponent(context: Context?): Boolean = isGetContextFixDisabled(context)

    @JvmStatic
    fun hasBaseContext(context: Context?): Boolean = isGetContextFixDisabled(context)

    @JvmStatic
    fun readContextFlag(context: Context?): Boolean = isGetContextFixDisabled(context)

    // Checks

    @JvmStatic
    fun checkState(condition: Boolean, message: String?) {
        if (!condition) throw IllegalStateException(message)
    }

    @JvmStatic
    fun checkCondition(condition: Boolean, message: String?) = checkState(condition, message)

    @JvmStatic
    fun checkArgument(condition: Boolean, message: String?) {
        if (!condition) throw IllegalArgumentException(message)
    }

    @JvmStatic
    fun <T> checkNotNull(value: T?, name: String?): T = value ?: throw NullPointerException(name)

    @JvmStatic
    fun checkNonNegative(value: Int, name: String?): Int {
        if (value < 0) throw IllegalArgumentException("$name cannot be negative but was: $value")
        return value
    }

    // Text

    /** The text of an edit field, "" when it has none. */
    @JvmStatic
    fun textOf(editText: EditText?): String = editText?.text?.toString() ?: ""

    @JvmStatic
    fun getText(editText: EditText?): String = textOf(editText)

    @JvmStatic
    fun isEmpty(editText: EditText?): Boolean = textOf(editText).isEmpty()

    /** True when the whole text matches the pattern; a null text never matches. */
    @JvmStatic
    fun matchesRegex(text: String?, regex: String?): Boolean =
        text != null && regex != null && Pattern.compile(regex).matcher(text).matches()

    @JvmStatic
    fun matches(text: String?, regex: String?): Boolean = matchesRegex(text, regex)

    /** Joins non-empty address parts with ", ". */
    @JvmStatic
    fun append(text: String?, part: String?): String {
        val start = text ?: ""
        if (part.isNullOrBlank()) return start
        return if (start.isEmpty()) part else "$start, $part"
    }

    /** Upper case in the app's locale (Turkish unless another is stored), as buttons show text. */
    @JvmStatic
    fun styleText(context: Context, text: String?): String =
        (text ?: "").uppercase(ConfigHelper.localeFor(context, Locale("tr", "TR")))

    @JvmStatic
    fun styledText(context: Context, text: String?): String = styleText(context, text)

    @JvmStatic
    fun buildDialogAction(context: Context, text: String?): String = styleText(context, text)

    @JvmStatic
    fun getDialogText(context: Context, text: String?): String = styleText(context, text)

    @JvmStatic
    fun localized(context: Context, text: String?): String = styleText(context, text)

    @JvmStatic
    fun localize(context: Context, text: String?): String = styleText(context, text)

    @JvmStatic
    fun translate(context: Context, text: String?): String = styleText(context, text)

    @JvmStatic
    fun formatText(context: Context, text: String?): String = styleText(context, text)

    @JvmStatic
    fun formatButtonText(context: Context, text: String?): String = styleText(context, text)

    @JvmStatic
    fun setTextUpperCase(textView: TextView) {
        textView.text = styleText(textView.context, textView.text?.toString())
    }

    @JvmStatic
    fun setButtonTextUpperCase(textView: TextView) = setTextUpperCase(textView)

    /** A phone country code with its plus sign, e.g. "90" gives "+90"; a code that has one stays. */
    @JvmStatic
    fun formatCountryCode(code: String?): String =
        if (code.isNullOrEmpty() || code.startsWith("+")) code ?: "" else "+$code"

    /** The first letter of a name with the rest hidden, e.g. "Ahmet" gives "A****". */
    @JvmStatic
    fun formatFirstName(name: String?): String =
        if (name.isNullOrEmpty()) "" else name.substring(0, 1) + "*".repeat(name.length - 1)

    @JvmStatic
    fun formatLastName(name: String?): String = formatFirstName(name)

    @JvmStatic
    fun endsWith(text: String?, suffix: String?): Boolean = text != null && suffix != null && text.endsWith(suffix)

    // Password rule: letters and digits both present

    @JvmStatic
    fun isPasswordValid(context: Context?, password: String?): Boolean =
        password != null && password.any { it.isLetter() } && password.any { it.isDigit() }

    @JvmStatic
    fun isValidPassword(context: Context?, password: String?): Boolean = isPasswordValid(context, password)

    // Lists

    @JvmStatic
    fun <T> listOf(vararg items: T): List<T> = items.toList()

    @JvmStatic
    fun <T> singletonList(item: T): List<T> = java.util.Collections.singletonList(item)

    @JvmStatic
    fun <T> toList(items: Collection<T>): List<T> = ArrayList(items)

    @JvmStatic
    fun <T> toArrayList(item: T): ArrayList<T> = arrayListOf(item)

    @JvmStatic
    fun <T> arrayToList(items: Array<T>): ArrayList<T> = ArrayList(items.asList())

    @JvmStatic
    fun countOf(items: Collection<*>?): Int = items?.size ?: 0

    @JvmStatic
    fun contains(items: Collection<*>?, item: Any?): Boolean = items != null && items.contains(item)

    // Logging

    @JvmStatic
    fun logDebug(message: String) {
        Log.d(TAG, message)
    }

    @JvmStatic
    fun logInfo(message: String) {
        Log.i(TAG, message)
    }

    // Fragments, bundles, permissions, network

    /** Runs the block with the fragment's activity, only while the fragment is attached. */
    @JvmStatic
    fun checkIfFragmentAttached(fragment: Fragment, block: Context.() -> Unit) {
        if (fragment.isAdded) {
            fragment.activity?.let { block(it) }
        }
    }

    @JvmStatic
    fun <T : Serializable> getSerializable(type: Class<T>, bundle: Bundle?, key: String): T? {
        val value = if (Build.VERSION.SDK_INT >= 33) bundle?.getSerializable(key, type) else bundle?.getSerializable(key)
        return type.cast(value)
    }

    @JvmStatic
    fun <T : Serializable> getSerializableCompat(type: Class<T>, bundle: Bundle?, key: String): T? =
        getSerializable(type, bundle, key)

    @JvmStatic
    fun hasPermissions(context: Context, permissions: Array<String>): Boolean =
        permissions.all { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }

    @JvmStatic
    fun checkPermissions(context: Context, permissions: Array<String>): Boolean = hasPermissions(context, permissions)

    @Suppress("DEPRECATION")
    @JvmStatic
    fun getConnectionInfo(context: Context): NetworkInfo? =
        (context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo

    // Feature switches that the config's application handler turns on and off

    @JvmStatic
    fun saveApplicationHandler(context: Context, handler: Map<String, Boolean>) {
        ConfigHelper.putString(context, KEY_APPLICATION_HANDLER, Gson().toJson(handler))
    }

    /** True when the stored application handler switches the feature on, e.g. "SEARCHACTIVE". */
    @JvmStatic
    fun isFlagSet(context: Context, feature: String): Boolean {
        val json = ConfigHelper.getString(context, KEY_APPLICATION_HANDLER, "")
        if (json.isNullOrEmpty()) return false
        val flags: HashMap<String, Boolean>? =
            Gson().fromJson(json, `PrefUtil$getApplicationHandlerPref$type$1`().type)
        return flags?.get(feature) == true
    }

    @JvmStatic
    fun isEnabled(context: Context, feature: String): Boolean = isFlagSet(context, feature)

    @JvmStatic
    fun isFeatureActive(context: Context, feature: String): Boolean = isFlagSet(context, feature)

    @JvmStatic
    fun getPreferenceBoolean(context: Context, feature: String): Boolean = isFlagSet(context, feature)

    // Server environment

    /** The stored environment, else PRODRO, the one this build (flavour prodRoGms) talks to. */
    @JvmStatic
    fun getEnvironment(context: Context): Environment {
        val json = ConfigHelper.getString(context, ConfigHelper.KEY_ENVIRONMENT, "")
        if (json.isNullOrEmpty()) return Environment.PRODRO
        return Gson().fromJson<Environment>(json, `PrefUtil$getEnvironment$type$1`().type) ?: Environment.PRODRO
    }

    @JvmStatic
    fun getEndpointConfig(context: Context): Environment = getEnvironment(context)

    // Misc

    /** Hands the fragment (or other receiver) to a handler that takes it, e.g. an address submit. */
    @JvmStatic
    fun execute(receiver: Any?, handler: (Any?) -> Unit) = handler(receiver)

    /** Password fields are sensitive: their text is never read for recording. */
    @JvmStatic
    fun isSensitive(view: View?): Boolean {
        if (view !is EditText) return false
        val variation = view.inputType and (InputType.TYPE_MASK_CLASS or InputType.TYPE_MASK_VARIATION)
        return variation == (InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD) ||
            variation == (InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_WEB_PASSWORD) ||
            variation == (InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD) ||
            variation == (InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD)
    }

    /** The quantifier bodies a pattern finds in the text, braces removed, e.g. "{3}" and "{2,5}" give "3" and "2,5". */
    @JvmStatic
    fun extractMatches(text: String, pattern: Regex): List<String> =
        pattern.findAll(text).map { it.value.removePrefix("{").removeSuffix("}") }.toList()

    /**
     * In-place radix-2 fast Fourier transform of the n values from offset: real parts in re,
     * imaginary parts in im. n must be a power of two.
     */
    @JvmStatic
    fun fft(re: FloatArray, offset: Int, n: Int, im: FloatArray) {
        var j = 0
        for (i in 0 until n - 1) {
            if (i < j) {
                val tr = re[offset + i]; re[offset + i] = re[offset + j]; re[offset + j] = tr
                val ti = im[offset + i]; im[offset + i] = im[offset + j]; im[offset + j] = ti
            }
            var k = n shr 1
            while (k in 1..j) {
                j -= k
                k = k shr 1
            }
            j += k
        }
        var length = 2
        while (length <= n) {
            val angle = -2.0 * Math.PI / length
            for (start in 0 until n step length) {
                for (m in 0 until length / 2) {
                    val cos = Math.cos(angle * m).toFloat()
                    val sin = Math.sin(angle * m).toFloat()
                    val a = offset + start + m
                    val b = a + length / 2
                    val xr = re[b] * cos - im[b] * sin
                    val xi = re[b] * sin + im[b] * cos
                    re[b] = re[a] - xr
                    im[b] = im[a] - xi
                    re[a] += xr
                    im[a] += xi
                }
            }
            length = length shl 1
        }
    }
}
