/*
 * Binds a list made of an optional header and product cells to data-binding layouts, choosing the
 * layout by each item's view type. onCreateViewHolder picks the layout and binding class for each
 * type. onBindViewHolder casts the item to the matching model, sets binding variables and, for
 * product cells, passes the cell's views to bindProductCell. bindProductCell wires click listeners
 * and sets stock alpha, basket button state and the favourite icon. It also decides rating-row
 * visibility by pairing each product with a neighbour, and it writes the shared fields
 * selectedButton, addedToBasket and addedPosition and restarts countDownTimer, so these reflect
 * the most recent bind rather than one fixed cell.
 */
package app.belneto.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.adapter.SelectAllClickListener
import app.adapter.TimedActionTimer
import tracking.AdjustTracker
import app.callbacks.IntPairCallback
import app.callbacks.ProductCallback
import app.callbacks.ProductSelectionCallback
import app.common.AppUtils
import app.combine.CombineCloseListener
import app.combine.FragmentCallbacks
import app.combine.ProductSelectListener
import app.combine.ShareCombineClickListener
import app.combine.ShopToLookHeaderImageClickListener
import config.ConfigHelper
import app.databinding.AbstractProductItemBinding
import app.databinding.BaseProductBinding
import app.databinding.BelneToHeaderBinding
import app.databinding.ProductBinding
import app.databinding.ProductCardBindingBase2
import app.databinding.ProductCardBindingBase
import com.google.android.material.snackbar.SharedClickListener
import com.belrator.android.base.view.button.BaseAppCompatButton
import com.belrator.android.network.model.combine.BelneToHeaderV2Item
import com.belrator.android.network.model.combine.ShopToLookHeaderListItemInterface
import com.belrator.android.network.model.product.ICloseBelneToClick
import com.belrator.android.network.model.product.IBelneTo
import com.belrator.android.network.model.product.IShareCombineButtonClick
import com.belrator.android.network.model.product.Product
import com.belrator.android.network.model.product.ProductItemViewType
import dagger.hilt.android.internal.managers.ViewComponentManager
import ro.belrator.global.R

/**
 * Adapter for a list of one optional header item followed by product cells. Every item must
 * implement IBelneTo, because ids, view types and neighbour lookups cast to it, and any
 * other item throws ClassCastException.
 */
class BelneToAdapter2(
    items: ArrayList<Any?>,
    viewModel: ProductSelectListener,
    intPairCallback: FragmentCallbacks,
    productCallback: FragmentCallbacks,
    context: ViewComponentManager.FragmentContextWrapper,
    shareClickListener: ShareCombineClickListener,
    closeClickListener: CombineCloseListener,
    shopToLookListener: ShopToLookHeaderImageClickListener,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Every product bind overwrites this with that cell's basket button, so it points at the last
     * bound cell; the percent-discount cell passes null and so clears it.
     */
    @JvmField var selectedButton: AppCompatButton? = null
    /**
     * bindProductCell sets this to true when a bound product's addedOptionId equals its optionId;
     * no code here sets it back to false.
     */
    @JvmField var addedToBasket: Boolean = false
    /**
     * Adapter position of the most recent product bound in the just-added state, recorded together
     * with addedToBasket.
     */
    @JvmField var addedPosition: Int = 0
    /**
     * Holds the caller's list itself, not a copy, so changes made to it must be followed by the
     * matching notify call before RecyclerView asks for positions again.
     */
    val items: List<Any?> = items
    /**
     * The constructor accepts broader listener types and keeps each one only through the narrower
     * interface that the bind code calls.
     */
    val viewModel: ProductSelectionCallback = viewModel
    val intPairCallback: IntPairCallback = intPairCallback
    val productCallback: ProductCallback = productCallback
    val context: Context = context
    val shareClickListener: IShareCombineButtonClick = shareClickListener
    val closeClickListener: ICloseBelneToClick = closeClickListener
    val shopToLookListener: ShopToLookHeaderListItemInterface = shopToLookListener

    init {
        // Stable ids come from IBelneTo.id, so ids must be unique across the list and must
        // not change for an item between updates.
        setHasStableIds(true)
    }

    /**
     * Read once at construction; a missing config counts as false, which makes bindProductCell
     * hide every rating row.
     */
    val commentActive: Boolean = ConfigHelper.getConfig(context)?.commentActive ?: false
    /**
     * All cells share this timer: each bind of a just-added product cancels it and starts it
     * again, so it always runs from the latest such bind.
     */
    val countDownTimer = TimedActionTimer(this@BelneToAdapter2, 3)

    /**
     * Widens the item's Int id to Long without changing its value, so negative ids stay negative.
     */
    override fun getItemId(position: Int): Long {
        return (items[position] as IBelneTo).getId().toLong()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * The returned type drives both the layout choice in onCreateViewHolder and the branch in
     * onBindViewHolder, so an item's model class and its type value must agree.
     */
    override fun getItemViewType(position: Int): Int {
        return (items[position] as IBelneTo).getItemViewType()
    }

    /**
     * Each listed view type inflates its own layout and casts the generated binding to the class
     * that layout produces; if layout and cast disagree, creation throws. Any unlisted type, the
     * plain product cell included, falls back to item_my_favorites_v2 with ProductBinding.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)

        val viewHolder: SecondaryItemViewHolder

        when (viewType) {
            ProductItemViewType.CELL_TYPE_PRODUCT_WITH_DISCOUNT.type -> {
                val binding = DataBindingUtil.inflate<ViewDataBinding>(
                    layoutInflater,
                    R.layout.item_my_favorites_with_discount_v2,
                    parent,
                    false
                ) as BaseProductBinding
                viewHolder = SecondaryItemViewHolder(this@BelneToAdapter2, binding)
            }

            ProductItemViewType.CELL_TYPE_PRODUCT_WITH_BASKET_DISCOUNT.type -> {
                val binding = DataBindingUtil.inflate<ViewDataBinding>(
                    layoutInflater,
                    R.layout.item_my_favorites_with_basket_discount_v2,
                    parent,
                    false
                ) as ProductCardBindingBase2
                viewHolder = SecondaryItemViewHolder(this@BelneToAdapter2, binding)
            }

            ProductItemViewType.CELL_TYPE_PRODUCT_WITH_DISCOUNT_WITH_BASKET_DISCOUNT.type -> {
                val binding = DataBindingUtil.inflate<ViewDataBinding>(
                    layoutInflater,
                    R.layout.item_my_favorites_with_discount_with_basket_discount_v2,
                    parent,
                    false
                ) as AbstractProductItemBinding
                viewHolder = SecondaryItemViewHolder(this@BelneToAdapter2, binding)
            }

            ProductItemViewType.CELL_TYPE_PRODUCT_WITH_PERCENT_DISCOUNT_WITH_BASKET_DISCOUNT.type -> {
                val binding = DataBindingUtil.inflate<ViewDataBinding>(
                    layoutInflater,
                    R.layout.item_my_favorites_with_percent_discount_with_basket_discount_v2,
                    parent,
                    false
                ) as ProductCardBindingBase
                viewHolder = SecondaryItemViewHolder(this@BelneToAdapter2, binding)
            }

            ProductItemViewType.CELL_TYPE_COMBINE_DETAIL_HEADER_V2_ITEM.type -> {
                val binding = DataBindingUtil.inflate<ViewDataBinding>(
                    layoutInflater,
                    R.layout.shop_to_look_header_item,
                    parent,
                    false
                ) as BelneToHeaderBinding
                viewHolder = SecondaryItemViewHolder(this@BelneToAdapter2, binding)
            }

            else -> {
                val binding = DataBindingUtil.inflate<ViewDataBinding>(
                    layoutInflater,
                    R.layout.item_my_favorites_v2,
                    parent,
                    false
                ) as ProductBinding
                viewHolder = SecondaryItemViewHolder(this@BelneToAdapter2, binding)
            }
        }

        return viewHolder
    }

    /**
     * Styles a basket button from AdjustTracker lookups keyed by the given id: text, background,
     * text colour and whether it takes clicks. A null button makes the call do nothing.
     */
    fun setActionButton(button: AppCompatButton?, visibilityId: Int) {
        button?.apply {
            this.text = AppUtils.getLocalizedStringFromContext(
                context, AdjustTracker.getButtonTextRes(visibilityId)
            )
            this.setBackgroundResource(
                AdjustTracker.getButtonBackgroundRes(visibilityId)
            )
            this.setTextColor(
                ContextCompat.getColor(
                    context,
                    AdjustTracker.getButtonTextColorRes(visibilityId)
                )
            )
            isClickable = AdjustTracker.isButtonClickable(visibilityId)
        }
    }

    /**
     * Branches on the holder's view type and casts the item to the model that type expects, so a
     * header type on a Product, or the reverse, throws ClassCastException. Each branch reads a
     * different nullable binding from the holder and skips all work when that binding is null.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as SecondaryItemViewHolder
        val item = items[position] as IBelneTo
        if (viewHolder.itemViewType == ProductItemViewType.CELL_TYPE_COMBINE_DETAIL_HEADER_V2_ITEM.type) {
            with((item as BelneToHeaderV2Item)) {
                viewHolder.sixthBinding?.apply {
                    setVariable(16, item)
                    setVariable(13, viewHolder.adapter.closeClickListener)
                    setVariable(8, viewHolder.adapter.shopToLookListener)
                    // The zoom button hands the first header image to the header listener.
                    zoomButton?.setOnClickListener {
                        // imageUrls is read when the button is tapped, not at bind time; a null or
                        // empty list makes the tap do nothing.
                        imageUrls?.firstOrNull()?.let { headerImage ->
                            viewHolder.adapter.shopToLookListener.onShopToLookHeaderListItemImageClicked(headerImage)
                        }
                    }
                }
            }
        } else if (viewHolder.itemViewType == ProductItemViewType.CELL_TYPE_PRODUCT_WITH_PERCENT_DISCOUNT_WITH_BASKET_DISCOUNT.type) {
            // Unlike the other product cells, this one passes no basket button, so bindProductCell
            // sets no button state and clears selectedButton; its image and rating views come from
            // cardViewProductImage and ratingLayout.
            with(item as Product) {
                viewHolder.fifthBinding?.apply {
                    setVariable(16, item)
                    setVariable(8, viewHolder.adapter.viewModel)
                    setVariable(42, true)
                    // cardViewProduct fills both the viewPager and cardView slots, so it receives
                    // the stock alpha and also the select click listener.
                    bindProductCell(
                        viewHolder.adapter,
                        item,
                        viewHolder.adapterPosition,
                        null,
                        cardViewProduct,
                        cardViewProductImage,
                        cardViewProduct,
                        ratingLayout
                    )
                }
            }
        } else if (viewHolder.itemViewType == ProductItemViewType.CELL_TYPE_PRODUCT_WITH_DISCOUNT_WITH_BASKET_DISCOUNT.type) {
            with(item as Product) {
                viewHolder.fourthBinding?.apply {
                    setVariable(16, item)
                    setVariable(8, viewHolder.adapter.viewModel)
                    setVariable(42, true)
                    bindProductCell(
                        viewHolder.adapter,
                        item,
                        viewHolder.adapterPosition,
                        basketFromFavorite,
                        cardViewProduct,
                        cardViewProductIcon,
                        cardViewProduct,
                        ratingStarsLayout
                    )
                }
            }
        } else if (viewHolder.itemViewType == ProductItemViewType.CELL_TYPE_PRODUCT_WITH_BASKET_DISCOUNT.type) {
            with(item as Product) {
                viewHolder.thirdBinding?.apply {
                    setVariable(16, item)
                    setVariable(8, viewHolder.adapter.viewModel)
                    setVariable(42, true)
                    bindProductCell(
                        viewHolder.adapter,
                        item,
                        viewHolder.adapterPosition,
                        basketFromFavorite,
                        cardViewProduct,
                        cardViewProductIcon,
                        cardViewProduct,
                        ratingStarsLayout
                    )
                }
            }
        } else if (viewHolder.itemViewType == ProductItemViewType.CELL_TYPE_PRODUCT_WITH_DISCOUNT.type) {
            with(item as Product) {
                viewHolder.secondBinding?.apply {
                    setVariable(16, item)
                    setVariable(8, viewHolder.adapter.viewModel)
                    setVariable(42, true)
                    bindProductCell(
                        viewHolder.adapter,
                        item,
                        viewHolder.adapterPosition,
                        basketFromFavorite,
                        cardViewProduct,
                        cardViewProductIcon,
                        cardViewProduct,
                        ratingStarsLayout
                    )
                }
            }
        } else {
            // Fallback for every type not matched above, mirroring the fallback layout in
            // onCreateViewHolder.
            with(item as Product) {
                viewHolder.firstBinding?.apply {
                    setVariable(16, item)
                    setVariable(8, viewHolder.adapter.viewModel)
                    setVariable(42, true)
                    bindProductCell(
                        viewHolder.adapter,
                        item,
                        viewHolder.adapterPosition,
                        basketFromFavorite,
                        cardViewProduct,
                        cardViewProductIcon,
                        cardViewProduct,
                        ratingStarsLayout
                    )
                }
            }
        }
    }

    companion object {
        /**
         * Visible to Java as a static method, it acts on the adapter passed in, reading its items,
         * config, context and timer and writing its shared fields.
         */
        @JvmStatic
        fun bindProductCell(
            adapter: BelneToAdapter2,
            product: Product,
            position: Int,
            basketButton: BaseAppCompatButton?,
            viewPager: View?,
            productImage: AppCompatImageView?,
            cardView: CardView?,
            ratingLayout: LinearLayout?
        ) {
            adapter.apply {
                selectedButton = basketButton

                basketButton?.setOnClickListener(SharedClickListener(5, adapter, product))
                basketButton?.visibility = View.VISIBLE

                // Any value other than true, null included, dims the cell to 30% opacity.
                if (product.stockAvailable == true) {
                    viewPager?.alpha = 1f
                } else {
                    viewPager?.alpha = 0.3f
                }

                // The button state is chosen in this order: out of stock (false or null) wins,
                // then the IS_BASKET preference, which counts as true when unset.
                if (product.stockAvailable != true) {
                    setActionButton(basketButton, 3)
                } else if (context.getSharedPreferences("", Context.MODE_PRIVATE).getBoolean(
                        "IS_BASKET", true
                    )
                ) {
                    setActionButton(basketButton, 5)
                } else {
                    setActionButton(basketButton, 6)
                }

                // A product marked as just added overrides the state chosen above. Resetting
                // addedOptionId to 0 stops the next bind from matching again for any product whose
                // optionId is not 0.
                if (product.addedOptionId == product.optionId) {
                    setActionButton(basketButton, 1)
                    addedToBasket = true
                    countDownTimer.cancel()
                    countDownTimer.start()
                    addedPosition = position
                    product.addedOptionId = 0
                }

                productImage?.apply {
                    // Favourite state comes from the stored id set at each bind, not from the
                    // product, so a change to that set shows only after the cell is bound again.
                    val likedBefore =
                        ConfigHelper.getFavoriteIds(context).contains(product.optionId)
                    if (likedBefore) {
                        setBackgroundResource(R.drawable.selected_fav_icon_v2)
                    } else {
                        setBackgroundResource(R.drawable.unselected_fav_icon_v2)
                    }
                }

                cardView?.setOnClickListener(SelectAllClickListener(
                    productImage,
                    product,
                    2,
                    adapter
                ))

                // Scans the whole list on every bind; rating rows can appear only when comments
                // are active and at least one product in the list has stars.
                val products: MutableList<Product> = mutableListOf()
                items.filterIsInstanceTo(products, Product::class.java)

                val hasRating = products.any { product ->
                    product.hasRatingStars()
                }

                // Indexing 0 would throw on an empty list, but a bind always has at least one
                // item. A leading non-product such as the header shifts the pairing by one.
                val startsWithProduct = items[0] is Product

                if (commentActive && hasRating) {
                    // Cells are handled in pairs: with a leading product the pairs are (0,1),
                    // (2,3); with a leading header they are (1,2), (3,4). The second cell of a
                    // pair looks back and the first looks ahead. Example with [header, A with
                    // stars, B, C, D]: B at 2 sees A, so its row is INVISIBLE; C at 3 sees D and D
                    // at 4 sees C, neither has stars, so both rows are GONE.
                    if (position % 2 == if (startsWithProduct) 1 else 0) {

                        if (position - 1 >= 0) {
                            val previous = items[position - 1] as IBelneTo
                            val previousProduct = previous as? Product
                            if (previousProduct != null) {
                                // If either cell of the pair has stars, the cell without stars
                                // uses INVISIBLE, which still takes layout space, rather than
                                // GONE, which takes none.
                                if (previousProduct.hasRatingStars() || product.hasRatingStars()) {
                                    ratingLayout?.visibility =
                                        if (product.hasRatingStars()) View.VISIBLE else View.INVISIBLE
                                } else {
                                    ratingLayout?.visibility = View.GONE
                                }
                            } else ratingLayout?.visibility =
                                if (product.hasRatingStars()) View.VISIBLE else View.INVISIBLE
                        } else ratingLayout?.visibility =
                            if (product.hasRatingStars()) View.VISIBLE else View.INVISIBLE

                    } else {
                        // First cell of a pair: compare with the next item. At the end of the
                        // list, or next to a non-product, the cell decides from its own stars
                        // alone.
                        if (position + 1 < items.size) {
                            val next = items[position + 1] as IBelneTo
                            val nextProduct = next as? Product
                            if (nextProduct != null) {
                                if (nextProduct.hasRatingStars() || product.hasRatingStars()) {
                                    ratingLayout?.visibility =
                                        if (product.hasRatingStars()) View.VISIBLE else View.INVISIBLE
                                } else {
                                    ratingLayout?.visibility = View.GONE
                                }
                            } else ratingLayout?.visibility =
                                if (product.hasRatingStars()) View.VISIBLE else View.INVISIBLE
                        } else ratingLayout?.visibility =
                            if (product.hasRatingStars()) View.VISIBLE else View.INVISIBLE
                    }
                } else {
                    // Comments are inactive or no product in the list has stars.
                    ratingLayout?.visibility = View.GONE
                }
            }
        }
    }
}
