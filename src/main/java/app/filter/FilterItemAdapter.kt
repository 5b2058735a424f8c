/*
 * Binds filter items into list rows and formats their counts with '.' between thousands. The
 * constructor's viewType picks the row layout: 1 gives the color-filter layout and any other value
 * the sub-filter layout. bindItem uses the same value to pick the binding class: 0 gets a
 * check-box row whose title includes the count, and any other value gets a row with the count in a
 * separate label. Both branches give the binding the item, the shared listener and the row
 * position. A null items list yields zero rows and no binding.
 */
package app.filter

import app.core2.BindingViewHolder
import app.binding.SingleLayoutAdapter
import app.databinding.FilterCheckBoxBinding
import app.databinding.FilterItemBinding5
import app.filter2.FilterClickListener
import com.belrator.android.network.model.product.FilterItem
import ro.belrator.global.R
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Locale

class FilterItemAdapter(
    private val items: ArrayList<FilterItem>?,
    listener: FilterClickListener?,
    private val viewType: Int
) : SingleLayoutAdapter(if (viewType == 1) R.layout.item_new_color_filter else R.layout.item_sub_filter) {

    private val listener: FilterClickListener? = listener

    override fun bindItem(holder: BindingViewHolder, position: Int, payloads: List<Any?>) {
        when (viewType) {
            0 -> {
                if (items != null) {
                    val binding: FilterCheckBoxBinding = holder.binding as FilterCheckBoxBinding
                    binding.setFilterItem(items[position])
                    binding.setHandler(listener)
                    binding.setPosition(position)
                    // A null or empty customTitle falls back to title. With title "Red" and
                    // quantity 1200 the text is "Red (1.200)", and without a quantity it is just
                    // "Red".
                    val isDefaultTitle = items[position].customTitle.isNullOrEmpty()
                    binding.titleView.text = if (isDefaultTitle) {
                        if (items[position].quantity != null) "${items[position].title} (${items[position].quantity!!.formatWithDot()})" else items[position].title.toString()
                    } else {
                        if (items[position].quantity != null) "${items[position].customTitle} (${items[position].quantity!!.formatWithDot()})" else items[position].customTitle.toString()
                    }
                }
            }

            else -> {
                if (items != null) {
                    val binding: FilterItemBinding5 = holder.binding as FilterItemBinding5
                    binding.setFilterItem(items[position])
                    binding.setHandler(listener)
                    binding.setPosition(position)
                    val quantity = items[position].quantity
                    // The label is null when quantity is null, otherwise the count in brackets;
                    // for example, 1200 gives "(1.200)".
                    binding.setLabel(quantity?.let { "(${quantity.formatWithDot()})" })
                }
            }
        }
    }

    override fun getItemCount(): Int = when (viewType) {
        0 -> items?.size ?: 0
        else -> items?.size ?: 0
    }
}

// Formats the number in US style with '.' as grouping separator, falling back to the plain number.
private fun Int.formatWithDot(): String = try {
    val formatter = NumberFormat.getInstance(Locale.US) as DecimalFormat
    val symbols = formatter.decimalFormatSymbols
    // The US grouping separator is replaced, so 1234567 formats as "1.234.567"; an Int has no
    // fraction part, so the decimal separator never appears.
    symbols.groupingSeparator = '.'
    formatter.decimalFormatSymbols = symbols
    formatter.format(this)
} catch (e: Exception) {
    // Any formatter failure, such as the instance not being a DecimalFormat, falls back to the
    // plain digits.
    toString()
}
