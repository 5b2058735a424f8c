package com.belrator.android.base

import androidx.lifecycle.Observer

/** Shows the fragment's loading dialog while its view model is loading and dismisses it after. */
class NewLifecycleEventObserver(private val fragment: BaseDialogFragment3<*, *>, private val kind: Int) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        // A dialog that is shown, or whose show is still pending, already has a fragment manager:
        // two overlapping requests each report true, and a false before any show closes nothing.
        if (value) { if (fragment.helperState.fragmentManager == null) fragment.helperState.show(fragment.requireActivity().supportFragmentManager, "LOADING_DIALOG_TAG") }
        else if (fragment.helperState.fragmentManager != null) fragment.helperState.dismiss()
    }
}
