/*
 * Sets up an order tracking form. It logs analytics on entry, observes the view model's error and
 * tracking events, and wires the send button, the back button and the two input fields to listener
 * classes selected by index. The order number field switches to right-to-left text for one country
 * and culture pair.
 */
package com.belrator.android.ui.profile.ordertrack

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBinding
import app.analytics.AnalyticsEvents
import config.ConfigHelper
import app.databinding.FragmentOrderTrackBinding
import ro.belrator.global.R
import app.ordertrack.HiltBaseFragment
import app.ordertrack.OrderTrackClickListener
import app.ordertrack.OrderTrackFocusListener
import app.ordertrack.OrderTrackObserver

class OrderTrackFragment : HiltBaseFragment<OrderTrackViewModel, FragmentOrderTrackBinding>(){
    /**
     * Returns the fragment-scoped orderTrackViewModel, so the base class and this fragment share
     * one view model instance.
     */
    override val viewModel: OrderTrackViewModel
        get() = orderTrackViewModel
    private val orderTrackViewModel: OrderTrackViewModel by viewModels()
    override val getLayoutId: Int
        get() = R.layout.order_track_fragment

    override fun init(viewBinding: ViewBinding, savedInstanceState: Bundle?) {
        val context = requireContext()
        // Analytics are sent before any observer or listener is attached.
        AnalyticsEvents.sendPageView(context)
        AnalyticsEvents.logScreenView(requireContext(), "OrderTrackFragment")
        orderTrackViewModel.errorEvent.observe(viewLifecycleOwner, OrderTrackObserver(this, 0))
        orderTrackViewModel.trackingEvent.observe(viewLifecycleOwner, OrderTrackObserver(this, 1))
        with(binding) {
            // The index passed to each listener selects its action, so 0 and 1 must stay paired
            // with these views (0 is back, as OrderTrackClickListener reads it).
            btnSend.setOnClickListener(OrderTrackClickListener(this@OrderTrackFragment, 1))
            // Focus index 0 belongs to the order number field and index 1 to the email field.
            edtOrderNo.onFocusChangeListener = OrderTrackFocusListener(this@OrderTrackFragment, 0)
            edtEmail.onFocusChangeListener = OrderTrackFocusListener(this@OrderTrackFragment, 1)
            ivBack.setOnClickListener(OrderTrackClickListener(this@OrderTrackFragment, 0))
            // Arabic (ar-EG) input is laid out right to left for config id "8"
            if(ConfigHelper.getCountryId(requireContext()) == "8")
            {
                // Both checks must match, and only the order number field changes; the email field
                // keeps its default text direction.
                if( ConfigHelper.getCulture(requireContext()) == "ar-EG")
                {
                    edtOrderNo.textDirection= View.TEXT_DIRECTION_RTL
                }
            }
        }
    }

    companion object {
        const val DEFAULT_INT = 0
    }
}
