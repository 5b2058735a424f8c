/*
 * Positions or hides the spotlight overlay on the product detail screen. Kind 0 shows the bottom
 * layout and places the spotlight at the rating layout's screen position, raised by 25dp. Any
 * other kind hands the spotlight view to the fragment's hideSizeInfo.
 */
package app.productdetail

import kotlinx.android.synthetic.main.product_detail_fragment.*

import android.view.View
import android.view.ViewGroup
import com.belrator.android.ui.productdetail.ProductDetailFragment
import kotlin.math.ceil

class SpotlightLayoutRunnable(private val fragment: ProductDetailFragment, private val kind: Int) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                val defaultShareWidth =
                    ceil((25 * fragment.requireContext().resources.displayMetrics.density).toDouble()).toInt()
                fragment.binding.bottomLayout.visibility = View.VISIBLE
                val location = IntArray(2)
                // location receives the rating layout's x and y on screen. These are used directly
                // as the spotlight's left and top margins.
                fragment.binding.ratingLayout.getLocationOnScreen(location)
                val params =
                    fragment.discoverBodySpotlightLayout.layoutParams as ViewGroup.MarginLayoutParams
                params.leftMargin = location[0]
                params.topMargin = location[1] - defaultShareWidth
                fragment.discoverBodySpotlightLayout.layoutParams = params
            }
            else -> {
                fragment.hideSizeInfo(fragment.discoverBodySpotlightLayout)
            }
        }
    }
}
