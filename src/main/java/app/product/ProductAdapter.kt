package app.product

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.analytics.AnalyticsEvents
import app.callbacks.ProductSelectionCallback
import app.databinding.ItemProductV2Binding
import app.databinding.ItemProductWithBasketDiscountV2Binding
import app.databinding.ItemProductWithDiscountV2Binding
import app.databinding.ItemProductWithDiscountWithBasketDiscountV2Binding
import app.databinding.ItemProductWithPercentDiscountWithBasketDiscountV2Binding
import com.belrator.android.network.model.product.Product
import com.belrator.android.network.model.product.ProductItemViewType
import config.ConfigHelper
import ro.belrator.global.R

/**
 * The older product list's adapter: one product card for each product of the list the screen
 * hands in, so the screen's changes to that list show once it notifies. The card is picked by the
 * product's view type, with ProductAdapter2's five layouts (old price, basket price, basket
 * percent). A tap on a card's heart toggles the stored favourite id, hands the product to the
 * favourite callback and reports the card's position as the last changed row.
 */
class ProductAdapter(
    @JvmField val items: ArrayList<Product>,
    private val onRowChanged: (Int) -> Unit,
    private val onFavorite: (Product) -> Unit,
    private val onSelect: ProductSelectionCallback,
) : RecyclerView.Adapter<ProductAdapter.CardHolder>() {

    class CardHolder(val binding: ViewDataBinding, val optionColorLayout: View) : RecyclerView.ViewHolder(binding.root)

    override fun getItemViewType(position: Int): Int = items[position].getItemViewType()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardHolder {
        val layout = when (viewType) {
            ProductItemViewType.CELL_TYPE_PRODUCT_WITH_PERCENT_DISCOUNT_WITH_BASKET_DISCOUNT.type -> R.layout.item_product_with_percent_discount_with_basket_discount_v2
            ProductItemViewType.CELL_TYPE_PRODUCT_WITH_DISCOUNT_WITH_BASKET_DISCOUNT.type -> R.layout.item_product_with_discount_with_basket_discount_v2
            ProductItemViewType.CELL_TYPE_PRODUCT_WITH_BASKET_DISCOUNT.type -> R.layout.item_product_with_basket_discount_v2
            ProductItemViewType.CELL_TYPE_PRODUCT_WITH_DISCOUNT.type -> R.layout.item_product_with_discount_v2
            else -> R.layout.item_product_v2
        }
        val binding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(parent.context), layout, parent, false)
        // This list has no quick look, so the cards show no icon for it.
        binding.root.findViewById<View>(R.id.quick_look_icon).visibility = View.GONE
        return CardHolder(binding, when (binding) {
            is ItemProductWithPercentDiscountWithBasketDiscountV2Binding -> binding.optionColorLayout
            is ItemProductWithDiscountWithBasketDiscountV2Binding -> binding.optionColorLayout
            is ItemProductWithBasketDiscountV2Binding -> binding.optionColorLayout
            is ItemProductWithDiscountV2Binding -> binding.optionColorLayout
            else -> (binding as ItemProductV2Binding).optionColorLayout
        })
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: CardHolder, position: Int) {
        val product = items[position]
        holder.binding.setVariable(16, product)
        // The card's picture pager hands a tapped product to this callback.
        holder.binding.setVariable(8, onSelect)
        holder.binding.setVariable(42, true)
        // The heart shows whether the colour is among the stored favourite ids, as the other lists'
        // cards do; a tap toggles it there and shows the picture that the toggle returns.
        val heart = holder.binding.root.findViewById<View>(R.id.cardViewProductImage)
        heart.setBackgroundResource(if (ConfigHelper.getFavoriteIds(heart.context).contains(product.optionId)) R.drawable.list_fav_icon_full else R.drawable.list_fav_icon)
        heart.setOnClickListener {
            it.setBackgroundResource(AnalyticsEvents.toggleFavorite(it.context, product.optionId, true, false))
            onFavorite(product)
            onRowChanged(holder.adapterPosition)
        }
        // The colour count shows by the V2 list's rule (ProductAdapter2.bindProductViews): gone when
        // neither card of the row has two colours or more, else by the card's own count and stars.
        val partner = items.getOrNull(if (position % 2 == 1) position - 1 else position + 1)
        holder.optionColorLayout.visibility = when {
            product.optionColorCountVisibility() -> View.VISIBLE
            partner?.optionColorCountVisibility() == false || product.hasRatingStars() -> View.GONE
            else -> View.INVISIBLE
        }
        holder.binding.executePendingBindings()
    }
}
