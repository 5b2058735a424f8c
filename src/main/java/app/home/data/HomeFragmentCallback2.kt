/*
 * Fragment callback that takes no argument. Kind 0 clears the shopping cart and posts a sticky
 * CartUpdateEvent, so subscribers that register later still receive it. Any other kind calls
 * selectWarehouseType.
 */
package app.home.data

import com.belrator.android.ui.home.HomeFragment
import events.CartUpdateEvent

class HomeFragmentCallback2(fragment: HomeFragment, i: Int) : () -> Unit {
    override operator fun invoke() {
        if (kind == 0) {
            fragment.homeViewModel.clearShoppingCart()
            org.greenrobot.eventbus.EventBus.getDefault().postSticky(CartUpdateEvent(1, "", 0))
        }
        else {
            fragment.selectWarehouseType()
        }
    }

    val kind = i
    val fragment = fragment
}
