/*
 * Moves the slide-down container of a SlideDownMessageView by writing each animated integer value
 * into its top margin. It must be attached to a ValueAnimator that produces Int values, since the
 * cast throws otherwise.
 */
package app.ui.callback

import android.animation.ValueAnimator
import android.widget.FrameLayout
import android.widget.RelativeLayout
import com.belrator.android.ui.component.SlideDownMessageView
import ro.belrator.global.R

class SlideDownAnimationListener(
    private val slideDownView: SlideDownMessageView,
    private val mode: Int
) : ValueAnimator.AnimatorUpdateListener {

    // Both modes move the slide-down container to the animated top margin.
    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        when (mode) {
            0 -> {
                // The layoutParams are reassigned after being changed because that assignment
                // makes the view request a new layout. Changing topMargin alone would not move the
                // view on screen.
                val value = valueAnimator.animatedValue as Int
                val frameParams: FrameLayout.LayoutParams =
                    (slideDownView.findViewById<RelativeLayout>(R.id.slideDown)!!
                        .layoutParams as FrameLayout.LayoutParams).also {
                        it.topMargin = value
                    }

                slideDownView.findViewById<RelativeLayout>(R.id.slideDown)!!
                    .layoutParams = frameParams
            }

            else -> {
                // Every mode other than 0 runs the same steps as mode 0.
                val value = valueAnimator.animatedValue as Int
                val frameParams: FrameLayout.LayoutParams =
                    (slideDownView.findViewById<RelativeLayout>(R.id.slideDown)!!
                        .layoutParams as FrameLayout.LayoutParams).also {
                        it.topMargin = value
                    }

                slideDownView.findViewById<RelativeLayout>(R.id.slideDown)!!
                    .layoutParams = frameParams
            }
        }
    }
}
