/*
 * Scroll listener whose behaviour depends on kind. For 0 it treats target as an ImageButton and
 * toggles its visibility. For any other value it treats target as an OrderListFragment and
 * triggers loading of the next order page. Both branches read positions from a
 * LinearLayoutManager, so any other layout manager throws ClassCastException.
 */
package app.productlist.background

import android.view.View
import android.widget.ImageButton
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belrator.android.ui.profile.orderlist.OrderListFragment
import com.belrator.android.ui.profile.orderlist.orderPageLoad
import kotlinx.coroutines.launch

class ListScrollListener(private val kind: Int, private val target: Any) :
    RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        when (kind) {
            0 -> {
                val contactAdd = target as ImageButton
                // && binds tighter than ||, so this reads dy > 0 || (dy < 0 && isShown); the check
                // below still hides the button at the first item.
                if (dy > 0 || dy < 0 && contactAdd.isShown) {
                    contactAdd.visibility = View.VISIBLE
                }
                if ((recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition() == 0) {
                    contactAdd.visibility = View.INVISIBLE
                }
            }

            else -> {
                super.onScrolled(recyclerView, dx, dy)
                val target = target as OrderListFragment
                target.pageNumber = target.getOrderListViewModel().pageIndex
                // Loads only while hasMorePages is false, the last item is visible and the adapter
                // holds fewer items than pageNumber. Setting hasMorePages to true afterwards keeps
                // later scrolls from firing while it stays true.
                if (!target.hasMorePages && (recyclerView.layoutManager as LinearLayoutManager).findLastVisibleItemPosition() == target.orderAdapter.itemCount - 1 && target.orderAdapter.itemCount < target.pageNumber) {
                    // nextPage is incremented even when the order list is empty and no load is
                    // launched.
                    val newPageNumber = ++target.nextPage
                    if (target.getOrderListViewModel().orders.value.isNullOrEmpty().not()) {
                        target.getOrderListViewModel().let {
                            it.viewModelScope.launch {
                                it.orderPageLoad(newPageNumber, target.pageSize)
                            }
                        }
                    }
                    target.hasMorePages = true
                }
            }
        }
    }
}
