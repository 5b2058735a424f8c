package app.solvavo

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/** Navigation requests the come-and-get-it-now screen hands to its host activity. */
object NavigationCodes {
    const val BACK_NAVIGATION = 0
    const val BACK_TO_ROOT_NAVIGATION = 1
}

/**
 * BACK_NAVIGATION goes one step back; BACK_TO_ROOT_NAVIGATION closes the hosting activity so the
 * screen that started it (the home screen) shows again.
 */
fun FragmentActivity.viewModelNavigate(code: Int, bundle: Bundle? = null) {
    when (code) {
        NavigationCodes.BACK_NAVIGATION -> onBackPressedDispatcher.onBackPressed()
        NavigationCodes.BACK_TO_ROOT_NAVIGATION -> finish()
    }
}

fun Fragment.viewModelNavigate(code: Int, bundle: Bundle?) {
    requireActivity().viewModelNavigate(code, bundle)
}
