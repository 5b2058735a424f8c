/*
 * Handles a choice in a list dialog, using type to pick one of three flows and casting item and
 * adapter to the objects that flow needs. Type 0 turns the picked index into a new basket
 * quantity, logs an add or remove analytics event for the difference, and launches a cart update
 * in the basket view model's scope. Type 1 stores the chosen sort key on a ProductListFragment's
 * view model, resets paging and picks a reload path from the active filters. Any other type stores
 * the key on a ProductListV2Fragment and reloads it. Both sort flows then start a tracking job in
 * GlobalScope, and a type paired with the wrong argument types fails at the casts with a
 * ClassCastException.
 */
package app.adapter

import com.belrator.android.network.entity.GetBasketEntity
import com.belrator.android.network.data.DataHolder
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsEvents
import app.basket.actions.CartUpdateTask
import app.databinding.ProductListBinding3
import app.productlist.background.SortOptionTrackingJob
import app.productlist.background.TrackSortingCoroutine
import com.belrator.android.network.model.basket.ShoppingCartItem
import com.belrator.android.network.model.product.SortingOption
import com.belrator.android.network.request.ProductsRequest
import com.belrator.android.ui.HomeActivity
import com.belrator.android.ui.productlist.ProductListFragment
import com.belrator.android.ui.productlist.ProductListViewModel
import com.belrator.android.ui.productlist.ProductListV2Fragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import util.ViewUtils
import kotlin.jvm.internal.Ref
import kotlin.math.abs

class BasketDialogClickListener(
    private val type: Int,
    private val item: Any,
    private val adapter: Any?
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        @Suppress("UNCHECKED_CAST")
        when (type) {
            0 -> {
                val shoppingCartItem = item as ShoppingCartItem
                val basketAdapter = adapter as BasketAdapter

                // Dialog indices start at 0 while the picker entries start at "1", so which 2
                // means quantity 3; picking the current quantity does nothing.
                val newValue = which + 1
                if (shoppingCartItem.quantity != newValue) {
                    val cartItemId = shoppingCartItem.shoppingCartItemId
                    if (cartItemId != null) {
                        val shoppingCartItemId = cartItemId.toInt()
                        val basketFragment = basketAdapter.iUpdateShoppingCartItemClick.fragment
                        val productId = shoppingCartItem.productId
                        val oldValue = shoppingCartItem.quantity
                        // The difference is stored on the shared basket view model and then read
                        // back: an old quantity of 5 and a new one of 3 give -2.
                        basketFragment.basketViewModel.quantityChange = newValue - oldValue
                        val quantityChange = basketFragment.basketViewModel.quantityChange
                        if (quantityChange != null) {
                            val change = quantityChange.toInt()
                            // The analytics event carries the changed amount as the item quantity
                            if (change > 0) {
                                shoppingCartItem.quantity = change
                                // Events are logged only while the fragment has a context; the
                                // cart update below runs either way.
                                val context = basketFragment.context
                                if (context != null) {
                                    val bundle = Bundle()
                                    bundle.putString("currency", AnalyticsEvents.currencyCode())
                                    bundle.putDouble("value", shoppingCartItem.price)
                                    bundle.putParcelableArray(
                                        "items",
                                        AnalyticsEvents.toItemBundles(arrayListOf(shoppingCartItem)) as Array<Parcelable>
                                    )
                                    AnalyticsEvents.logEvent(context, "add_to_cart", bundle)
                                }
                            } else {
                                shoppingCartItem.quantity = abs(change)
                                val context = basketFragment.context
                                if (context != null) {
                                    val bundle = Bundle()
                                    bundle.putString("currency", AnalyticsEvents.currencyCode())
                                    bundle.putDouble("value", shoppingCartItem.price)
                                    bundle.putParcelableArray(
                                        "items",
                                        AnalyticsEvents.toItemBundles(arrayListOf(shoppingCartItem)) as Array<Parcelable>
                                    )
                                    AnalyticsEvents.logEvent(context, "remove_from_cart", bundle)
                                }
                            }
                        }
                        val viewModel = basketFragment.basketViewModel
                        val coupons = basketFragment.campaignCodes
                        // An empty reference, typed for a basket response holder, that is handed
                        // to CartUpdateTask.
                        val result = Ref.ObjectRef<DataHolder<GetBasketEntity>?>()
                        // Running in viewModelScope ties the update to the view model's lifetime,
                        // so the update is cancelled when that view model is cleared.
                        viewModel.viewModelScope.launch {
                            CartUpdateTask(result, viewModel, shoppingCartItemId, productId, newValue, coupons).run()
                        }
                    }
                }
            }
            1 -> {
                val productListFragment = item as ProductListFragment
                val request = adapter as ProductsRequest?

                productListFragment.productListViewModel.sortOption = (productListFragment.productListViewModel.sortingOptions?.get(which) as SortingOption?)?.key
                productListFragment.productListViewModel.page = 1

                // The reload path is checked in this order: a size filter reloads the filter
                // options. With brand and color both unset, a Category deeplink or a seller name
                // loads the next page; otherwise the list scrolls to the top and reloads by
                // category or from the start, depending on switchOn. Any brand or color filter
                // loads the next page.
                if (!productListFragment.productListViewModel.sizeName.isNullOrEmpty()) {
                    productListFragment.productListViewModel.loadFilterOptions()
                } else if (productListFragment.productListViewModel.brandName == null && productListFragment.productListViewModel.colorName == null) {
                    if (request?.deeplinkRequestType == "Category") {
                            productListFragment.productListViewModel.loadNextPage()
                    } else if (productListFragment.productListViewModel.sellerName.isNullOrEmpty().not()) {
                        productListFragment.productListViewModel.loadNextPage()
                    } else {
                        // Scrolling is attempted only when the host activity is HomeActivity, and
                        // the fragment's binding is cast to ProductListBinding3 to reach the list
                        // and its go-to-top view.
                        if (productListFragment.requireActivity() is HomeActivity) {
                            productListFragment.productListViewModel.scrollToTop(
                                (productListFragment.requireActivity() as HomeActivity),
                                (productListFragment.binding as ProductListBinding3).recyclerProduct,
                                (productListFragment.binding as ProductListBinding3).goToTop
                            )
                        }
                        if (productListFragment.switchOn) {
                            productListFragment.productListViewModel.setCategoryAndLoad(
                                true,
                                productListFragment.productListViewModel.categoryId
                            )
                        } else {
                            ProductListViewModel.loadInitialProducts(productListFragment.productListViewModel)
                        }
                    }
                } else {
                    productListFragment.productListViewModel.loadNextPage()
                }
                // GlobalScope runs the tracking job independently of the fragment's lifecycle.
                GlobalScope.launch(
                    block = TrackSortingCoroutine(productListFragment, which, null)
                            as suspend CoroutineScope.() -> Unit
                )
            }
            else -> {
                val productListV2Fragment = item as ProductListV2Fragment
                // In this flow the adapter argument carries a Context, which is used only by the
                // tracking job.
                val context = adapter as Context

                productListV2Fragment.listViewModel.sortType = (productListV2Fragment.listViewModel.sortingOptions?.get(which) as SortingOption?)?.key

                productListV2Fragment.loadProducts()

                GlobalScope.launch(
                    block = SortOptionTrackingJob(context, productListV2Fragment, which, null)
                            as suspend CoroutineScope.() -> Unit
                )
            }
        }
    }
}
