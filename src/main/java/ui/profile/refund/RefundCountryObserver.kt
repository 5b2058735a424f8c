/*
 * Handles the values the refund buyer country screen observes, with one class serving several
 * observers chosen by index. Kind 0 fills the spinner with buyer countries, and kind 1 opens the
 * return payment screen when the extension answer reports status 200. Any other kind shows the
 * blank-input error. Each kind casts its value to a fixed type, so a value of another type fails
 * with a cast exception.
 */
package ui.profile.refund

import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import androidx.navigation.Navigation
import app.core2.TypedValue2
import app.databinding.RefundCountryBinding
import com.belrator.android.network.response.RefundBuyerListResponse
import com.belrator.android.network.response.ReturnExtensionResponse
import com.belrator.android.ui.profile.orderreturnselectcountry.RefundBuyerCountryFragment
import kotlin.jvm.internal.Lambda
import ro.belrator.global.R

/**
 * Arity 1 and the function type let an instance stand wherever a one-argument observer callback is
 * expected.
 */
class RefundCountryObserver(
    private val fragment: RefundBuyerCountryFragment,
    private val index: Int,
) : Lambda<Unit>(1), (Any?) -> Unit {
    // index picks the observed value: 0 buyer list, 1 return extension result, otherwise input state
    override fun invoke(data: Any?) {
        when (index) {
            0 -> {
                val response = data as RefundBuyerListResponse
                val arrayList = arrayListOf<String>()
                // A null buyer list leaves the spinner with an empty adapter. Each country goes
                // through a string template, so a null country still yields an entry.
                response.customerRefundBuyerList?.forEach {
                    arrayList.add("${it.country}")
                }
                (fragment.binding as RefundCountryBinding).spinner.setAdapter(
                    ArrayAdapter(
                        fragment.requireContext(), android.R.layout.simple_list_item_1, arrayList
                    )
                )
            }

            1 -> {
                // Any other code, or a null status, leaves the user on this screen.
                if ((data as ReturnExtensionResponse).status?.code == 200) {
                    navigateToPayment()
                }
            }

            else -> {
                val state = data as TypedValue2
                // Only BLANK_INPUT acts: the field gets its error background and the state's value
                // becomes the visible message. Other types change nothing.
                when (state.type) {
                    BLANK_INPUT -> {
                        val binding = fragment.binding as RefundCountryBinding
                        binding.editText.setBackgroundResource(R.drawable.bg_edittext_error)
                        binding.descriptionText.text = state.value
                        binding.descriptionText.visibility = View.VISIBLE
                    }
                    else -> {}
                }
            }
        }
    }

    /** Opens the return payment screen with the order and the items to return. */
    fun navigateToPayment() {
        // Null values are left out of the bundle rather than stored, while the return items are
        // always added.
        val bundle = Bundle().apply {
            fragment.refundViewModel.countryId?.let { putInt("ORDER_ID", it) }
            fragment.refundViewModel.countryName?.let {
                putString(
                    "ORDER_NUMBER", it
                )
            }
            fragment.refundViewModel.countryCode?.let {
                putString(
                    "ORDER_EMAIL", it
                )
            }
            fragment.refundViewModel.selectedIndex?.let { putInt("RETURN_METHOD_ID", it) }
            putSerializable("RETURN_ITEMS", fragment.returnItems)
        }
        Navigation.findNavController(fragment.requireActivity(), R.id.navHostFragment)
            .navigate(R.id.action_refundBuyerCountryFragment_to_orderReturnPaymentFragment, bundle)
    }

    companion object {
        /** The TypedValue2 type of an empty national number, as the screen's binding posts it. */
        const val BLANK_INPUT = 3
    }
}
