package com.belrator.android.base

import androidx.lifecycle.Observer

/** Shows the fragment's loading dialog while its view model is loading and dismisses it after. */
class NewLifecycleEventObserver(private val fragment: BaseDialogFragment3<*, *>, private val kind: Int) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        // Shown only when not already added: two overlapping requests each report true.
        if (value) {
            if (!fragment.helperState.isAdded) {
                val manager = fragment.requireActivity().supportFragmentManager
                fragment.helperState.show(manager, "LOADING_DIALOG_TAG")
                manager.executePendingTransactions()
            }
        }
        else fragment.helperState.dismiss()
    }
}
