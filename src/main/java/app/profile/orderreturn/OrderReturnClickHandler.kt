/*
 * Handles clicks for the order return payment screen, with the constructor index choosing the
 * action. Index 0 packs the fragment's return data into a bundle, goes to the refund amount screen
 * or the return confirmation screen, and logs a "create_return" analytics event. Index 1 acts as
 * the back button. Any other index animates the summary section open or closed, with a target
 * height based on screen height and on which summary rows are visible.
 */
package app.profile.orderreturn

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Point
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.Navigation
import app.analytics.AnalyticsEvents
import app.core2.ScrollLayoutHeightUpdater
import app.databinding.BaseSectionBinding
import util.ViewUtils
import com.belrator.android.network.model.order.ReturnItem
import com.belrator.android.ui.profile.orderlist.OrderListFragment
import com.belrator.android.ui.profile.orderreturnpayment.OrderReturnPaymentFragment
import ro.belrator.global.R

/**
 * Several views can share this class, each with its own index; f must still be attached when a
 * click arrives, because requireActivity and requireContext are called on it.
 */
class OrderReturnClickHandler(
    private val f: OrderReturnPaymentFragment,
    private val index: Int
) : View.OnClickListener {


    override fun onClick(view: View) {
        when (index) {
            0 -> {
                ViewUtils.preventDoubleClick(view, 1000L)

                val bundle = Bundle()
                // Set before the bundle checks, so it is raised even when the bundle stays empty.
                OrderListFragment.needsReload = true
                val orderId = f.orderId
                // The bundle is filled only when orderId and returnItems are both present;
                // orderNumber, orderEmail and returnMethodId are then force-unwrapped, so all
                // three must be set too, or the click throws. Otherwise navigation goes ahead with
                // an empty bundle.
                if (orderId != null && f.returnItems != null) {
                    bundle.putInt("ORDER_ID", orderId)
                    bundle.putString("ORDER_NUMBER", f.orderNumber!!)
                    bundle.putString("ORDER_EMAIL", f.orderEmail!!)
                    // putSerializable needs a Serializable, so returnItems must be an ArrayList at
                    // runtime for this cast to succeed.
                    bundle.putSerializable("RETURN_ITEMS", f.returnItems as ArrayList<ReturnItem>)

                    bundle.putSerializable("SIMULATION_RESULT", f.simulationOrder)
                    bundle.putString("LCW_MONEY_URL", f.simulationOrder?.briroDexUrl)
                    bundle.putInt("RETURN_METHOD_ID", f.returnMethodId!!)
                }
                // The refund amount screen is shown only when the simulation says a refund choice
                // is required; a null simulationOrder takes the else path.
                if (f.simulationOrder?.isRefundChoiceRequired == true) {
                    Navigation.findNavController(view).navigate(
                        R.id.action_orderReturnPaymentFragment_to_refundAmoundFragment,
                        bundle
                    )
                } else {
                    // Pops back to homeFragment and keeps it, so the confirmation screen sits
                    // directly above home on the back stack.
                    Navigation.findNavController(view).popBackStack(R.id.homeFragment, false)
                    Navigation.findNavController(view).navigate(
                        R.id.action_global_orderReturnConfirmFragment,
                        bundle
                    )
                }

                val context = f.context
                // The "order_number" analytics parameter carries the numeric orderId. Missing
                // values are left out of the params, and no event is logged without a context.
                val orderNumber = f.orderId
                val quantity = f.returnItems?.size
                if (context != null) {
                    val param = Bundle()

                    if (orderNumber != null) {
                        param.putInt("order_number", orderNumber)
                    }
                    if (quantity != null) {
                        param.putInt("product_quantity", quantity)
                    }

                    AnalyticsEvents.logEvent(context, "create_return", param)
                }
            }
            1 -> {
                f.requireActivity().onBackPressed()
            }
            else -> {
                // Reads the full display height in pixels to size the expanded summary.
                val wm = f.requireContext().getSystemService(Context.WINDOW_SERVICE) as WindowManager

                val display = wm.defaultDisplay
                val size = Point()

                display.getSize(size)

                val height = size.y
                val line1: Int

                // Expanded summary height depends on the screen height
                if (height > 2000) {
                    // Example: height 2400 gives 2400 / 18 = 133, height 1920 gives 1920 / 14 =
                    // 137, and height 1000 gives 1000 / 5 = 200. The result is later passed to
                    // dpToPx as a dp value.
                    line1 = height / 18
                } else if (height in 1101..2000) {
                    line1 = height / 14
                } else {
                    line1 = height / 5
                }

                val subViewItem = (f.binding as BaseSectionBinding).constraintLayout
                    .findViewById<RelativeLayout>(R.id.returnCargoFeeLayout)
                val alfa = subViewItem.visibility


                val subViewItem1 = (f.binding as BaseSectionBinding).constraintLayout
                    .findViewById<RelativeLayout>(R.id.subTotalLayout)
                val alfa1 = subViewItem1.visibility

                val summaryContent = (f.binding as BaseSectionBinding).constraintLayout
                    .findViewById<ConstraintLayout>(R.id.summaryCollapsingLayout)
                var valueAnimator: ValueAnimator
                // A height of 0 means the summary is collapsed. It expands to line1 dp when both
                // the cargo fee row and the subtotal row are visible, and to 120 dp otherwise. An
                // open summary shrinks from its current height to 0.
                if (summaryContent.height == 0) {

                    if (alfa == View.VISIBLE && alfa1 == View.VISIBLE) {
                        valueAnimator = ValueAnimator.ofInt(0, ViewUtils.dpToPx(line1))
                    } else {
                        valueAnimator = ValueAnimator.ofInt(0, ViewUtils.dpToPx(120))
                    }

                } else {
                    valueAnimator = ValueAnimator.ofInt(summaryContent.height, 0)
                }
                // Each animated height goes to ScrollLayoutHeightUpdater.ByView for summaryContent
                // over 500 ms.
                valueAnimator.addUpdateListener(ScrollLayoutHeightUpdater.ByView(1, summaryContent))
                valueAnimator.duration = 500
                valueAnimator.start()

            }
        }
    }
}
