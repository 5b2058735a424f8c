/*
 * Dispatches each click to one of several screen behaviours chosen by the integer kind fixed at
 * construction, with owner and arg cast to whatever that branch expects. The branches cover a
 * snackbar action, comment search and filtering, address field selection, product option
 * callbacks, map directions, quick look loading, campaign coupon product loading, shipping
 * submission, order return validation with navigation, and return reason spinner refresh. Several
 * branches only store a request or selection on a fragment or view model and then launch the real
 * work in that view model's coroutine scope. Any kind outside 0 to 13 runs the return reason
 * branch.
 */
package com.google.android.material.snackbar

import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.navigation.Navigation
import app.addaddress.AddressSheetFragment
import app.core2.BindingViewHolder
import app.campaigns.CampaignCouponAdapter
import app.campaigns.loadCampaignProducts
import app.checkout.deliverypoint.LoadLocationsCoroutine
import app.belneto.ui.BelneToAdapter
import app.belneto.ui.BelneToAdapter2
import app.comments.CommentHeaderHandler
import app.comments.CommentItem
import app.comments.CommentSearcher
import app.comments.CommentsHeader
import app.common.AppUtils
import app.databinding.CampaignCouponBindingBase
import app.databinding.CampaignCouponItemBinding
import app.databinding.ReturnBaseBinding
import app.databinding.QuickLookBinding
import app.databinding.ReturnItemFormBinding
import app.quarovio.QuaroVioAdapter
import app.quarovio.loadProducts
import app.orderreturn.ReturnReasonAdapter
import app.product.ProductAdapter2
import app.product.adapter.ProductListAdapter
import app.productlist.background.productDetailFetch
import app.returnreason.ReasonRefresh
import app.ui.callback.BaseComboBoxItem
import config.ConfigHelper
import com.belrator.android.network.entity.CountryAddressRule
import com.belrator.android.network.model.order.OrderDetail
import com.belrator.android.network.model.order.ReturnItem
import com.belrator.android.network.model.order.ReturnReason
import com.belrator.android.network.model.product.Product
import com.belrator.android.network.model.store.Store
import com.belrator.android.network.request.CampaignProductsRequest
import com.belrator.android.ui.checkout.deliverystore.newdeliveryaddress.NewDeliveryPointFragment
import com.belrator.android.ui.map.MapFragment
import app.quicklook.QuickLookFragment
import com.belrator.android.ui.profile.orderdetail.OrderDetailFragment
import com.belrator.android.ui.profile.orderreturn.OrderReturnFragment
import com.belrator.android.ui.profile.orderreturn.OrderReturnViewModel
import com.belrator.android.ui.profile.orderreturnpayment.OrderReturnPaymentFragment
import com.belrator.android.ui.profile.orderreturnselectcountry.RefundBuyerCountryFragment
import util.ViewUtils
import kotlinx.coroutines.launch
import ro.belrator.global.R
import java.util.regex.Pattern

/** Click listener shared by several screens; [kind] selects which behaviour runs. */
class SharedClickListener(@JvmField val kind: Int, @JvmField val owner: Any?, @JvmField val arg: Any?) : View.OnClickListener {
    /**
     * Casts are unchecked, so a listener built with a kind and objects of the wrong types throws
     * at its first click rather than at construction.
     */
    override fun onClick(view: View) {
        // Kind 0 runs the wrapped listener before dismissing, so that listener still sees the
        // snackbar shown.
        when (kind) {
            // The snackbar's action: the listener runs, then the snackbar is dismissed.
            0 -> {
                (arg as View.OnClickListener).onClick(view)
                (owner as Snackbar).dismiss()
            }
            // Kind 1 tolerates nulls: with no searcher nothing happens, and with no header the
            // search gets a null message.
            1 -> {
                val searcher = owner as CommentSearcher?
                val header = arg as CommentsHeader?
                searcher?.search(header?.message)
            }
            2 -> {
                val handler = owner as CommentHeaderHandler?
                val header = arg as CommentsHeader?
                if (handler != null) {
                    val fragment = handler.fragment
                    if (header != null) {
                        // Toggles the flag on every tap; a null flag stays null and counts as
                        // false below.
                        header.hasEvaluation = header.hasEvaluation?.let { !it }
                    }
                    val hasEvaluation = header?.hasEvaluation == true
                    val items = fragment.items
                    // Both filters keep only CommentItem entries and match case-sensitively
                    // against the header message, a null message acting as "". They differ only on
                    // empty text: with message "" the else branch keeps a comment whose text is ""
                    // while this branch drops it; null text is dropped by both.
                    val filteredList = if (hasEvaluation) {
                        items.filterIsInstance<CommentItem>().filterTo(ArrayList<Any>()) { item ->
                            val text = item.text
                            !text.isNullOrEmpty() && text.contains(header?.message ?: "", false)
                        }
                    } else {
                        items.filterIsInstance<CommentItem>().filterTo(ArrayList<Any>()) { item ->
                            val text = item.text
                            text != null && text.contains(header?.message ?: "", false)
                        }
                    }
                    val localizedStringFromResources =
                        AppUtils.getLocalizedStringFromResources(fragment.resources, R.string.showCommentsOnly)
                    // The filtered list is handed to the fragment together with the localized
                    // showCommentsOnly label.
                    fragment.updateItems(localizedStringFromResources, filteredList)
                }
            }
            3 -> {
                val fragment = owner as NewDeliveryPointFragment
                val rule = arg as CountryAddressRule
                // The 500 ms guard is called before either field index is changed.
                ViewUtils.preventDoubleClick(view, 500L)
                // !! throws when the rule has no entity type id; a missing entry type id is stored
                // as -1.
                fragment.firstFieldIndex = rule.addressEntityTypeId!!
                fragment.secondFieldIndex = rule.addressEntryTypeId ?: -1
                // Null either when the rule has no parent type or when no value has been chosen
                // yet for that parent type; the next check tells the two cases apart.
                val selectedParentId = rule.parentAddressEntityTypeId?.let { id ->
                    fragment.addressModels[id]?.addressEntityId
                }
                // A dependent field whose parent field is still unset posts a prompt naming the
                // parent type and opens nothing.
                if (rule.parentAddressEntityTypeId != null && selectedParentId == null) {
                    fragment.viewModel.eventChannel.postValue(
                        AppUtils.getLocalizedStringFromFragment(
                            fragment,
                            R.string.formatPleaseSelectFirst,
                            ViewUtils.getTypeName(
                                fragment,
                                rule.parentAddressEntityTypeId,
                            ),
                        ),
                    )
                } else if (fragment.deliveryPointBinding().nameSurnameEditText.validate() &&
                    fragment.deliveryPointBinding().phoneEditText.validate()
                ) {
                    // Reached only when the name field validates and then the phone field
                    // validates, since && skips the phone check after a name failure. The lookup
                    // uses firstFieldIndex assigned above, so that assignment must come first.
                    val fieldLiveData = fragment.viewModel.formLiveDatas[fragment.firstFieldIndex] as MutableLiveData<List<BaseComboBoxItem>>
                    // A null or empty option list starts a load; this click then opens no sheet.
                    if (fieldLiveData.value.isNullOrEmpty()) {
                        // Nothing loaded for this field yet, so fetch its options first
                        val viewModel = fragment.viewModel
                        viewModel.viewModelScope.launch {
                            LoadLocationsCoroutine.load(
                                viewModel,
                                selectedParentId,
                                rule.addressEntityTypeId,
                                rule.countryId,
                            )
                        }
                    } else {
                        // The sheet receives the field's live data itself and is shown through the
                        // parent fragment manager.
                        AddressSheetFragment(fieldLiveData).let {
                            it.show(fragment.parentFragmentManager, it.tag)
                        }
                    }
                }
            }
            4 -> {
                val adapter = owner as BelneToAdapter
                val product = arg as Product
                // Kinds 4, 5 and 7 share this shape: a missing model or option id is reported as
                // 0.
                val modelId = product.modelId ?: 0
                adapter.clickHandler.onValuesChanged(modelId, product.optionId ?: 0)
            }
            5 -> {
                val adapter = owner as BelneToAdapter2
                val product = arg as Product
                val modelId = product.modelId ?: 0
                adapter.intPairCallback.onValuesChanged(modelId, product.optionId ?: 0)
            }
            // Here owner is the store and arg the map fragment, the reverse of most branches.
            6 -> (arg as MapFragment).showDirection(owner as Store)
            7 -> {
                val adapter = owner as ProductListAdapter
                val product = arg as Product
                val modelId = product.modelId ?: 0
                adapter.basketListener.onValuesChanged(modelId, product.optionId ?: 0)
            }
            8 -> {
                val adapter = owner as ProductAdapter2
                val product = arg as Product
                val fragment = adapter.analyticsTracker.fragment
                // The product is stored on the fragment first and the ids are read back from it,
                // so the fetch uses the product just tapped.
                fragment.selectedProduct = product
                val listViewModel = fragment.listViewModel
                val modelId = fragment.selectedProduct?.modelId
                val optionId = fragment.selectedProduct?.optionId
                listViewModel.viewModelScope.launch { productDetailFetch(modelId, optionId, listViewModel) }
            }
            9 -> {
                val fragment = owner as QuickLookFragment
                val binding = arg as QuickLookBinding
                // A fallback also runs when binding.viewModel is null, but then every call in the
                // chain is skipped and no load happens; a null product passes null ids.
                val product = fragment.product
                // Prefer the chosen height, then the chosen size, then the model's first size
                fragment.selectedHeight?.let { size ->
                    binding.viewModel?.loadQuickLook(product?.modelId, product?.optionId, size.productId)
                } ?: fragment.selectedSize?.let { sizeSelection ->
                    binding.viewModel?.loadQuickLook(product?.modelId, product?.optionId, sizeSelection.productId)
                } ?: binding.viewModel?.loadQuickLook(
                    product?.modelId,
                    product?.optionId,
                    fragment.productModel?.sizes?.firstOrNull()?.productId,
                )
            }
            10 -> {
                val adapter = owner as CampaignCouponAdapter
                val holder = arg as BindingViewHolder
                // !! throws when the holder's binding has no coupon bound.
                val entity = (holder.binding as CampaignCouponBindingBase).mCampaignCoupon!!
                val fragmentRef = adapter.fragmentRef
                // A new request is built on each tap, so filters from an earlier coupon never
                // carry over; each id is copied only when non-null.
                val campaignProductsRequest = CampaignProductsRequest()
                if (entity.categoryId != null) {
                    campaignProductsRequest.categoryId = entity.categoryId
                }
                if (entity.genderId != null) {
                    campaignProductsRequest.genderId = entity.genderId
                }
                if (entity.productGroupId != null) {
                    campaignProductsRequest.productGroupId = entity.productGroupId
                }
                // tagPage is only a fallback: a coupon with categoryId 12 and a tag page gets just
                // the category filter.
                if (entity.categoryId == null && entity.genderId == null && entity.productGroupId == null) {
                    if (!entity.tagPage.isNullOrEmpty()) {
                        campaignProductsRequest.tagPage = entity.tagPage
                    }
                }
                val fragment = fragmentRef.fragment
                // The request is stored on the list view model before the load is launched with
                // the same object.
                fragment.listViewModel.campaignRequest = campaignProductsRequest
                val viewModel = fragment.listViewModel
                viewModel.viewModelScope.launch { loadCampaignProducts(viewModel, campaignProductsRequest) }
            }
            11 -> {
                val adapter = owner as QuaroVioAdapter
                val holder = arg as BindingViewHolder
                // !! throws when no coupon is bound to this row.
                val couponList = (holder.binding as CampaignCouponItemBinding).coupon!!
                val quaroVioFragment = adapter.fragmentHolder.fragment
                // The id filters are written onto the fragment's shared campaignRequest on every
                // tap, even when null, and tagPage is cleared unless this coupon sets it, so no
                // filter from an earlier coupon remains. campaignName is always overwritten, even
                // with null.
                quaroVioFragment.campaignRequest.categoryId = couponList.categoryId
                quaroVioFragment.campaignRequest.genderId = couponList.genderId
                quaroVioFragment.campaignRequest.productGroupId = couponList.productGroupId
                quaroVioFragment.campaignRequest.tagPage = null
                if (couponList.categoryId == null && couponList.genderId == null && couponList.productGroupId == null) {
                    if (!couponList.tagPage.isNullOrEmpty()) {
                        quaroVioFragment.campaignRequest.tagPage = couponList.tagPage
                    }
                }
                quaroVioFragment.campaignRequest.campaignName = couponList.campaignName
                // The request read back after the writes carries this coupon's filters and name,
                // and is set on the view model before the load starts.
                val campaignRequest = quaroVioFragment.campaignRequest
                quaroVioFragment.viewModel.request = campaignRequest
                val viewModel = quaroVioFragment.viewModel
                viewModel.viewModelScope.launch { loadProducts(viewModel, campaignRequest) }
            }
            12 -> {
                val orderDetail = owner as OrderDetail
                val orderDetailFragment = arg as OrderDetailFragment
                // Guarded for 1000 ms, twice the delay used by the address branch.
                ViewUtils.preventDoubleClick(view, 1000L)
                // Only the first shipping entry is submitted; an empty shipping list makes the
                // click do nothing.
                orderDetail.shippingList.getOrNull(0)?.let {
                    orderDetailFragment.submitShippingRequest(it)
                }
            }
            13 -> {
                val fragment = owner as OrderReturnFragment
                val bundle = arg as Bundle
                ViewUtils.preventDoubleClick(view, 1000L)
                val returnAdapter = fragment.orderReturnViewModel.adapter
                // Selected items come from the adapter's view model, while the reason text checks
                // below walk fragment.orderReturnViewModel.returnItems, selected or not.
                val arrayList = ArrayList<ReturnItem>()
                for (item in (returnAdapter.viewModel as OrderReturnViewModel).returnItems) {
                    if (item.selected) {
                        arrayList.add(item)
                    }
                }
                // Selected items still at reasonId 0; any such item blocks submission further
                // down.
                val arrayList2 = arrayList.filter { it.reasonId == 0 }
                // Missing settings or profile page give 0, which skips the return method check.
                val geoBlockingType =
                    ConfigHelper.getPageSettings(fragment.requireContext())?.profilePage?.geoBlockingType ?: 0
                // Checks run in a fixed order and each failure shows one message and returns:
                // return method, reason text, empty selection, unset reason. For example, nothing
                // selected plus a reasonId 4 item with no text reports the missing text, not the
                // empty selection.
                if (geoBlockingType > 0 && fragment.isSubmitting && fragment.returnMethodIndex == 0) {
                    (fragment.binding as ReturnBaseBinding).slideDownMessageView.show(
                        AppUtils.getLocalizedStringFromFragment(
                            fragment,
                            R.string.selectReturnMethod,
                        ),
                        1,
                    )
                    return
                }

                for (item in fragment.orderReturnViewModel.returnItems) {
                    if (item.customerReturnReason.isNullOrEmpty()) {
                        // Only reasonId 4 requires free text; empty or null text stops here.
                        if (item.reasonId == 4) {
                            (fragment.binding as ReturnBaseBinding).slideDownMessageView.show(
                                AppUtils.getLocalizedStringFromFragment(
                                    fragment,
                                    R.string.pleaseEnterReturnReason,
                                ),
                                1,
                            )
                            return
                        }
                    }
                    // The whole text must be 5 to 250 characters from the listed letters,
                    // whitespace and punctuation; the pattern is compiled again for each item. A
                    // null reason becomes the four-character text "null" and fails, but a failure
                    // only blocks items with reasonId 4.
                    val matches = Pattern.compile("^[a-zA-ZçÇğĞıİöÖşŞüÜ\\s!@#\$%^&*()-=_+{}\\[\\]|\\\\:;\"'<>,.?]{5,250}$")
                        .matcher(item.customerReturnReason.toString()).matches()
                    if (!matches && item.reasonId == 4) {
                        (fragment.binding as ReturnBaseBinding).slideDownMessageView.show(
                            AppUtils.getLocalizedStringFromFragment(
                                fragment,
                                R.string.orderReturnErrorMessage,
                            ),
                            1,
                        )
                        return
                    }
                }

                // Reached only after every item passed the text checks.
                if (arrayList.isEmpty()) {
                    (fragment.binding as ReturnBaseBinding).slideDownMessageView.show(
                        AppUtils.getLocalizedStringFromFragment(
                            fragment,
                            R.string.orderReturnMessage,
                        ),
                        1,
                    )
                    return
                } else if (arrayList2.isNotEmpty()) {
                    (fragment.binding as ReturnBaseBinding).slideDownMessageView.show(
                        AppUtils.getLocalizedStringFromFragment(
                            fragment,
                            R.string.chooseRefundReason,
                        ),
                        1,
                    )
                    return
                }

                // Optional values are written only when present, so a missing order id leaves
                // ORDER_ID out of the bundle instead of writing 0. The bundle is the one passed in
                // as arg, so keys from an earlier tap remain in it.
                val orderId = fragment.orderId
                if (orderId != null) {
                    bundle.putInt("ORDER_ID", orderId.toInt())
                }
                val orderNumber = fragment.orderNumber
                if (orderNumber != null) {
                    bundle.putString("ORDER_NUMBER", orderNumber)
                }
                val orderEmail = fragment.orderEmail
                if (orderEmail != null) {
                    bundle.putString("ORDER_EMAIL", orderEmail)
                }
                // RETURN_ITEMS holds only the selected items; RETURN_METHOD_ID is written on every
                // successful submit.
                bundle.putSerializable("RETURN_ITEMS", arrayList)
                bundle.putInt("RETURN_METHOD_ID", fragment.returnMethodIndex)
                // Missing settings or order page count as false and lead to the payment screen.
                val isRefundBuyerListActive =
                    ConfigHelper.getPageSettings(fragment.requireContext())?.orderPage?.isRefundBuyerListActive == true
                if (isRefundBuyerListActive) {
                    RefundBuyerCountryFragment()
                    Navigation.findNavController(fragment.requireActivity(), R.id.navHostFragment)
                        .navigate(R.id.action_orderReturnFragment_to_refundBuyerCountryFragment, bundle)
                } else {
                    Navigation.findNavController(fragment.requireActivity(), R.id.navHostFragment)
                        .navigate(R.id.action_orderReturnFragment_to_orderReturnPaymentFragment, bundle)
                    OrderReturnPaymentFragment()
                }
            }
            else -> {
                // Catches every kind other than 0 to 13.
                val adapter = owner as ReturnReasonAdapter
                val holder = arg as BindingViewHolder
                val itemList = adapter.addressList
                // The list is cleared and refilled in place, keeping the same list object; a null
                // reasonName adds the text "null".
                itemList.clear()
                for (reason in adapter.reasons as List<ReturnReason>) {
                    itemList.add(reason.reasonName.toString())
                }
                val binding = holder.binding as ReturnItemFormBinding
                (binding.sizeSpinner.adapter as ArrayAdapter<String>).notifyDataSetChanged()
                // post queues the refresh on the spinner's message queue, so it runs after this
                // click handler has returned.
                binding.sizeSpinner.post(ReasonRefresh(holder, 1))
            }
        }
    }
}
