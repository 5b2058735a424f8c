/*
 * Handles taps on the size bottom sheet, where one listener class serves several buttons that
 * vConstant tells apart. A zero closes the sheet. Any other value reads the sheet's current
 * choices and adds the item to the basket when a complete choice exists; otherwise it turns the
 * button into a prompt to choose a size. Only after an add on this same tap does the sheet's
 * listener receive the colour id.
 */
package app.share

import android.view.View
import app.common.AppUtils
import ro.belrator.global.R

class SizeSheetClickListener(
    val sheetFragment: SizeBottomSheetFragment,
    val vConstant: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (vConstant) {
            0 -> {
                sheetFragment.dismiss()
            }
            else -> {
                val sizeSelected = sheetFragment.sizeSelected
                val pendingSize = sheetFragment.pendingSize
                val productId = sheetFragment.productId
                val colorSelected = sheetFragment.colorSelected
                val selectedOption = sheetFragment.selectedOption
                val selectedSize = sheetFragment.selectedSize
                var added = false
                // First path: a size is chosen, the product has no height options, and both option
                // and size are set, so the size's own productId is sent. productId must be
                // non-null here or the !! throws.
                if (sizeSelected && sheetFragment.optionItems.isEmpty() && selectedOption != null && selectedSize != null) {
                    sheetFragment.viewModel.addToBasket(productId!!,
                        selectedOption.optionId,
                        selectedSize.productId)
                    added = true
                } else {
                    // Otherwise, when a colour is also chosen, pendingSize supplies the productId
                    // instead.
                    if (sizeSelected && colorSelected && selectedOption != null && pendingSize != null) {
                        sheetFragment.viewModel.addToBasket(productId!!,
                            selectedOption.optionId,
                            pendingSize.productId)
                        added = true
                    } else {
                        // With no complete choice, draggable and non-draggable sheets behave
                        // alike: the first such tap shows the chooseSize prompt on the button and
                        // sets sizeSelected, so a later tap can reach the add paths.
                        if (sheetFragment.isDraggable) {
                            if (!sizeSelected) {
                                sheetFragment.setAddToBasketButton(
                                    AppUtils.getLocalizedStringFromFragment(
                                        sheetFragment,
                                        R.string.chooseSize
                                    ),
                                    "#f76262"
                                )
                                sheetFragment.sizeSelected = true
                            }
                        } else {
                            if (!sizeSelected) {
                                sheetFragment.setAddToBasketButton(
                                    AppUtils.getLocalizedStringFromFragment(
                                        sheetFragment,
                                        R.string.chooseSize
                                    ),
                                    "#f76262"
                                )
                                sheetFragment.sizeSelected = true
                            }
                        }
                    }
                }
                // onAddToCart fires only when addToBasket ran on this tap and colorId is set.
                if (added) {
                    sheetFragment.colorId?.let {
                        sheetFragment.listener.onItemSelected(it)
                    }
                }
            }
        }
    }
}
