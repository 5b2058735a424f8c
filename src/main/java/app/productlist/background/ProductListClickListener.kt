/*
 * Handles clicks on the product list screen according to action: 0 scrolls the list to the top,
 * and any other value navigates back.
 */
package app.productlist.background

import android.view.View
import app.databinding.ProductListBinding3
import util.ViewUtils
import com.belrator.android.ui.HomeActivity
import com.belrator.android.ui.productlist.ProductListFragment
import com.belrator.android.ui.search.SearchWithSpeechActivity

class ProductListClickListener(
    val holder: ProductListFragment,
    val action: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (action) {
            0 -> {
                val requireActivity1 = holder.requireActivity()
                // scrollToTop receives the concrete activity type, so only HomeActivity and
                // SearchWithSpeechActivity hosts scroll. Any other host gets only the double-click
                // guard.
                if (requireActivity1 is HomeActivity) {
                    holder.productListViewModel.scrollToTop(
                        holder.requireActivity() as HomeActivity,
                        (holder.binding as ProductListBinding3).recyclerProduct,
                        (holder.binding as ProductListBinding3).goToTop
                    )
                }
                else if (requireActivity1 is SearchWithSpeechActivity) {
                    holder.productListViewModel.scrollToTop(
                        (holder.requireActivity() as SearchWithSpeechActivity),
                        (holder.binding as ProductListBinding3).recyclerProduct,
                        (holder.binding as ProductListBinding3).goToTop
                    )
                }
                // Runs for every host under action 0 and guards the clicked view against a quick
                // repeat click.
                ViewUtils.preventDoubleClick(v, 1000L)
            }
            else -> {
                // Goes through the activity's back dispatcher, so registered back callbacks run
                // before the default back action.
                holder.requireActivity().onBackPressedDispatcher.onBackPressed()
            }
        }
    }
}
