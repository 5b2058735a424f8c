/*
 * Gives RecyclerView items even spacing in grid, staggered grid and linear layouts, with no outer
 * margins. getItemOffsets takes the column from position or span index and passes grid and
 * staggered cases to computeOffsets. Because reverse is fixed to false, gaps go between columns
 * and above every row except the first.
 */
package app.belneto.ui

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

class SimpleSpacingDecoration(
    val spacing: Int,
    val verticalSpacing: Int,
) : RecyclerView.ItemDecoration() {
    val reverse: Boolean = false

    override fun getItemOffsets(
        outRect: Rect, view: View, parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        val position = parent.getChildAdapterPosition(view) // item position
        if (parent.layoutManager is GridLayoutManager) {
            val layoutManager: GridLayoutManager = parent.layoutManager as GridLayoutManager
            val spanCount: Int = layoutManager.spanCount
            // Derived from position alone, so it matches the on-screen column only while every
            // item spans one column.
            val column = position % spanCount // item column
            computeOffsets(outRect, position, column, spanCount)
        } else if (parent.layoutManager is StaggeredGridLayoutManager) {
            val layoutManager: StaggeredGridLayoutManager =
                parent.layoutManager as StaggeredGridLayoutManager
            val spanCount: Int = layoutManager.spanCount
            // Staggered grids place items by span, so the span index is used instead of position.
            val column = (view.layoutParams as StaggeredGridLayoutManager.LayoutParams).spanIndex
            computeOffsets(outRect, position, column, spanCount)
        } else if (parent.layoutManager is LinearLayoutManager) {
            // Linear lists get spacing on both sides and a top gap on every item except the first.
            outRect.left = spacing
            outRect.right = spacing
            if (reverse) {
                if (position == 0) {
                    // top edge
                    outRect.top = verticalSpacing
                }
                // item bottom
                outRect.bottom = verticalSpacing
            } else {
                if (position > 0) {
                    // item top
                    outRect.top = verticalSpacing
                }
            }
        }
    }

    /**
     * Example with spanCount 2 and spacing 10: column 0 gets left 0 and right 5, and column 1 gets
     * left 5 and right 0, so the gap between them is 10. An odd spacing such as 11 truncates to 5
     * per side, leaving a gap of 10.
     */
    fun computeOffsets(outRect: Rect, position: Int, column: Int, spanCount: Int) {
        if (reverse) {
            // (spanCount - column) * ((1f / spanCount) * spacing)
            outRect.left = (spanCount - column) * spacing / spanCount
            // (column + 1) * ((1f / spanCount) * spacing)
            outRect.right = (column + 1) * spacing / spanCount
            // top edge
            if (position < spanCount) { outRect.top = verticalSpacing }
            // item bottom
            outRect.bottom = verticalSpacing
        } else {
            // column * ((1f / spanCount) * spacing)
            outRect.left = column * spacing / spanCount
            // spacing - (column + 1) * ((1f /    spanCount) * spacing)
            outRect.right = (spanCount - 1 - column) * spacing / spanCount
            // item top
            if (position >= spanCount) { outRect.top = verticalSpacing }
        }
    }
}
