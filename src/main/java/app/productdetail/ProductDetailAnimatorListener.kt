/*
 * Slides the review section by applying each animated value as its top margin. Kind 0 only moves
 * the section. Any other kind also sets hasPendingSize on the fragment at every frame where layout
 * params exist.
 */
package app.productdetail

import android.animation.ValueAnimator
import androidx.constraintlayout.widget.ConstraintLayout
import com.belrator.android.ui.productdetail.ProductDetailFragment

class ProductDetailAnimatorListener(private val fragment: ProductDetailFragment, private val kind: Int) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        when (kind) {
            0 -> {
                // The animator must produce Int values, for example from ValueAnimator.ofInt, or
                // this cast throws.
                val topMargin = valueAnimator.animatedValue as Int
                val params =
                    fragment.binding.reviewSection.root.layoutParams as ConstraintLayout.LayoutParams?
                if (params != null) {
                    params.topMargin = topMargin
                    // Reassigning layoutParams makes the view request a new layout. Mutating the
                    // object alone would not move it.
                    fragment.binding.reviewSection.root.layoutParams = params
                }
            }
            else -> {
                val topMargin = valueAnimator.animatedValue as Int
                val params =
                    fragment.binding.reviewSection.root.layoutParams as ConstraintLayout.LayoutParams?
                if (params != null) {
                    params.topMargin = topMargin
                    fragment.binding.reviewSection.root.layoutParams = params
                    fragment.hasPendingSize = true
                }
            }
        }
    }
}
