/*
 * Sets spacing offsets on RecyclerView items for grid, staggered grid and linear layouts.
 * getItemOffsets finds the item's column in a way that depends on the layout manager and sends
 * grid and staggered cases to computeOffsets, which splits horizontal spacing by column and adds
 * vertical gaps. Because reverse is fixed to true, only two effective columns exist and item 0 of
 * a grid gets no offsets.
 */
package app.belneto.ui

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

/**
 * includeEdge chooses between outer margins with a gap under every item, and inner gaps only with
 * a gap above every item.
 */
class EdgeSpacingDecoration(
    val spacing: Int,
    val verticalSpacing: Int,
    val includeEdge: Boolean
) : RecyclerView.ItemDecoration() {
    val reverse: Boolean = true

    override fun getItemOffsets(
        outRect: Rect, view: View, parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        val position = parent.getChildAdapterPosition(view) // item position
        if (parent.layoutManager is GridLayoutManager) {
            val layoutManager: GridLayoutManager = parent.layoutManager as GridLayoutManager
            val spanCount: Int = layoutManager.spanCount
            val column = position % spanCount // item column
            // Item 0 of a grid keeps the all-zero offsets that super set.
            if (reverse && position == 0) return
            computeOffsets(outRect, position, column, spanCount)
        } else if (parent.layoutManager is StaggeredGridLayoutManager) {
            val layoutManager: StaggeredGridLayoutManager =
                parent.layoutManager as StaggeredGridLayoutManager
            val spanCount: Int = layoutManager.spanCount
            // Shifting the span index by one turns span 0 into column 1, which maps to effective
            // column 0, the same as grid position 1; with spanCount 2, span 1 becomes column 0 and
            // maps to effective column 1.
            val column = ((view.layoutParams as StaggeredGridLayoutManager.LayoutParams).spanIndex + 1) % spanCount
            computeOffsets(outRect, position, column, spanCount)
        } else if (parent.layoutManager is LinearLayoutManager) {
            // Linear lists ignore columns: both sides get spacing, and includeEdge decides whether
            // gaps go below every item plus above the first, or only above items after the first.
            outRect.left = spacing
            outRect.right = spacing
            if (includeEdge) {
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

    // with reverse, column 1 counts as column 0 and every other column as column 1
    fun computeOffsets(outRect: Rect, position: Int, column: Int, spanCount: Int) {
        // Example with spanCount 2 and spacing 16: effective column 0 gets left 32/2 = 16 and
        // right 8, and effective column 1 gets left 8 and right 16, so the inner gap is 16.
        // Integer division truncates, so spacing 15 gives 7 rather than 7.5.
        if (includeEdge) {
            // (spanCount - column) * ((1f / spanCount) * spacing)
            outRect.left = (spanCount - (if (reverse) if (column == 1) 0 else 1 else column)) * spacing / spanCount
            // (column + 1) * ((1f / spanCount) * spacing)
            outRect.right =
                ((if (reverse) if (column == 1) 0 else 1 else column) + 1) * spacing / spanCount
            // Positions 1 and 2 are treated as the first row below item 0, so only they get the
            // top gap.
            if (position == 1 || position == 2) {
                // top edge
                outRect.top = verticalSpacing
            }
            // item bottom
            outRect.bottom = verticalSpacing
        } else {
            // column * ((1f / spanCount) * spacing)
            outRect.left = (if (reverse) if (column == 1) 0 else 1 else column) * spacing / spanCount
            // spacing - (column + 1) * ((1f /    spanCount) * spacing)
            outRect.right = (spanCount - 1 - (if (reverse) if (column == 1) 0 else 1 else column)) * spacing / spanCount
            // Without edges every item gets a top gap, the first row included; with spanCount 2
            // and spacing 16, effective column 0 gets left 0 and right 8, and column 1 gets left 8
            // and right 0.
            outRect.top = verticalSpacing
        }
    }
}
