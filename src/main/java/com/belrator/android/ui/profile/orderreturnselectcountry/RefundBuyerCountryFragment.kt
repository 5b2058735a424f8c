/*
 * Drives a refund country selection screen. Arguments are copied into a fragment-scoped view
 * model, LiveData observers and view listeners are wired through adapter classes, and a refund
 * buyer load starts in the view model's coroutine scope. Each adapter gets this fragment plus an
 * index that picks its action.
 */
package com.belrator.android.ui.profile.orderreturnselectcountry

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import androidx.viewbinding.ViewBinding
import com.belrator.android.base.BaseViewModel
import app.databinding.RefundCountryBinding
import kotlinx.coroutines.launch
import app.ui.callback.SpinnerSelectionListener
import refund.BaseFragment
import ui.profile.refund.ClickListenerAdapter
import ui.profile.refund.RefundCountryObserver
import ui.profile.refund.loadRefundBuyers
import ro.belrator.global.R
import app.addaddress.FragmentTextWatcher

class RefundBuyerCountryFragment :BaseFragment<RefundCountryBinding>() {
    override val getLayoutId: Int
        get() = R.layout.fragment_refund_buyer_country

    override fun getViewModel(): BaseViewModel = refundViewModel



    /**
     * Null when arguments are missing or RETURN_ITEMS is not an ArrayList, because the safe cast
     * yields null instead of throwing.
     */
    var returnItems: ArrayList<*>? = null


    override fun init(viewBinding: ViewBinding, savedInstanceState: Bundle?) {
         // When arguments are present, a missing int key reads as 0, so countryId and
         // selectedIndex are null only when arguments itself is null.
         refundViewModel.countryId = arguments?.getInt("ORDER_ID")
         refundViewModel.countryName = arguments?.getString("ORDER_NUMBER")
         refundViewModel.countryCode = arguments?.getString("ORDER_EMAIL")
         refundViewModel.selectedIndex = arguments?.getInt("RETURN_METHOD_ID")
         returnItems = arguments?.getSerializable("RETURN_ITEMS") as? ArrayList<*>
         // Bound to viewLifecycleOwner, so these observers stop receiving updates once the
         // fragment's view is destroyed.
         refundViewModel.countriesLiveData.observe(viewLifecycleOwner, Observer(RefundCountryObserver(this, 0)))
         refundViewModel.eventLiveData.observe(viewLifecycleOwner, Observer(RefundCountryObserver(this, 1)))
         refundViewModel.anyErrorMessage.observe(viewLifecycleOwner, Observer(RefundCountryObserver(this, 2)))
         binding.spinner.onItemSelectedListener = SpinnerSelectionListener(this, 2)
         binding.semiBoldText.setOnClickListener  (ClickListenerAdapter(this, 0))
         binding.editText.addTextChangedListener(FragmentTextWatcher(this, 2))
         binding.titleText.setOnClickListener ( ClickListenerAdapter(this, 1))
         binding.image.setOnClickListener  (ClickListenerAdapter(this, 2))
         val viewModel = refundViewModel
         // Runs in viewModelScope, so the load keeps going until the view model is cleared, not
         // just until the view goes away.
         viewModel.viewModelScope.launch { viewModel.loadRefundBuyers() }
    }

    val refundViewModel: RefundBuyerCountryViewModel by viewModels()

    companion object {
         @JvmStatic
         fun getBindingFrom(fragment: RefundBuyerCountryFragment): RefundCountryBinding {
            return fragment.binding
        }

         const val DEFAULT_INT = 0

    }

}
