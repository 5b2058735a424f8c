package extensions

import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.navigation.NavController

/**
 * The result that the screen opened from here (the guest screen) left for this screen under
 * NON_USER_ORDER_ACTIVITY_RESULT_KEY, or null when the back stack has no current entry.
 */
fun Fragment.getNavigationResult(navController: NavController, key: String = "NON_USER_ORDER_ACTIVITY_RESULT_KEY"): MutableLiveData<String>? =
    navController.currentBackStackEntry?.savedStateHandle?.getLiveData(key)
