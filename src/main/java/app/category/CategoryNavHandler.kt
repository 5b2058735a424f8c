/*
 * Turns a click into fragment navigation chosen by kind: 0 sends a back press through the
 * activity's dispatcher, 1 selects the first segment and any other value selects the second. The
 * click argument is ignored.
 */
package app.category

import com.belrator.android.ui.category.CategoryFragment

class CategoryNavHandler(
    private val ownerRef: CategoryFragment,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val frag = ownerRef
                frag.requireActivity().onBackPressedDispatcher.onBackPressed()
            }

            1 -> {
                val frag2 = ownerRef
                CategoryFragment.selectFirstSegment(frag2)
            }

            else -> {
                val frag3 = ownerRef
                CategoryFragment.selectSecondSegment(frag3)
            }
        }
    }
}
