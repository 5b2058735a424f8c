/*
 * Function object that opens EvaluationsFragment through the given BaseFragment's pushFragment. It
 * passes hideBottomBar under the ProductDetail_HIDE_BOTTOM_BAR argument key, and the current
 * screen does not stay on the back stack.
 */
package com.belrator.android.base

import android.os.Bundle
import com.belrator.android.ui.profile.evaluations.EvaluationsFragment

/**
 * Değerlendirme listesini açar.
 */
class ShowEvaluationsLambda(
    private val hideBottomBar: Boolean,
    private val fragment: BaseFragment<*, *>
) : () -> Unit {
    override fun invoke() {
        val evaluationsFragment = EvaluationsFragment().apply {
            arguments = Bundle().apply {
                putBoolean(
                    "ProductDetail_HIDE_BOTTOM_BAR",
                    hideBottomBar
                )
            }
        }
        fragment.pushFragment(evaluationsFragment, false)
    }
}
