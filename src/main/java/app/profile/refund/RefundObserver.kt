/*
 * Reacts to the refund screen's LiveData results, each instance handling one kind: a finished
 * order returns to home and opens its detail, bank account lists refresh the fragment's items, and
 * a non-empty bank list opens the IBAN dialog for editing.
 */
package app.profile.refund

import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.navigation.Navigation
import app.form.AddIbanDialogFragment
import com.belrator.android.network.entity.DeleteIbanEntity
import com.belrator.android.network.model.order.OrderDetail
import app.ui.callback.BaseComboBoxItem
import com.belrator.android.ui.profile.refundamount.RefundAmoundFragment
import ro.belrator.global.R

// Observes the refund screen's results; kind selects which result is handled.
class RefundObserver(private val fragment: RefundAmoundFragment, private val kind: Int) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                // The value is only cast, not read; the stack is popped down to homeFragment,
                // which stays, so going back from order detail lands on home.
                value as OrderDetail?
                val bundle = Bundle()
                bundle.putInt("ORDER_ID", fragment.orderId ?: 0)
                val navController = Navigation.findNavController(fragment.requireActivity(), R.id.navHostFragment)
                navController.popBackStack(R.id.homeFragment, false)
                Navigation.findNavController(fragment.requireActivity(), R.id.navHostFragment)
                    .navigate(R.id.action_global_orderDetailFragment, bundle)
            }
            1 -> {
                value as ArrayList<*>?
                fragment.updateItems(value)
            }
            2 -> {
                // A delete result refreshes the items with the bank list it carries; a null value
                // fails the non-null cast.
                value as DeleteIbanEntity
                fragment.updateItems(value.bankList)
            }
            else -> {
                // A null or empty list does nothing; otherwise the banks are set on selectBank,
                // which is passed under SELECT_BANK with IS_UPDATE true.
                if (!(value as List<*>?).isNullOrEmpty()) {
                    val bundle = Bundle()
                    @Suppress("UNCHECKED_CAST")
                    fragment.selectBank.setBankList(value as ArrayList<BaseComboBoxItem>)
                    bundle.putSerializable("SELECT_BANK", fragment.selectBank)
                    bundle.putBoolean("IS_UPDATE", true)
                    val addIbanDialogFragment = AddIbanDialogFragment()
                    addIbanDialogFragment.callback = fragment
                    addIbanDialogFragment.arguments = bundle
                    addIbanDialogFragment.showNow(fragment.parentFragmentManager, "")
                }
            }
        }
    }
}
