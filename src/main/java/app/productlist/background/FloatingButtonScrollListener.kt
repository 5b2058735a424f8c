/*
 * Shows or hides a filter bar and a second list while a list scrolls, and controls a scroll-to-top
 * button. onScrolled stores the latest vertical delta in viewModel.unusedCount.
 * onScrollStateChanged reads that delta when a fling starts settling: a positive delta (scrolling
 * down) hides both views, and a negative one shows them again.
 */
package app.productlist.background

import android.view.View
import android.widget.ImageButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belrator.android.ui.productlist.ProductListV2ViewModel

class FloatingButtonScrollListener(
        val viewModel: ProductListV2ViewModel,
        val scrollTopButton: ImageButton,
        filterLayout: ConstraintLayout,
        recyclerView: RecyclerView
) : RecyclerView.OnScrollListener() {

    val filterLayout: View = filterLayout
    val recyclerView: View = recyclerView
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        if (newState == RecyclerView.SCROLL_STATE_SETTLING) {
            if (viewModel.unusedCount > 0) {
                if (filterLayout.visibility != View.GONE) {
                    filterLayout.visibility = View.GONE
                    this.recyclerView.visibility = View.GONE
                }
            } else if (viewModel.unusedCount < 0) {
                if (filterLayout.visibility != View.VISIBLE) {
                    filterLayout.visibility = View.VISIBLE
                    // The second list reappears only if it has an adapter; the filter bar is shown
                    // either way.
                    if ((this.recyclerView as? RecyclerView)?.adapter != null) {
                        this.recyclerView.visibility = View.VISIBLE
                    }
                }
            }
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        viewModel.unusedCount = dy
        // Any downward move, or an upward move while the button is already shown, makes the button
        // visible.
        if (dy > 0 || dy < 0 && scrollTopButton.isShown) {
            scrollTopButton.visibility = View.VISIBLE
        }
        val linearLayoutManager = recyclerView.layoutManager as LinearLayoutManager
        // Checked after the step above, so whenever the first item is visible the button ends up
        // hidden, whatever the scroll direction.
        if (linearLayoutManager.findFirstVisibleItemPosition() == 0) {
            scrollTopButton.visibility = View.INVISIBLE
        }
    }
}
