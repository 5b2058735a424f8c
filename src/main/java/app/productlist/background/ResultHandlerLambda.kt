@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.productlist.background

import android.app.Activity
import android.os.Bundle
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
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.internal.SafeCollector
import kotlinx.coroutines.internal.ScopeCoroutine
import kotlinx.coroutines.launch
import ro.belrator.global.R
import util.BundleUtil
import util.ViewUtils

/**
 * kind fixes what target is cast to: 0 ProductListFragment, 1 ProductListV2Fragment, 2
 * DeleteAccountFragment, and any other value a SafeCollector for the context check. A mismatched
 * pair throws ClassCastException.
 */
class ResultHandlerLambda(
    private val kind: Int,
    private val target: Any,
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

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
                                        val model: ProductListViewModel = target.viewModel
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
                                        val model: ProductListV2ViewModel = target.viewModel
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

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (kind) {
            // Result callbacks pass the request key first and the bundle second.
            0, 1, 2 -> {
                handleResult(p2 as Bundle, p1 as String)
                Unit
            }

            else -> {
                // Counts context elements and checks that emissions come from the collecting coroutine
                var count = (p1 as Number).toInt()
                val element = p2 as CoroutineContext.Element
                val key = element.key
                val collectElement = (target as SafeCollector<*>).collectContext[key]
                // For the Job element, walk up from the emitting job through ScopeCoroutine
                // parents until the collector's job is reached.
                if (key === Job.Key) {
                    val collectJob = collectElement as Job?
                    var emissionParentJob: Job? = element as Job?
                    while (true) {
                        if (emissionParentJob == null) {
                            break
                        }
                        // Reaching the collector's job, or any job that is not a ScopeCoroutine,
                        // ends the walk.
                        if (emissionParentJob === collectJob || emissionParentJob !is ScopeCoroutine<*>) {
                            break
                        }
                        val parentHandle = emissionParentJob.parentHandle
                        if (parentHandle != null) {
                            emissionParentJob = parentHandle.parent
                            continue
                        }
                        // A job with no parent handle means the top was reached without meeting
                        // the collector's job.
                        emissionParentJob = null
                    }
                    // The emission must come from the collector's own job or from scope wrappers
                    // under it; otherwise it throws.
                    if (emissionParentJob !== collectJob) {
                        throw IllegalStateException(
                            "Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of " +
                                emissionParentJob + ", expected child of " + collectJob +
                                ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'"
                        )
                    }
                    // The Job counts as a matched element only when the collecting context has
                    // one.
                    return if (collectJob != null) count + 1 else count
                }
                // Any mismatch drops count to Int.MIN_VALUE. Later increments keep it negative,
                // e.g. Int.MIN_VALUE + 3, so it can never equal a real element count.
                if (element !== collectElement) {
                    count = Int.MIN_VALUE
                } else {
                    count++
                }
                count
            }
        }
    }
}
