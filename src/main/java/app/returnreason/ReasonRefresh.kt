package app.returnreason

import app.core2.BindingViewHolder
import app.databinding.ReturnItemFormBinding

/**
 * Posted after a return line's reason names are refilled: kind 1 opens that line's reason picker,
 * so the refreshed names show at once.
 */
class ReasonRefresh(private val holder: BindingViewHolder, private val kind: Int) : Runnable {
    override fun run() {
        if (kind == 1) {
            (holder.binding as ReturnItemFormBinding).sizeSpinner.performClick()
        }
    }
}
