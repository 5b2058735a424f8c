/*
 * Routes a fragment result Bundle to one of three screens, acting only when the bundle carries
 * Activity.RESULT_OK. For the two product-list screens, it restores sort, price range, filters and
 * either category or search text from the serialized last successful request. It then resets
 * paging to 1 and launches a reload on the view model's scope. For the account-deletion screen it
 * shows a slide-down message. The suppression lets the class extend kotlin.jvm.internal.Lambda, so
 * one instance serves both as a FragmentResultListener and as a (String, Bundle) function, and
 * both paths end in handleResult.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.productlist.background

import android.app.Activity
import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import androidx.lifecycle.viewModelScope
import com.belrator.android.network.request.BaseRequest
import com.belrator.android.network.request.CampaignProductsRequest
import com.belrator.android.network.request.ProductsRequest
import com.belrator.android.network.request.SearchProductsRequest
import com.belrator.android.ui.productlist.ProductListFragment
import com.belrator.android.ui.productlist.ProductListV2Fragment
import com.belrator.android.ui.productlist.ProductListV2ViewModel
import com.belrator.android.ui.productlist.ProductListViewModel
import com.belrator.android.ui.profile.deleteaccount.DeleteAccountFragment
import app.databinding.DeleteAccountFragmentBinding
import app.common.AppUtils
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.launch
import ro.belrator.global.R
import util.BundleUtil
import util.ViewUtils

/**
 * kind fixes what target is cast to: 0 ProductListFragment, 1 ProductListV2Fragment, any other
 * value DeleteAccountFragment. A mismatched pair throws ClassCastException.
 */
class ResultHandlerLambda(
    private val target: Any,
    private val kind: Int,
) : Lambda<Unit>(2), Function2<String, Bundle, Unit>, FragmentResultListener {

    fun handleResult(bundle: Bundle, requestKey: String) {
        when (kind) {
            0 -> {
                val target = target as ProductListFragment
                val model: ProductListViewModel = target.productListViewModel
                // Bundle.getInt returns 0 for a missing key while RESULT_OK is -1, so a bundle
                // without this flag does nothing.
                if (bundle.getInt("FILTER_RESULT_KEY") == Activity.RESULT_OK) {
                    // Deserializes whichever BaseRequest subtype was stored, and the when below
                    // dispatches on its runtime type.
                    val lastSuccessfulRequest = ViewUtils.getSerializable(
                        BaseRequest::class.java,
                        bundle,
                        "LAST_SUCCESSFUL_REQUEST",
                    )
                    target.isDiscounted = bundle.getBoolean("IS_DISCOUNTED")
                    when (lastSuccessfulRequest) {
                        is SearchProductsRequest -> {
                            // Resetting page to 1 makes the launched load start again from the
                            // first page with the restored criteria.
                            model.page = 1
                            model.sortOption = lastSuccessfulRequest.sort
                            model.minPrice = lastSuccessfulRequest.minPrice
                            model.maxPrice = lastSuccessfulRequest.maxPrice
                            model.filters =
                                lastSuccessfulRequest.filters
                            model.searchQuery =
                                (lastSuccessfulRequest).searchText
                            model.viewModelScope.launch { model.loadPage() }
                        }

                        else -> {
                            // as? yields null for any other subtype or a missing request. Every
                            // field below then becomes null, and because null != 0 the first
                            // category branch runs, setting categoryId to null.
                            val req = lastSuccessfulRequest as? ProductsRequest
                            model.page = 1
                            model.sortOption = req?.sort
                            model.minPrice = req?.minPrice
                            model.maxPrice = req?.maxPrice
                            model.filters = req?.filters
                            // When categoryId is exactly 0, the subcategory id from eventData is
                            // taken instead.
                            if (req?.categoryId != 0) {
                                model.categoryId = req?.categoryId
                            } else {
                                model.categoryId = req?.eventData?.subCategoryId
                            }

                            // Category deeplinks, brand or color listings and campaign mode all
                            // reload through productListLoader with the same arguments. Only the
                            // remaining case runs ProductsLoad, passing the request's discount
                            // flags with null read as false.
                            if (req?.deeplinkRequestType == "Category") {
                                model.viewModelScope.launch { productListLoader(model, true, false) }
                            } else if (model.brandName != null || model.colorName != null) {
                                model.viewModelScope.launch { productListLoader(model, true, false) }
                            } else {
                                when {
                                    model.isCampaignMode -> {
                                        model.viewModelScope.launch { productListLoader(model, true, false) }
                                    }

                                    else -> {
                                        model.viewModelScope.launch {
                                            ProductsLoad(
                                                model,
                                                req?.filterDiscountedProducts ?: false,
                                                req?.filterDiscountedProductsJustSelected ?: false,
                                            ).run()
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // The stored selected_filters bundle is cleared only when the restored filters
                    // are non-empty. requireContext throws if the fragment is no longer attached.
                    if (model.filters.isNullOrEmpty().not()) {
                        BundleUtil.clearBundle(
                            target.requireContext(),
                            "selected_filters",
                            Bundle(),
                        )
                    }
                }
            }

            // Same flow for the V2 screen, but state goes into ProductListV2ViewModel. The
            // category lands in cachedCategoryId, and reloads go through productsLoader, refresh
            // or loadPage.
            1 -> {
                val target = target as ProductListV2Fragment
                val model: ProductListV2ViewModel = target.listViewModel
                if (bundle.getInt("FILTER_RESULT_KEY") == Activity.RESULT_OK) {
                    val lastSuccessfulRequest = ViewUtils.getSerializable(
                        BaseRequest::class.java,
                        bundle,
                        "LAST_SUCCESSFUL_REQUEST",
                    )
                    target.isDiscounted = bundle.getBoolean("IS_DISCOUNTED")
                    when (lastSuccessfulRequest) {
                        is SearchProductsRequest -> {
                            model.page = 1
                            model.sortType = lastSuccessfulRequest.sort
                            model.minPrice = lastSuccessfulRequest.minPrice
                            model.maxPrice = lastSuccessfulRequest.maxPrice
                            model.filters =
                                lastSuccessfulRequest.filters
                            model.searchQuery =
                                (lastSuccessfulRequest).searchText
                            // Search requests reload through productsLoader alone, and the
                            // request's discount flags are not read here.
                            model.viewModelScope.launch { productsLoader(model) }
                        }

                        is CampaignProductsRequest -> {
                            model.page = 1
                            model.sortType = lastSuccessfulRequest.sort
                            model.minPrice = lastSuccessfulRequest.minPrice
                            model.maxPrice = lastSuccessfulRequest.maxPrice
                            model.filters =
                                lastSuccessfulRequest.filters
                            if (lastSuccessfulRequest.categoryId != 0) {
                                model.cachedCategoryId = lastSuccessfulRequest.categoryId
                            }
                            model.viewModelScope.launch {
                                model.refresh(
                                    lastSuccessfulRequest.filterDiscountedProducts ?: false,
                                    lastSuccessfulRequest.filterDiscountedProductsJustSelected
                                        ?: false,
                                )
                            }
                        }

                        else -> {
                            val req = lastSuccessfulRequest as? ProductsRequest
                            model.page = 1
                            model.sortType = req?.sort
                            model.minPrice = req?.minPrice
                            model.maxPrice = req?.maxPrice
                            model.filters = req?.filters
                            if (req?.categoryId != 0) {
                                model.cachedCategoryId = req?.categoryId
                            } else {
                                model.cachedCategoryId = req?.eventData?.subCategoryId
                            }

                            // Mirrors the first screen's dispatch: the three special cases call
                            // loadPage(true, false), and the remaining case calls refresh.
                            if (req?.deeplinkRequestType == "Category") {
                                model.viewModelScope.launch { model.loadPage(true, false) }
                            } else if (model.brandName != null || model.colorName != null) {
                                model.viewModelScope.launch { model.loadPage(true, false) }
                            } else {
                                when {
                                    model.isCampaignMode -> {
                                        model.viewModelScope.launch { model.loadPage(true, false) }
                                    }

                                    else -> {
                                        model.viewModelScope.launch {
                                            model.refresh(
                                                req?.filterDiscountedProducts ?: false,
                                                req?.filterDiscountedProductsJustSelected
                                                    ?: false,
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                    if (model.filters.isNullOrEmpty().not()) {
                        // Unlike the first branch, this uses the nullable context, so a detached
                        // fragment skips clearing instead of throwing.
                        target.context?.let {
                            BundleUtil.clearBundle(
                                it,
                                "selected_filters",
                                Bundle(),
                            )
                        }
                    }
                }
            }

            else -> {
                val target = target as DeleteAccountFragment
                // Only RESULT_OK under DELETE_ACCOUNT_BUNDLE shows the localized passwordRenewMail
                // text. binding is cast to DeleteAccountFragmentBinding to reach
                // slideDownMessageView.
                if (bundle.getInt("DELETE_ACCOUNT_BUNDLE") == Activity.RESULT_OK) {
                    (target.binding as DeleteAccountFragmentBinding).slideDownMessageView.show(
                        AppUtils.getLocalizedStringFromFragment(target, R.string.passwordRenewMail),
                        2,
                    )
                }
            }
        }
    }

    /**
     * Both entry points swap their arguments to match handleResult's bundle-first order.
     */
    override fun onFragmentResult(requestKey: String, result: Bundle) = handleResult(result, requestKey)

    /**
     * Function2 entry point: p1 is the request key and p2 the result bundle, following the
     * declared type parameters.
     */
    override fun invoke(p1: String, p2: Bundle) {
        handleResult(p2, p1)
    }
}
