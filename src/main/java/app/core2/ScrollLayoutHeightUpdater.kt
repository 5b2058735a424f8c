/*
 * Animator listener that writes each animated integer into a ConstraintLayout's height;
 * reassigning layoutParams makes the layout measure again. Both mode branches run the same code.
 */
package app.core2

import android.animation.ValueAnimator
import androidx.constraintlayout.widget.ConstraintLayout

object ScrollLayoutHeightUpdater {

    class ByView(private val mode: Int, private val layout: ConstraintLayout) : ValueAnimator.AnimatorUpdateListener {
        override fun onAnimationUpdate(animator: ValueAnimator) {
            when (mode) {
                0 -> {
                    // animatedValue must be an Int, so the animator has to be built with ofInt; a
                    // float animator would fail this cast.
                    val h = animator.animatedValue as Int
                    val lp = layout.layoutParams
                    lp.height = h
                    layout.layoutParams = lp
                }
                else -> {
                    val h = animator.animatedValue as Int
                    val lp = layout.layoutParams
                    lp.height = h
                    layout.layoutParams = lp
                }
            }
        }
    }
}
