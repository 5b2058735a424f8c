/*
 * Formats text fields as the user types, in one of three modes. Modes 0 and 1 drive the
 * minValueEditText and maxValueEditText of a FilterSubFragment, and any other mode drives a
 * CreditCardView number field. For prices, onTextChanged rewrites the text to digits plus a " TL"
 * suffix and mirrors it into a shared Ref.ObjectRef; afterTextChanged then clears the filter item
 * selection and switches the clear button between its clean and choose-all look. For cards,
 * onTextChanged picks a brand logo by regex and afterTextChanged regroups the digits in fours.
 * stateValue holds the last formatted text and also stops the watcher from reacting to its own
 * edits.
 */
package app.filter2

import com.belrator.android.network.model.product.FilterItem

import android.text.Editable
import android.text.TextWatcher
import com.belrator.android.network.entity.CardNetworkEntity
import com.belrator.android.network.model.product.Filter
import com.belrator.android.ui.component.CreditCardView
import com.belrator.android.ui.filter.FilterSubFragment
import app.common.AppUtils
import config.ConfigHelper
import app.databinding.FilterBinding
import java.io.Serializable
import java.util.regex.Pattern
import kotlin.jvm.internal.Ref
import ro.belrator.global.R
import util.ViewUtils

class InputTextWatcher : TextWatcher {
    /**
     * Holds a FilterSubFragment in the price modes or a CreditCardView in card mode; each branch
     * casts it to the type its mode expects.
     */
    val target: Any
    val mode: Int
    var stateValue: Serializable

    constructor(creditCardView: CreditCardView) {
        mode = 2
        target = creditCardView
        stateValue = ""
    }

    /**
     * i must be 0 or 1. Any other value routes events to the card branch, whose cast of the
     * fragment to CreditCardView throws. The ObjectRef is shared with the caller, so the caller
     * sees every formatted value written into it.
     */
    constructor(objectRef: Ref.ObjectRef<String>, filterFragment2: FilterSubFragment, i: Int) {
        mode = i
        stateValue = objectRef
        target = filterFragment2
    }

    override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
        var reformatted: String
        when (mode) {
            0 -> {
                // Comparing with the last formatted text makes unchanged text, including text this
                // watcher just set, a no-op.
                if (charSequence.toString() != (stateValue as Ref.ObjectRef<String>).element) {
                    // The watcher detaches itself before setText and reattaches afterwards;
                    // otherwise setText would re-enter onTextChanged from inside itself.
                    val viewHolder = target as FilterSubFragment
                    (viewHolder.binding as FilterBinding).minValueEditText.removeTextChangedListener(this)
                    // The character class deletes every space, T and L anywhere in the text, not
                    // only the suffix. Example: typing 5 after "12" in "12 TL" gives "125 TL".
                    // That strips to "125", is reformatted to "125 TL", and the cursor lands at 3,
                    // just before the suffix.
                    val stripped = charSequence!!.toString().replace("[ TL]".toRegex(), "")
                    reformatted = if (stripped.isNotEmpty()) "$stripped TL" else ""
                    (stateValue as Ref.ObjectRef<String>).element = reformatted
                    (viewHolder.binding as FilterBinding).minValueEditText.setText(reformatted)
                    (viewHolder.binding as FilterBinding).minValueEditText.setSelection(stripped.length)
                    (viewHolder.binding as FilterBinding).minValueEditText.addTextChangedListener(this)
                    // True only when the field ends up empty.
                    viewHolder.minPriceCleared = reformatted == ""
                }
                return
            }
            1 -> {
                // Same steps as mode 0, except that a lone "0" is skipped here and cleared by
                // afterTextChanged, so it is never formatted.
                if (charSequence.toString() != (stateValue as Ref.ObjectRef<String>).element && charSequence.toString() != "0") {
                    val viewHolder2 = target as FilterSubFragment
                    (viewHolder2.binding as FilterBinding).maxValueEditText.removeTextChangedListener(this)
                    val stripped = charSequence!!.toString().replace("[ TL]".toRegex(), "")
                    reformatted = if (stripped.isNotEmpty()) "$stripped TL" else ""
                    (stateValue as Ref.ObjectRef<String>).element = reformatted
                    (viewHolder2.binding as FilterBinding).maxValueEditText.setText(reformatted)
                    (viewHolder2.binding as FilterBinding).maxValueEditText.setSelection(stripped.length)
                    (viewHolder2.binding as FilterBinding).maxValueEditText.addTextChangedListener(this)
                    viewHolder2.maxPriceCleared = reformatted == ""
                    return
                }
                return
            }
            else -> {
                val creditCardView = target as CreditCardView
                // Drops any animation left on the logo before the logo is flipped again.
                creditCardView.binding.logoImageView.animation = null
                var defaultCard: CardNetworkEntity?
                val entityCardNetworks =
                    ConfigHelper.getPageSettings(creditCardView.context)?.checkoutPage?.cardNetwork
                var isReady: Boolean
                defaultCard = null
                isReady = false
                if (entityCardNetworks != null) {
                    // The first network whose non-empty regex matches the typed digits wins;
                    // spaces are trimmed and removed first, so "4111 1111" is tested as
                    // "41111111". Null entries and blank regexes are skipped, and a missing list
                    // means no match.
                    for (card in entityCardNetworks) {
                        if ((card != null && !card.regex.isNullOrEmpty()) && ViewUtils.matchesRegex(
                                charSequence.toString().trim().replace(" ", ""),
                                card.regex.toString()
                            )
                        ) {
                            defaultCard = card
                            isReady = true
                            break
                        }
                    }
                }
                if (isReady) {
                    // A match whose type is not listed leaves isReady true, so neither a brand
                    // logo nor the placeholder is flipped in. VISAElectron and VISA share the visa
                    // drawable.
                    when (defaultCard?.type) {
                        "Maestro" -> CreditCardView.flipCard(creditCardView, R.drawable.maestro)
                        "VISAElectron" -> CreditCardView.flipCard(creditCardView, R.drawable.visa)
                        "AmericanExpress" -> CreditCardView.flipCard(
                            creditCardView,
                            R.drawable.americanexpress
                        )
                        "Mastercard" -> CreditCardView.flipCard(creditCardView, R.drawable.mastercard)
                        "VISA" -> CreditCardView.flipCard(creditCardView, R.drawable.visa)
                        "Discover" -> CreditCardView.flipCard(creditCardView, R.drawable.discover)
                        else -> {
                        }
                    }
                }
                // Reached when no network matched, including when page settings supply no list.
                if (!isReady) {
                    CreditCardView.flipCard(creditCardView, R.drawable.card_image_placeholder)
                }
                return
            }
        }
    }

    override fun afterTextChanged(editable: Editable?) {
        when (mode) {
            // Any real amount clears the selection and shows the clean label with no icon. Exactly
            // " TL" also clears the selection but shows the chooseAll label with ic_tik_blue on
            // the left. Empty text changes nothing.
            0 -> if (editable.toString().isNotEmpty() && editable.toString() != " TL") {
                val viewHolder = target as FilterSubFragment
                val sortOrderEntity =
                    viewHolder.getFilterViewModel().sortedFilterItems.value as ArrayList<FilterItem>?
                if (sortOrderEntity != null) {
                    viewHolder.clearSelection(sortOrderEntity)
                    (viewHolder.binding as FilterBinding).allFilterAndClearButton.text = ViewUtils.styleText(
                        viewHolder.requireActivity(),
                        AppUtils.getLocalizedStringFromFragment(viewHolder, R.string.clean)
                    )
                    (viewHolder.binding as FilterBinding).allFilterAndClearButton.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        0,
                        0,
                        0
                    )
                }
            } else if (editable.toString() == " TL") {
                val viewHolder2 = target as FilterSubFragment
                val sortOrderEntity2 =
                    viewHolder2.getFilterViewModel().sortedFilterItems.value as ArrayList<FilterItem>?
                if (sortOrderEntity2 != null) {
                    viewHolder2.clearSelection(sortOrderEntity2)
                    (viewHolder2.binding as FilterBinding).allFilterAndClearButton.text = ViewUtils.styleText(
                        viewHolder2.requireActivity(),
                        AppUtils.getLocalizedStringFromFragment(viewHolder2, R.string.chooseAll)
                    )
                    (viewHolder2.binding as FilterBinding).allFilterAndClearButton.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.ic_tik_blue,
                        0,
                        0,
                        0
                    )
                }
            }
            // Handles the max field like mode 0. In addition, a lone "0" is cleared, which fires
            // this watcher again with empty text.
            1 -> if (editable.toString().isNotEmpty() && editable.toString() != "0" && editable.toString() != " TL") {
                val viewHolder3 = target as FilterSubFragment
                val sortOrderEntity3 =
                    viewHolder3.getFilterViewModel().sortedFilterItems.value as ArrayList<FilterItem>?
                if (sortOrderEntity3 != null) {
                    viewHolder3.clearSelection(sortOrderEntity3)
                    (viewHolder3.binding as FilterBinding).allFilterAndClearButton.text = ViewUtils.styleText(
                        viewHolder3.requireActivity(),
                        AppUtils.getLocalizedStringFromFragment(viewHolder3, R.string.clean)
                    )
                    (viewHolder3.binding as FilterBinding).allFilterAndClearButton.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        0,
                        0,
                        0
                    )
                }
            } else if (editable.toString() == "0") {
                editable?.clear()
            } else if (editable.toString() == " TL") {
                val viewHolder4 = target as FilterSubFragment
                val sortOrderEntity4 =
                    viewHolder4.getFilterViewModel().sortedFilterItems.value as ArrayList<FilterItem>?
                if (sortOrderEntity4 != null) {
                    viewHolder4.clearSelection(sortOrderEntity4)
                    (viewHolder4.binding as FilterBinding).allFilterAndClearButton.text = ViewUtils.styleText(
                        viewHolder4.requireActivity(),
                        AppUtils.getLocalizedStringFromFragment(viewHolder4, R.string.chooseAll)
                    )
                    (viewHolder4.binding as FilterBinding).allFilterAndClearButton.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.ic_tik_blue,
                        0,
                        0,
                        0
                    )
                }
            }
            else -> if (editable != null) {
                // Comparing with the last grouped text ends the cycle: the replace below fires
                // this watcher again with exactly stateValue, which then does nothing.
                if (editable.toString() != stateValue as String) {
                    // The \D pattern drops every non-digit, including the spaces left by an
                    // earlier grouping.
                    val cardNumber =
                        Pattern.compile("\\D").matcher(editable.toString()).replaceAll("")
                    // Input over 20 digits is left as typed, and stateValue keeps its previous
                    // value. Example: "1234567890" becomes "1234 5678 90".
                    if (cardNumber.length <= 20) {
                        // Card digits are shown in groups of four
                        stateValue = cardNumber.chunked(4).joinToString(" ")
                        // All input filters are removed so none can alter or reject the grouped
                        // text; they are not restored afterwards.
                        editable.filters = arrayOf()
                        val length = editable.length
                        editable.replace(0, length, stateValue as String, 0, (stateValue as String).length)
                    }
                }
            }
        }
    }
}
