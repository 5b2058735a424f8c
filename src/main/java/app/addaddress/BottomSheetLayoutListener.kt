/*
 * Each global layout pass forces the AddressSheetFragment's bottom-sheet frame into the expanded
 * state. From API 28, requireViewById throws if the frame is missing; before that, a missing frame
 * just leaves the state unchanged.
 */
package app.addaddress

import android.os.Build
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import ro.belrator.global.R

class BottomSheetLayoutListener(private val fragment: AddressSheetFragment) :
    ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        val bottomSheetDialog = fragment.dialog as BottomSheetDialog
        val bottomSheet =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) bottomSheetDialog.requireViewById<FrameLayout>(
                R.id.design_bottom_sheet
            ) else bottomSheetDialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)
        bottomSheet?.let { BottomSheetBehavior.from(it) }?.state = BottomSheetBehavior.STATE_EXPANDED
    }
}
