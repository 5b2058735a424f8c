package app.product

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.callbacks.ProductSelectionCallback
import app.databinding.ItemProductV2Binding
import com.belrator.android.network.model.product.Product
import ro.belrator.global.R

/**
 * The older product list's adapter: one product card (item_product_v2) for each product of the
 * list the screen hands in, so the screen's changes to that list show once it notifies. A tap on
 * a card's picture hands the product to the favourite callback and reports the card's position
 * as the last changed row.
 */
class ProductAdapter(
    @JvmField val items: ArrayList<Product>,
    private val onRowChanged: (Int) -> Unit,
    private val onFavorite: (Product) -> Unit,
    private val onSelect: ProductSelectionCallback,
) : RecyclerView.Adapter<ProductAdapter.CardHolder>() {

    class CardHolder(val binding: ItemProductV2Binding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardHolder =
        CardHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_product_v2, parent, false))

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: CardHolder, position: Int) {
        val product = items[position]
        holder.binding.setProduct(product)
        // The card's picture pager hands a tapped product to this callback.
        holder.binding.setVariable(8, onSelect)
        holder.binding.cardViewProductImage.setOnClickListener {
            onFavorite(product)
            onRowChanged(holder.adapterPosition)
        }
        // The colour count shows by the V2 list's rule (ProductAdapter2.bindProductViews): gone when
        // neither card of the row has two colours or more, else by the card's own count and stars.
        val partner = items.getOrNull(if (position % 2 == 1) position - 1 else position + 1)
        holder.binding.optionColorLayout.visibility = when {
            product.optionColorCountVisibility() -> View.VISIBLE
            partner?.optionColorCountVisibility() == false || product.hasRatingStars() -> View.GONE
            else -> View.INVISIBLE
        }
        holder.binding.executePendingBindings()
    }
}
