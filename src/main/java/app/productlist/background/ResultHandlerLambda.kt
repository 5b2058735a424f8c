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

    /**
     * requestKey is not read; only the bundle decides what happens.
     */
    fun handleResult(bundle: Bundle, requestKey: String) {
        when (kind) {
            0 -> {
                val target = target as ProductListFragment
                // Only an OK result applies the returned request; any other result leaves the view
                // model untouched.
                if (bundle.getInt("FILTER_RESULT_KEY") == Activity.RESULT_OK) {
                    val lastSuccessfulRequest = ViewUtils.getSerializable(
                        BaseRequest::class.java,
                        bundle,
                        "LAST_SUCCESSFUL_REQUEST",
                    )
                    target.isDiscounted = bundle.getBoolean("IS_DISCOUNTED")
                    // A null or unrecognised request falls to the else branch, where req is null
                    // and sort, prices and filters are reset to null.
                    when (lastSuccessfulRequest) {
                        is SearchProductsRequest -> {
                            target.viewModel.page = 1
                            target.viewModel.sortOption = lastSuccessfulRequest.sort
                            target.viewModel.minPrice = lastSuccessfulRequest.minPrice
                            target.viewModel.maxPrice = lastSuccessfulRequest.maxPrice
                            target.viewModel.filters =
                                lastSuccessfulRequest.filters
                            target.viewModel.searchQuery =
                                (lastSuccessfulRequest).searchText
                            target.viewModel.refreshSearchPage()
                        }

                        else -> {
                            val req = lastSuccessfulRequest as? ProductsRequest
                            target.viewModel.page = 1
                            target.viewModel.sortOption = req?.sort
                            target.viewModel.minPrice = req?.minPrice
                            target.viewModel.maxPrice = req?.maxPrice
                            target.viewModel.filters = req?.filters
                            // This is also true when req is null, so categoryId becomes null then.
                            // A zero id falls back to the event data's category.
                            if (req?.categoryId != 0) {
                                target.viewModel.categoryId = req?.categoryId
                            } else {
                                target.viewModel.categoryId = req?.eventData?.categoryId
                            }

                            // Category deeplinks, brand or colour lists and campaign lists all
                            // reload through refreshPage. Only a plain list reloads with the
                            // discount flags.
                            if (req?.deeplinkRequestType == "Category") {
                                target.viewModel.refreshPage()
                            } else if (target.viewModel.brandName != null || target.viewModel.colorName != null) {
                                target.viewModel.refreshPage()
                            } else {
                                when {
                                    target.viewModel.campaignFilter.isNullOrEmpty().not() -> {
                                        target.viewModel.refreshPage()
                                    }

                                    else -> {
                                        val model: ProductListViewModel = target.productListViewModel
                                        // The load runs in the view model's scope rather than the
                                        // fragment's.
                                        model.viewModelScope.launch {
                                            model.loadFilteredProducts(
                                                req?.filterDiscountedProducts ?: false,
                                                req?.filterDiscountedProductsJustSelected ?: false,
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // The stored "selected_filters" bundle is cleared only when the applied
                    // request carries filters.
                    if (target.viewModel.filters.isNullOrEmpty().not()) {
                        BundleUtil.clearBundle(
                            target.requireContext(),
                            "selected_filters",
                            Bundle(),
                        )
                    }
                }
            }

            1 -> {
                val target = target as ProductListV2Fragment
                if (bundle.getInt("FILTER_RESULT_KEY") == Activity.RESULT_OK) {
                    val lastSuccessfulRequest = ViewUtils.getSerializable(
                        BaseRequest::class.java,
                        bundle,
                        "LAST_SUCCESSFUL_REQUEST",
                    )
                    target.isDiscounted = bundle.getBoolean("IS_DISCOUNTED")
                    when (lastSuccessfulRequest) {
                        is SearchProductsRequest -> {
                            target.viewModel.page = 1
                            target.viewModel.sortOption = lastSuccessfulRequest.sort
                            target.viewModel.minPrice = lastSuccessfulRequest.minPrice
                            target.viewModel.maxPrice = lastSuccessfulRequest.maxPrice
                            target.viewModel.filters =
                                lastSuccessfulRequest.filters
                            target.viewModel.searchQuery =
                                (lastSuccessfulRequest).searchText
                            target.viewModel.refreshSearchPage()
                        }

                        is CampaignProductsRequest -> {
                            target.viewModel.page = 1
                            target.viewModel.sortOption = lastSuccessfulRequest.sort
                            target.viewModel.minPrice = lastSuccessfulRequest.minPrice
                            target.viewModel.maxPrice = lastSuccessfulRequest.maxPrice
                            target.viewModel.filters =
                                lastSuccessfulRequest.filters
                            // A zero category id keeps the categoryId already set on the view
                            // model.
                            if (lastSuccessfulRequest.categoryId != 0) {
                                target.viewModel.categoryId = lastSuccessfulRequest.categoryId
                            }
                            target.viewModel.refreshCampaignPage(
                                lastSuccessfulRequest.filterDiscountedProducts ?: false,
                                lastSuccessfulRequest.filterDiscountedProductsJustSelected
                                    ?: false,
                            )
                        }

                        else -> {
                            val req = lastSuccessfulRequest as? ProductsRequest
                            target.viewModel.page = 1
                            target.viewModel.sortOption = req?.sort
                            target.viewModel.minPrice = req?.minPrice
                            target.viewModel.maxPrice = req?.maxPrice
                            target.viewModel.filters = req?.filters
                            if (req?.categoryId != 0) {
                                target.viewModel.categoryId = req?.categoryId
                            } else {
                                target.viewModel.categoryId = req?.eventData?.categoryId
                            }

                            if (req?.deeplinkRequestType == "Category") {
                                target.viewModel.refreshPage()
                            } else if (target.viewModel.brandName != null || target.viewModel.colorName != null) {
                                target.viewModel.refreshPage()
                            } else {
                                when {
                                    target.viewModel.campaignFilter.isNullOrEmpty().not() -> {
                                        target.viewModel.refreshPage()
                                    }

                                    else -> {
                                        val model: ProductListV2ViewModel = target.listViewModel
                                        model.refreshFilteredPage(
                                            req?.filterDiscountedProducts ?: false,
                                            req?.filterDiscountedProductsJustSelected
                                                ?: false,
                                        )
                                    }
                                }
                            }
                        }
                    }
                    if (target.viewModel.filters.isNullOrEmpty().not()) {
                        // Uses the nullable context, so a detached fragment skips the clear
                        // instead of throwing as requireContext would.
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
                if (bundle.getInt("DELETE_ACCOUNT_BUNDLE") == Activity.RESULT_OK) {
                    (target.binding as DeleteAccountFragmentBinding).slideDownMessageView.show(
                        AppUtils.getLocalizedStringFromFragment(target, R.string.passwordRenewMail),
                        2,
                    )
                }
            }
        }
    }

    override fun onFragmentResult(requestKey: String, result: Bundle) = handleResult(result, requestKey)

    // Result callbacks pass the request key first and the bundle second.
    override fun invoke(p1: String, p2: Bundle) {
        handleResult(p2, p1)
    }
}
