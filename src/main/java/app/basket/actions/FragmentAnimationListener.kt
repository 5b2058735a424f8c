/*
 * Applies each frame of a ValueAnimator to a view, where caseId picks both the target type and the
 * value type. Cases 0 and 2 expect Float values and set a guideline percent on the basket or
 * order-detail binding. Case 1 and the default case expect Int values and set a layout height, on
 * the checkout summary layout and on a FrameLayout respectively. BasketObserver uses case 0.
 */
package app.basket.actions

import android.animation.ValueAnimator
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import app.databinding.FragmentBasketBinding
import app.databinding.OrderDetailBindingBase
import com.belrator.android.ui.basket.BasketFragment
import com.belrator.android.ui.checkout.CheckoutFragment
import com.belrator.android.ui.profile.orderdetail.OrderDetailFragment
import ro.belrator.global.R

class FragmentAnimationListener(
    val target: Any,
    val caseId: Int
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (caseId) {
            0 -> {
                val target = target as BasketFragment

                // A Float from ValueAnimator.ofFloat; an ofInt animator here would throw
                // ClassCastException.
                val guidelinePercent = animation.animatedValue as Float
                (target.binding as FragmentBasketBinding).guideline.setGuidelinePercent(guidelinePercent)
            }
            1 -> {
                val target = target as CheckoutFragment
                val value = animation.animatedValue as Int
                val layoutParams =
                    target.view!!.findViewById<ConstraintLayout>(R.id.summaryCollapsingLayout)
                        .layoutParams

                // The params object is reassigned to the view after the change, so the new height
                // takes effect.
                layoutParams.height = value
                target.view!!.findViewById<ConstraintLayout>(R.id.summaryCollapsingLayout).layoutParams =
                    layoutParams
            }
            2 -> {
                val target = target as OrderDetailFragment
                val value = animation.animatedValue as Float
                (target.binding as OrderDetailBindingBase).guideline.setGuidelinePercent(value)
            }
            else -> {
                // Any caseId other than 0 to 2 lands here and requires a FrameLayout target.
                val target = target as FrameLayout
                val value = animation.animatedValue as Int
                val layoutParams = target.layoutParams
                layoutParams.height = value
                target.layoutParams = layoutParams
            }
        }
    }
}
