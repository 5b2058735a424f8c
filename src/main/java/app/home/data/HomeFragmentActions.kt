/*
 * Packs three fragment callbacks into one function object, chosen by kind. Kind 0 passes a result
 * map to a ResultDispatcher once the fragment is attached. Kind 1 logs the screen view, tags a
 * home event and sends the notification language user attribute at most once. Any other kind, on
 * true, hides the list, restarts the guest, category and cart loads, and then runs kind 1.
 */
package app.home.data

import app.analytics.AnalyticsEvents
import android.content.Context
import android.view.View
import androidx.lifecycle.viewModelScope
import com.belrator.android.ui.home.HomeFragment
import com.pelteno.insider.Insider
import app.databinding.RecyclerViewBinding
import app.findbody.ResultDispatcher
import kotlinx.coroutines.launch
import util.ViewUtils

class HomeFragmentActions(fragment: HomeFragment, i: Int) : (Any?) -> Any {
    override operator fun invoke(value: Any?): Any {
        // Each branch casts value to the type it expects (HashMap, Context or Boolean), so pairing
        // a kind with the wrong value throws ClassCastException.
        when (kind) {
            0 -> {
                ViewUtils.checkIfFragmentAttached(fragment, ResultDispatcher(value as HashMap<*, *>, 2))
                return Unit
            }
            1 -> {
                val context: Context = value as Context
                AnalyticsEvents.logScreenView(fragment.requireContext(), context.javaClass.simpleName)
                val iterable: Insider = Insider.Instance
                iterable.tagEvent("home_tag").build()
                var string: String?
                if (!fragment.homeViewModel.preferencesHelper.isSendNotificationLanguageProperty) {
                    if (fragment.homeViewModel.preferencesHelper.notificationCulture == "") {
                        // With no stored culture, the saved country code is used instead. A "null"
                        // text or a missing value becomes an empty string, and the result is also
                        // stored as the culture.
                        string = fragment.requireContext().getSharedPreferences("", Context.MODE_PRIVATE).getString("DEFAULT_COUNTRY_ISO_CODE", "")
                        if (string != "null" && string != null && string.length != 0) {
                        }
                        else string = ""
                        iterable.getCurrentUser().setCustomAttributeWithString("notification_language", string)
                        fragment.homeViewModel.preferencesHelper.notificationCulture = (string)
                    }
                    else {
                        iterable.getCurrentUser().setCustomAttributeWithString("notification_language", fragment.homeViewModel.preferencesHelper.notificationCulture)
                    }
                    fragment.homeViewModel.preferencesHelper.notificationLanguagePropertySended()
                }
            }
            else -> {
                if ((value as Boolean)) {
                    (fragment.binding as RecyclerViewBinding).recyclerView.visibility = View.INVISIBLE
                    fragment.homeViewModel.let { model -> model.viewModelScope.launch { loadGuestSession(model) } }
                    fragment.homeViewModel.let { model -> model.viewModelScope.launch { loadCategories(model) } }
                    fragment.homeViewModel.let { model -> model.viewModelScope.launch { loadCartSummary(model) } }
                    ViewUtils.checkIfFragmentAttached(fragment) { HomeFragmentActions(fragment, 1).invoke(this) }
                }
            }
        }
        return Unit
    }

    val kind = i
    val fragment = fragment
}
