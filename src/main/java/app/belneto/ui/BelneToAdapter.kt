/*
 * Shows a header and product cards in a RecyclerView, choosing one of six data-binding layouts
 * from each item's own view type. onCreateViewHolder inflates the layout for a type.
 * onBindViewHolder casts the item to BelneToHeaderItem or Product and fills the matching binding,
 * and every product branch ends in the shared bindProduct helper. bindProduct writes back into
 * adapter state (basketButton, basketAdded, addedPosition) and restarts countDownTimer when a
 * product was just added, so those fields describe the most recently bound cell. Whether a cell
 * shows its rating row depends on the whole item list, because each cell is paired with its row
 * neighbour.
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
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.adapter.SelectAllClickListener
import app.adapter.TimedActionTimer
import app.combine.FragmentCallbacks
import app.combine.ProductSelectListener
import app.common.AppUtils
import config.ConfigHelper
import app.databinding.AbstractProductItemBinding2
import app.databinding.BaseProductCardBinding
import app.databinding.BelneToHeaderBinding2
import app.databinding.ItemFavoriteBinding
import app.databinding.ItemWithDiscountOnlyBinding
import app.databinding.ItemWithPercentDiscountBasketBinding
import tracking.AdjustTracker
import com.belrator.android.network.model.combine.BelneToHeaderItem
import com.belrator.android.network.model.product.ICloseBelneToClick
import com.belrator.android.network.model.product.IBelneTo
import com.belrator.android.network.model.product.IShareCombineButtonClick
import com.belrator.android.network.model.product.Product
import com.belrator.android.network.model.product.ProductItemViewType
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper
import ro.belrator.global.R

/**
 * Keeps a reference to the caller's productList rather than a copy, so later changes to that list
 * show up here after a notify call, and positions always index that same list.
 */
class BelneToAdapter(
    productList: ArrayList<IBelneTo>,
    private val viewModel: ProductSelectListener,
    val clickHandler: FragmentCallbacks,
    val actionHandler: FragmentCallbacks,
    context: FragmentContextWrapper,
    private val shareListener: IShareCombineButtonClick,
    private val closeListener: ICloseBelneToClick,
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val items: List<IBelneTo> = productList
    /**
     * Read once at construction and never refreshed; a missing config counts as false, which hides
     * every rating row.
     */
    private val commentActive: Boolean
    /**
     * Overwritten on every product bind, so it points at the basket button of the last cell bound,
     * not at any particular product.
     */
    @JvmField var basketButton: AppCompatButton? = null
    @JvmField var basketAdded: Boolean = false
    /**
     * Set only when a bound product's addedOptionId matches its optionId, together with
     * basketAdded.
     */
    @JvmField var addedPosition: Int = 0
    private val context: Context = context

    init {
        // Stable ids must be switched on before the adapter gets observers; getItemId then
        // supplies the position itself as the id.
        setHasStableIds(true)
        commentActive = ConfigHelper.getConfig(context)?.commentActive ?: false
    }

    /**
     * Shared by all cells. bindProduct cancels and then restarts it, so a second add before it
     * finishes starts the countdown over.
     */
    private val countDownTimer = TimedActionTimer(this, 2)

    /**
     * Each item reports its own type, and onCreateViewHolder and onBindViewHolder compare it
     * against the ProductItemViewType values.
     */
    override fun getItemViewType(position: Int): Int {
        return items.get(position).getItemViewType()
    }

    /**
     * Applies one button state: the code i selects the text, background, text colour and
     * clickability through the matching AdjustTracker lookups, and a null button is skipped.
     */
    fun setButtonState(button: AppCompatButton?, i: Int) {
        button?.apply {
            text = AppUtils.getLocalizedStringFromContext(context, AdjustTracker.getButtonTextRes(i))

            setBackgroundResource(AdjustTracker.getButtonBackgroundRes(i))
            setTextColor(
                ContextCompat.getColor(
                    button.context,
                    AdjustTracker.getButtonTextColorRes(i)
                )
            )
            // Clickability is part of the state, so some states block taps from reaching the
            // listener that bindProduct attaches.
            isClickable = AdjustTracker.isButtonClickable(i)
        }

    }

    companion object {
        fun bindProduct(
            adapter: BelneToAdapter,
            item: Product,
            position: Int,
            basketBtn: AppCompatButton?,
            viewpager: View?,
            favBtn: AppCompatImageView?,
            card: CardView?,
            productCommentLayout: LinearLayout?
        ) {
            // Called from every product branch of onBindViewHolder with that layout's own views; a
            // null view skips only its own step.
            adapter.basketButton = basketBtn
            basketBtn?.setOnClickListener {
                // Missing ids fall back to 0 before they reach the fragment callback.
                adapter.clickHandler.onValuesChanged(item.modelId ?: 0, item.optionId ?: 0)
            }
            basketBtn?.visibility = View.VISIBLE

            // A null stockAvailable counts as out of stock, which dims the view to 30% opacity.
            if (item.stockAvailable != true) {
                viewpager?.alpha = 0.3f

            } else {
                viewpager?.alpha = 1f

            }

            if (item.stockAvailable == true) {
                // The IS_BASKET flag defaults to true when it has never been written, which gives
                // state 5 rather than 6.
                if (adapter.context.getSharedPreferences(
                        "", Context.MODE_PRIVATE
                    ).getBoolean(
                        "IS_BASKET", true
                    )
                ) {
                    adapter.setButtonState(basketBtn, 5)
                } else {
                    adapter.setButtonState(basketBtn, 6)
                }

            } else {
                adapter.setButtonState(basketBtn, 4)

            }

            // A just-added product overrides the stock state set above, because this branch runs
            // after it.
            if (item.addedOptionId == item.optionId) {
                adapter.setButtonState(basketBtn, 1)
                adapter.basketAdded = true
                adapter.countDownTimer.cancel()
                adapter.countDownTimer.start()
                adapter.addedPosition = position
                // Clearing addedOptionId means a later rebind of the same item falls back to the
                // stock-based state and does not restart the timer.
                item.addedOptionId = 0
            }

            // The full icon is shown only when the favourite ids contain this optionId.
            favBtn?.setBackgroundResource(
                if (ConfigHelper.getFavoriteIds(favBtn.context).contains(item.optionId)
                ) R.drawable.list_fav_icon_full else R.drawable.list_fav_icon
            )
            // Both this listener and the dimming above act on cardViewProduct, since
            // onBindViewHolder passes that view as both viewpager and card.
            card?.setOnClickListener(SelectAllClickListener(favBtn, item, 1, adapter))
            val allItems = adapter.items
            val products = allItems.filterIsInstance<Product>()
            val hasAnyStar = products.any { it.hasRatingStars() }
            // get(0) is only reached while binding, so the list has at least one item here.
            val isFirstProduct = allItems.get(0) is Product

            if (adapter.commentActive && hasAnyStar) {
                // The row partner sits before or after this cell depending on whether the list starts with a product
                val neighborProduct = if (position % 2 == (if (isFirstProduct) 1 else 0)) {
                    val index = position - 1
                    (allItems.getOrNull(index) as? Product)
                } else {
                    val index = position + 1
                    (allItems.getOrNull(index) as? Product)
                }

                // The comment row is only removed when neither product of the row has rating stars
                if (neighborProduct != null && !neighborProduct.hasRatingStars() && !item.hasRatingStars()) {
                    productCommentLayout?.visibility = View.GONE
                } else {
                    // INVISIBLE keeps the row's space so this card lines up with a partner that
                    // shows stars. A cell with no partner, such as a last unpaired one, also lands
                    // here.
                    productCommentLayout?.visibility = if (item.hasRatingStars()) View.VISIBLE else View.INVISIBLE
                }

            } else {
                // Turned off by config, or no product in the list has stars.
                productCommentLayout?.visibility = View.GONE
            }


        }
    }

    /**
     * The id is the position, so an item's id changes whenever items before it are inserted or
     * removed.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Each known view type gets its own layout and binding class, and all of them are wrapped
        // in the same AdapterItemViewHolder.
        return if (viewType == ProductItemViewType.CELL_TYPE_COMBINE_DETAIL_HEADER_ITEM.type) {
            val listItemBinding = DataBindingUtil.inflate<BelneToHeaderBinding2>(
                inflater, R.layout.combine_detail_header_item, parent, false
            )
            AdapterItemViewHolder(this, listItemBinding)
        } else if (viewType == ProductItemViewType.CELL_TYPE_PRODUCT_WITH_PERCENT_DISCOUNT_WITH_BASKET_DISCOUNT.type) {
            val listItemBinding = DataBindingUtil.inflate<ItemWithPercentDiscountBasketBinding>(
                inflater,
                R.layout.item_my_favorites_with_percent_discount_with_basket_discount,
                parent,
                false
            )
            AdapterItemViewHolder(this, listItemBinding)
        } else if (viewType == ProductItemViewType.CELL_TYPE_PRODUCT_WITH_DISCOUNT_WITH_BASKET_DISCOUNT.type) {
            val listItemBinding = DataBindingUtil.inflate<BaseProductCardBinding>(
                inflater,
                R.layout.item_my_favorites_with_discount_with_basket_discount,
                parent,
                false
            )
            AdapterItemViewHolder(this, listItemBinding)
        } else if (viewType == ProductItemViewType.CELL_TYPE_PRODUCT_WITH_BASKET_DISCOUNT.type) {
            val listItemBinding = DataBindingUtil.inflate<AbstractProductItemBinding2>(
                inflater, R.layout.item_my_favorites_with_basket_discount, parent, false
            )
            AdapterItemViewHolder(this, listItemBinding)
        } else if (viewType == ProductItemViewType.CELL_TYPE_PRODUCT_WITH_DISCOUNT.type) {
            val listItemBinding = DataBindingUtil.inflate<ItemWithDiscountOnlyBinding>(
                inflater, R.layout.item_my_favorites_with_discount, parent, false
            )
            AdapterItemViewHolder(this, listItemBinding)
        } else {
            // Any view type not matched above, including unknown ones, is shown with the plain
            // favourite layout.
            val listItemBinding = DataBindingUtil.inflate<ItemFavoriteBinding>(
                inflater, R.layout.item_my_favorites, parent, false
            )
            AdapterItemViewHolder(this, listItemBinding)
        }
    }

    override fun onBindViewHolder(parent: RecyclerView.ViewHolder, position: Int) {
        // Every holder comes from onCreateViewHolder, so the cast matches; the holder also carries
        // its adapter, which the branches below use.
        val holder = parent as AdapterItemViewHolder
        val item = items.get(position)
        val adapter = holder.adapter
        if (holder.itemViewType == ProductItemViewType.CELL_TYPE_COMBINE_DETAIL_HEADER_ITEM.type) {


            // A header view type must carry a BelneToHeaderItem, or this cast throws.
            val item = item as BelneToHeaderItem

            holder.sixthBinding?.apply {
                // Binding variables are set by their generated numeric ids, so the numbers must
                // match the variables declared in the layout.
                this.setVariable(16, item)
                setVariable(13, adapter.closeListener)
                this.shareCombineLayout.setOnClickListener {
                    adapter.shareListener.onShareCombineButtonClicked()
                }
            }

        } else if (holder.itemViewType == ProductItemViewType.CELL_TYPE_PRODUCT_WITH_PERCENT_DISCOUNT_WITH_BASKET_DISCOUNT.type) {
            val product = item as Product
            holder.fifthBinding?.apply {
                setVariable(16, product)
                setVariable(8, adapter.viewModel)
                // The same three variables are set in every product branch before bindProduct
                // runs.
                this.setVariable(42, true)

                // adapterPosition rather than the bind position is stored as addedPosition and
                // used to find the row partner.
                bindProduct(
                    adapter,
                    product,
                    holder.adapterPosition,
                    basketFromFavorite,
                    cardViewProduct, cardViewProductIcon, cardViewProduct, ratingStarsLayout
                )

            }

        } else if (holder.itemViewType == ProductItemViewType.CELL_TYPE_PRODUCT_WITH_DISCOUNT_WITH_BASKET_DISCOUNT.type) {
            val product = item as Product
            holder.fourthBinding?.apply {
                setVariable(16, product)

                setVariable(8, adapter.viewModel)
                this.setVariable(42, true)
                bindProduct(
                    adapter,
                    product,
                    holder.adapterPosition,
                    basketFromFavorite,
                    cardViewProduct, cardViewProductIcon, cardViewProduct, ratingStarsLayout
                )
            }

        } else if (holder.itemViewType == ProductItemViewType.CELL_TYPE_PRODUCT_WITH_BASKET_DISCOUNT.type) {
            val product = item as Product
            holder.thirdBinding?.apply {
                setVariable(16, product)
                setVariable(8, adapter.viewModel)
                this.setVariable(42, true)
                bindProduct(
                    adapter,
                    product,
                    holder.adapterPosition,
                    basketFromFavorite,
                    cardViewProduct, cardViewProductIcon, cardViewProduct, ratingStarsLayout
                )
            }

        } else if (holder.itemViewType == ProductItemViewType.CELL_TYPE_PRODUCT_WITH_DISCOUNT.type) {
            val product = item as Product
            holder.secondBinding?.apply {
                setVariable(16, product)

                setVariable(8, adapter.viewModel)
                this.setVariable(42, true)
                bindProduct(
                    adapter,
                    product,
                    holder.adapterPosition,
                    basketFromFavorite,
                    cardViewProduct, cardViewProductIcon, cardViewProduct, ratingStarsLayout
                )
            }

        } else {
            // Reached for every other view type, so those items must be Product or this cast
            // throws.
            val product = item as Product
            holder.firstBinding?.apply {

                setVariable(16, product)
                setVariable(8, adapter.viewModel)
                this.setVariable(42, true)
                bindProduct(
                    adapter,
                    product,
                    holder.adapterPosition,
                    basketFromFavorite,
                    cardViewProduct, cardViewProductIcon, cardViewProduct, ratingStarsLayout
                )
            }
        }
    }

    /**
     * Counts the header as well as the products, which matches the indexing used for row pairing.
     */
    override fun getItemCount(): Int {
        return items.size
    }
}
