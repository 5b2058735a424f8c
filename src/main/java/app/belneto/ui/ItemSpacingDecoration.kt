/*
 * Computes item offsets for grid, staggered grid and linear RecyclerView layouts, splitting
 * horizontal spacing across columns so that the gap between neighbours equals spacing.
 * getItemOffsets finds the item's column from the layout manager and passes grid and staggered
 * cases to computeOffsets, where mode picks which side of each cell takes the larger share. With
 * reverse fixed to false, rows after the first get a top gap and no bottom gap is set.
 */
package app.belneto.ui

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

/**
 * Modes 0 and 1 mirror each other; any other mode leaves left and right at the zero that super
 * set.
 */
class ItemSpacingDecoration(
    val spacing: Int,
    val verticalSpacing: Int,
    val mode: Int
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
            // When the view has no adapter position, the column comes from its span index instead
            // of position modulo spanCount.
            val column = if (position == RecyclerView.NO_POSITION) {
                (view.layoutParams as GridLayoutManager.LayoutParams).spanIndex
            } else {
                // Position modulo spanCount matches the real column only while every item takes
                // exactly one span.
                position % spanCount
            } // item column
            computeOffsets(outRect, position, column, spanCount)
        } else if (parent.layoutManager is StaggeredGridLayoutManager) {
            val layoutManager: StaggeredGridLayoutManager =
                parent.layoutManager as StaggeredGridLayoutManager
            val spanCount: Int = layoutManager.spanCount
            // Staggered grids place items by span, so the span index is used directly.
            val column = (view.layoutParams as StaggeredGridLayoutManager.LayoutParams).spanIndex
            computeOffsets(outRect, position, column, spanCount)
        } else if (parent.layoutManager is LinearLayoutManager) {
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
                // Every item after the first gets a top gap; the first sits flush with the top.
                if (position > 0) {
                    // item top
                    outRect.top = verticalSpacing
                }
            }
        }
    }

    fun computeOffsets(outRect: Rect, position: Int, column: Int, spanCount: Int) {
        if (reverse) {
            if (mode == 0) {
                // (spanCount - column) * ((1f / spanCount) * spacing)
                outRect.left = (spanCount - column) * spacing / spanCount
                // (column + 1) * ((1f / spanCount) * spacing)
                outRect.right = (column + 1) * spacing / spanCount
            } else if (mode == 1) {
                // (column + 1) * ((1f / spanCount) * spacing)
                outRect.left = (column + 1) * spacing / spanCount
                // (spanCount - column) * ((1f / spanCount) * spacing)
                outRect.right = (spanCount - column) * spacing / spanCount
            }
            if (position < spanCount) {
                // top edge
                outRect.top = verticalSpacing
            }
            // item bottom
            outRect.bottom = verticalSpacing
        } else {
            // Example with spanCount 3, spacing 12 and mode 0: column 0 gets left 0 and right 8,
            // column 1 gets left 4 and right 4, column 2 gets left 8 and right 0. Each
            // neighbouring pair adds up to 12 and the outer edges stay 0; mode 1 swaps the sides.
            if (mode == 0) {
                // column * ((1f / spanCount) * spacing)
                outRect.left = column * spacing / spanCount
                // spacing - (column + 1) * ((1f /    spanCount) * spacing)
                outRect.right = (spanCount - 1 - column) * spacing / spanCount
            } else if (mode == 1) {
                // (spanCount - 1 - column) * ((1f / spanCount) * spacing)
                outRect.left = (spanCount - 1 - column) * spacing / spanCount
                // (column) * ((1f    / spanCount) * spacing)
                outRect.right = column * spacing / spanCount
            }
            // Only rows after the first get a top gap; NO_POSITION (-1) is below spanCount, so
            // such a view gets none.
            if (position >= spanCount) {
                // item top
                outRect.top = verticalSpacing
            }
        }
    }
}
