package com.belrator.android.ui.profile.orderreturn

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.viewbinding.ViewBinding
import app.analytics.AnalyticsEvents
import app.ui.callback.NavigationClickListener
import combobox.ComboBoxCallbacks
import com.google.android.material.snackbar.a_2
import com.belrator.android.base.BaseViewModel
import com.belrator.android.base.FragmentEventObserver
import config.ConfigHelper
import app.findbody.ResultDispatcher
import app.common.getLocalizedStringFromView
import coroutines.CoroutineLauncher
import app.guestcheckout.listeners.LiveDataCallback
import orderreturn.BaseHiltFragment
import orderreturn.LoadOrderByIdCoroutine
import orderreturn.LoadOrderByNumberCoroutine
import ro.belrator.global.R

class OrderReturnFragment : BaseHiltFragment() {
    companion object {
        const val DEFAULT_VALUE = 0
    }

    var orderId: Int? = null
    var orderNumber: String? = null
    var orderEmail: String? = null
    var returnMethodIndex = 0
    var isSubmitting = false

    /**
     * Scoped to the activity, so this view model and its loaded order outlive this fragment and
     * are shared with any fragment in the same activity that requests it this way.
     */
    private val orderReturnViewModel: OrderReturnViewModel by viewModels({ requireActivity() })

    override val getLayoutId: Int = R.layout.order_return_fragment
    override fun getViewModel(): BaseViewModel = orderReturnViewModel

    override fun init(viewBinding: ViewBinding, savedInstanceState: Bundle?) {
        AnalyticsEvents.sendPageView(requireContext())
        AnalyticsEvents.logScreenView(requireContext(),"OrderReturnFragment")
        // Missing page settings or a null geoBlockingType count as 0; the return-method combo box
        // is set up only for a positive value.
        if ((ConfigHelper.getPageSettings(
                requireContext()
            )?.profilePage?.geoBlockingType ?: DEFAULT_VALUE) > DEFAULT_VALUE) {
            binding.returnMethodComboBox.apply {
                placeHolder =
                    getLocalizedStringFromView(R.string.pleaseSelectReturnMethod)
                required = true
                returnMethodIndex = DEFAULT_VALUE
                setCallbacks(ComboBoxCallbacks(this@OrderReturnFragment, 1))
            }
        }
        // Bundle.getInt gives 0 for a missing key, so orderId is null only when there are no
        // arguments at all.
        orderId = arguments?.getInt("ORDER_ID")
        orderNumber = arguments?.getString("ORDER_NUMBER")
        orderEmail = arguments?.getString("ORDER_EMAIL")
        // Coroutines are started in the view model's scope with the default context and start mode (mask 3).
        if (orderNumber.isNullOrEmpty()) {
            // An empty order number counts as absent and falls back to loading by id.
            orderId?.let {
                CoroutineLauncher.launch(
                    orderReturnViewModel.viewModelScope,
                    null,
                    LoadOrderByIdCoroutine(orderReturnViewModel, it, null),
                    3
                )
            }
        } else {
            // Local copies let the mutable properties be smart-cast to non-null; if either value
            // is null nothing is loaded.
            val email = orderEmail
            val number = orderNumber
            if (email != null && number != null) {
                CoroutineLauncher.launch(
                    orderReturnViewModel.viewModelScope,
                    null,
                    LoadOrderByNumberCoroutine(orderReturnViewModel, number, email, null),
                    3
                )
            }
        }
        orderReturnViewModel.stepLiveData.observe(
            viewLifecycleOwner, LiveDataCallback(26, ResultDispatcher(this, 10))
        )
        orderReturnViewModel.resultLiveData.observe(viewLifecycleOwner, FragmentEventObserver(this, 18))
        val bundle = Bundle()
        binding.continueButton.setOnClickListener(a_2(13, this, bundle))
        binding.backButton.setOnClickListener(NavigationClickListener(7))
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
