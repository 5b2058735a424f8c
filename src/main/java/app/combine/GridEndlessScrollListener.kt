/*
 * Endless scroll listener for grid lists that remembers which screen created it. Each constructor
 * accepts one fragment class, hands the layout manager to EndlessScrollListener as a
 * GridLayoutManager and records a type code for that screen.
 */
package app.combine

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.productlist.background.EndlessScrollListener
import androidx.fragment.app.Fragment
import com.belrator.android.ui.combine.CombineListFragment
import com.belrator.android.ui.favorite.FavoriteFragment
import com.belrator.android.ui.productlist.ProductListFragment
import com.belrator.android.ui.productlist.ProductListV2Fragment

class GridEndlessScrollListener : EndlessScrollListener {

    val fragment: Fragment
    /**
     * 0 for CombineListFragment, 1 for FavoriteFragment, 2 for ProductListFragment and 3 for
     * ProductListV2Fragment.
     */
    val type: Int

    /**
     * The cast throws ClassCastException if a non-grid layout manager is passed, and the same
     * holds for every constructor.
     */
    constructor(fragment: CombineListFragment, layout: RecyclerView.LayoutManager) : super(layout as GridLayoutManager) {
        this.fragment = fragment
        this.type = 0
    }

    constructor(fragment: FavoriteFragment, layout: RecyclerView.LayoutManager) : super(layout as GridLayoutManager) {
        this.fragment = fragment
        this.type = 1
    }

    constructor(fragment: ProductListFragment, layout: RecyclerView.LayoutManager) : super(layout as GridLayoutManager) {
        this.fragment = fragment
        this.type = 2
    }

    constructor(fragment: ProductListV2Fragment, layout: RecyclerView.LayoutManager) : super(layout as GridLayoutManager) {
        this.fragment = fragment
        this.type = 3
    }
}
