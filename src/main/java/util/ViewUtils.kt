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

    /** Padding from a rule: left, top, right and bottom in that order. */
    @JvmStatic
    fun applyPadding(view: View, rule: PhoneLengthRule) {
        view.setPadding(rule.firstLength, rule.secondLength, rule.thirdLength, rule.fourthLength)
    }

    // Backgrounds

    @JvmStatic
    fun showErrorBackground(view: View) = view.setBackgroundResource(R.drawable.bg_edittext_error)

    // Clicks: the view is disabled for a while so a second tap does nothing

    @JvmStatic
    fun preventDoubleClick(view: View, millis: Long) {
        view.isEnabled = false
        view.postDelayed({ view.isEnabled = true }, millis)
    }

    // Hilt's Fragment.getContext() fix: no @DisableFragmentGetContextFix value is bound in the
    // app's components, and an unbound flag means the fix is disabled (as in
    // dagger.hilt.android.flags.FragmentGetContextFix).

    @JvmStatic
    fun isGetContextFixDisabled(context: Context?): Boolean = true

    // Checks

    @JvmStatic
    fun checkState(condition: Boolean, message: String?) {
        if (!condition) throw IllegalStateException(message)
    }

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
    fun isEmpty(editText: EditText?): Boolean = textOf(editText).isEmpty()

    /** True when the whole text matches the pattern; a null text never matches. */
    @JvmStatic
    fun matchesRegex(text: String?, regex: String?): Boolean =
        text != null && regex != null && Pattern.compile(regex).matcher(text).matches()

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
        (text ?: "").uppercase(ConfigHelper.getLocale(context, Locale("tr", "TR")))

    @JvmStatic
    fun setTextUpperCase(textView: TextView) {
        textView.text = styleText(textView.context, textView.text?.toString())
    }

    /** A phone country code with its plus sign, e.g. "90" gives "+90"; a code that has one stays. */
    @JvmStatic
    fun formatCountryCode(code: String?): String =
        if (code.isNullOrEmpty() || code.startsWith("+")) code ?: "" else "+$code"

    /** Under geo blocking the phone field takes the bare calling code of the stored area code ("+90 " gives "90"); null when it has no digits. */
    @JvmStatic
    fun findGeoBlockingAreaCode(areaCode: String?): String? = areaCode?.filter { it.isDigit() }?.ifEmpty { null }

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

    // Lists

    @JvmStatic
    fun <T> listOf(vararg items: T): List<T> = items.toList()

    @JvmStatic
    fun <T> singletonList(item: T): List<T> = java.util.Collections.singletonList(item)

    /** The texts a drop-down list shows for its items. */
    @JvmStatic
    fun toList(items: Collection<app.ui.callback.BaseComboBoxItem>): List<String?> = items.map { it.text }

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
        val value = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) bundle?.getSerializable(key, type) else bundle?.getSerializable(key)
        return type.cast(value)
    }

    @JvmStatic
    fun hasPermissions(context: Context, permissions: Array<String>): Boolean =
        permissions.all { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }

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
    fun isEnabled(context: Context, feature: String): Boolean {
        val json = ConfigHelper.getString(context, KEY_APPLICATION_HANDLER, "")
        if (json.isNullOrEmpty()) return false
        val flags: HashMap<String, Boolean>? =
            Gson().fromJson(json, `PrefUtil$getApplicationHandlerPref$type$1`().type)
        return flags?.get(feature) == true
    }

    // Server environment

    /** The stored environment, else PRODRO, the one this build (flavour prodRoGms) talks to. */
    @JvmStatic
    fun getEnvironment(context: Context): Environment {
        val json = ConfigHelper.getString(context, ConfigHelper.KEY_ENVIRONMENT, "")
        if (json.isNullOrEmpty()) return Environment.PRODRO
        return Gson().fromJson<Environment>(json, `PrefUtil$getEnvironment$type$1`().type) ?: Environment.PRODRO
    }

    // Misc

    /** Runs a handler with the fragment's context (not while it is detached), e.g. an address submit. */
    @JvmStatic
    fun execute(fragment: Fragment, handler: (Any?) -> Unit) {
        fragment.context?.let(handler)
    }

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

    // Address fields: the entity type ids of the country's address rules

    /** The name of an address field by its entity type id, e.g. 3 is the city; "" for an unknown id. */
    @JvmStatic
    fun getTypeName(fragment: Fragment, entityTypeId: Int?): String {
        val resId = when (entityTypeId) {
            1 -> R.string.addressEntityRegion
            2 -> R.string.addressEntityDistrict
            3 -> R.string.addressEntityCity
            4 -> R.string.addressEntityCounty
            5 -> R.string.addressEntityPostalCode
            6 -> R.string.addressEntityStreet
            7 -> R.string.addressEntityHouse
            8 -> R.string.addressEntityFloor
            9 -> R.string.addressEntityFlat
            11 -> R.string.addressEntityNeighborhood
            12 -> R.string.addressEntityPersonalNumber
            else -> return ""
        }
        return fragment.getString(resId)
    }

    /**
     * Opens a closed view (height 0) to a target height, or closes an open one, over 500 ms. The
     * target is expandedHeight while the sibling whose visibility is given is shown, else
     * collapsedHeight.
     */
    @JvmStatic
    fun animateHeight(siblingVisibility: Int, view: View, expandedHeight: Int, collapsedHeight: Int) {
        val target = if (view.height != 0) 0 else if (siblingVisibility == View.VISIBLE) expandedHeight else collapsedHeight
        android.animation.ValueAnimator.ofInt(view.height, target).apply {
            duration = 500
            addUpdateListener { animator ->
                view.layoutParams = view.layoutParams.apply { height = animator.animatedValue as Int }
            }
        }.start()
    }
}
