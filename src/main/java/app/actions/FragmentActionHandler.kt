/*
 * Routes a single callback entry point to one of several unrelated actions, chosen by the mode
 * fixed at construction. The target and payload are cast to whatever types that mode needs. Mode 0
 * stores language values and then runs a Callable, mode 1 delivers or requests a location, mode 2
 * refreshes favorite state on a product detail screen, and mode 3 toggles a product list switch.
 * Any other mode goes to the Throwable overload, which releases a Handler callback or a Mutex. All
 * casts are unchecked, so pairing a mode with the wrong target or payload fails only when the
 * handler is invoked.
 */
package app.actions

import android.graphics.Color
import android.location.Location
import android.os.Looper
import androidx.appcompat.widget.AppCompatImageView
import app.analytics.AnalyticsEvents
import app.databinding.ProductListBinding3
import app.language.FragmentCallback
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.tasks.Task
import com.belrator.android.network.model.productDetail.ProductModel
import com.belrator.android.ui.favorite.FavoriteFragment
import com.belrator.android.ui.productdetail.ProductDetailFragment
import com.belrator.android.ui.productlist.ProductListFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import app.location.LocationCallbackImpl
import app.location.LocationHelper
import productlist.ProductListSwitchTask
import ro.belrator.global.R
import java.util.concurrent.Callable
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

// One function class for several actions; mode selects the one that runs.
class FragmentActionHandler(
    private val mode: Int,
    private val target: Any?,
    private val payload: Any?
) : Lambda<Unit>(1), (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        // Modes 0 to 3 run a private action. Every other value, including negative ones, casts p1
        // to Throwable and calls the overload, where 4 removes a Handler callback and the rest
        // unlock a Mutex.
        when (mode) {
            0 -> onLanguageValues(p1 as Map<String, String>?)
            1 -> onLocation(p1 as Location?)
            2 -> onSuccessClick()
            3 -> onClick()
            else -> invoke(p1 as Throwable?)
        }
    }

    /**
     * The cause is never read. Mode 4 removes the payload Runnable from the target Handler. Any
     * other mode unlocks the target Mutex for the payload as owner.
     */
    fun invoke(cause: Throwable?) {
        when (mode) {
            4 -> (target as android.os.Handler).removeCallbacks(payload as Runnable)
            else -> (target as kotlinx.coroutines.sync.Mutex).unlock(payload)
        }
    }

    /**
     * The map is assigned before the Callable runs, so the Callable already sees the new values. A
     * null map is stored as an empty map, and the Callable's return value is discarded.
     */
    private fun onLanguageValues(values: Map<String, String>?) {
        (target as LocalizationManager).languageValues = values ?: emptyMap<String, String>()
        (payload as Callable<*>).call()
    }

    /**
     * A non-null location goes straight to the target. On null, it asks the helper's fused client
     * for repeated updates on the main looper every 1000 ms, and each result is routed to the same
     * onLastLocation method.
     */
    private fun onLocation(location: Location?) {
        if (null != location) {
            (target as FragmentCallback).onLastLocation(location)
        } else {
            val helper = payload as LocationHelper
            val callback = target as FragmentCallback
            val request = LocationRequest()
            request.setInterval(1000L)
            request.setPriority(100)
            // helper.callback is set first and then read back and cast for the request, so the
            // stored callback and the registered callback are the same object.
            helper.callback = LocationCallbackImpl(callback::onLastLocation)
            // Throws NullPointerException if the helper has no fused client yet.
            val client: FusedLocationProviderClient = helper.fusedClient!!
            val task: Task<Void> = client.requestLocationUpdates(
                request,
                helper.callback as LocationCallback,
                Looper.getMainLooper()
            )
            // The success and failure listeners are empty, so nothing here acts on the outcome of
            // the request.
            task.addOnSuccessListener { }.addOnFailureListener { }
        }
    }

    private fun onClick() {
        val switchState = target as Ref.BooleanRef
        (payload as ProductListFragment).run {
            // Both branches leave switchState.element and switchOn opposite to each other.
            // The "on" branch runs only when element is true and the switch is inactive; every
            // other state takes the "off" branch. Both branches reset page to 1 before reloading.
            if (switchState.element && !switchOn) {
                productListViewModel.page = 1
                // Because the task runs in GlobalScope, it is not tied to the fragment's lifecycle
                // and runs alongside the synchronous reload below.
                GlobalScope.launch(block = ProductListSwitchTask(this, null) as suspend CoroutineScope.() -> Unit)
                productListViewModel.setCategoryAndLoad(true, productListViewModel.categoryId)
                (binding as ProductListBinding3).imageSwitchBack.setImageResource(R.drawable.ic_switch_on)
                (binding as ProductListBinding3).imageSwitchText.setTextColor(Color.parseColor("#4e8bfd"))
                (binding as ProductListBinding3).recyclerProduct.smoothScrollToPosition(0)
                // Example: starting with element true and switchOn false, one click leaves element
                // false and switchOn true. The next click takes the off branch and restores
                // element true and switchOn false.
                switchState.element = false
                switchOn = true
            } else {
                productListViewModel.page = 1
                productListViewModel.setCategoryAndLoad(false, productListViewModel.categoryId)
                (binding as ProductListBinding3).imageSwitchBack.setImageResource(R.drawable.ic_switch_off)
                (binding as ProductListBinding3).imageSwitchText.setTextColor(Color.parseColor("#c3bfc3"))
                (binding as ProductListBinding3).recyclerProduct.smoothScrollToPosition(0)
                switchState.element = true
                switchOn = false
            }
        }
    }

    /**
     * The favorite icon is updated and the product reloaded only when some option in the model is
     * flagged isSelected. The clear flag at the end is set in every case.
     */
    private fun onSuccessClick() {
        val fragment = target as ProductDetailFragment
        val productModel = payload as ProductModel
        val selectedOption =
            productModel.options?.firstOrNull { it.isSelected }
        if (null != selectedOption) {
            // The return value of toggleFavorite is used as a drawable resource id for the
            // favorite icon. requireView and requireContext throw if the fragment has no view or
            // is detached.
            fragment.requireView().findViewById<AppCompatImageView>(R.id.productDetailFavorite)
                .setBackgroundResource(
                    AnalyticsEvents.toggleFavorite(fragment.requireContext(),
                        selectedOption.optionId, true, true)
                )
            // The reload uses the fragment's own selectedOption, which can differ from the option
            // found in the model; when it is null, nothing is reloaded.
            fragment.selectedOption?.let {
                fragment.productViewModel.loadProduct(it.optionId)
            }
        }
        FavoriteFragment.shouldClearFavorites = true
    }
}
