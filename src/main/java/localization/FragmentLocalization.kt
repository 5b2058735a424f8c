package localization

import androidx.fragment.app.Fragment

/** The string resource in the app's language, formatted with args. */
fun Fragment.localizedText(resId: Int, vararg args: Any?): String =
    requireContext().getLocalizedStringFromContext(resId, *args)
