package app.ui.spinner

import app.core2.BindingViewHolder
import app.databinding.ReturnItemFormBinding

/** Opens the return-reason drop-down of a return item row; kind tells the row forms apart. */
class SpinnerRunnable(private val holder: BindingViewHolder, private val kind: Int) : Runnable {
    override fun run() {
        (holder.binding as ReturnItemFormBinding).reasonSpinner.performClick()
    }
}
