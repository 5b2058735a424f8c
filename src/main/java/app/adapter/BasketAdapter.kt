/*
 * Binds shopping-cart rows into a swipeable RecyclerView list, one row per entry of
 * shoppingCartItemList, with ids taken from each item's optionId. Each bind fills the row binding
 * with the item and basketItemListener and sets the swipe edge from the layout direction. It then
 * builds the discount label, the size text and the struck-through total, and attaches click
 * listeners that receive this adapter so they can read its fields later. Use the secondary
 * constructor, or set the lateinit fields, before the first bind, because bindItem and
 * getItemCount read them directly.
 */
package app.adapter

import android.graphics.Paint
import android.view.View
import androidx.core.content.ContextCompat
import app.basket.actions.BasketItemHandler
import app.basket.actions.DeleteItemDialog
import app.core2.BindingViewHolder
import app.binding.SingleLayoutAdapter
import app.callbacks.ShoppingCartCallback
import app.databinding.ShoppingCartItemBinding
import com.belrator.android.LcwApplication
import com.belrator.android.network.model.basket.ShoppingCartItem
import ro.belrator.global.R
import com.daimajia.swipe.SwipeLayout

class BasketAdapter() : SingleLayoutAdapter(R.layout.item_basket) {

    /**
     * Guards the one-time start animation; once cleared it is never set back, so only the first
     * qualifying bind of this adapter animates.
     */
    private var animateOnStart = true
    lateinit var shoppingCartItemList: ArrayList<ShoppingCartItem>
    lateinit var currency: String
    @JvmField var removeListener: DeleteItemDialog? = null
    /**
     * BasketDialogClickListener reads this to reach the basket fragment and its view model when a
     * new quantity is picked.
     */
    lateinit var iUpdateShoppingCartItemClick: DeleteItemDialog
    lateinit var basketItemListener: ShoppingCartCallback

    init {
        // Stable ids let RecyclerView match rows across data changes, which relies on getItemId
        // giving each row a distinct value.
        setHasStableIds(true)
    }

    constructor(
        shoppingCartItemList: ArrayList<ShoppingCartItem>,
        currency: String,
        removeListener: DeleteItemDialog,
        iUpdateShoppingCartItemClick: DeleteItemDialog,
        iBasketItem: BasketItemHandler
    ) : this() {
        this.shoppingCartItemList = shoppingCartItemList
        this.currency = currency
        this.removeListener = removeListener
        this.iUpdateShoppingCartItemClick = iUpdateShoppingCartItemClick
        this.basketItemListener = iBasketItem
    }

    override fun bindItem(holder: BindingViewHolder, position: Int, payloads: List<Any>) {
        val item = shoppingCartItemList[position]
        val binding = holder.binding as ShoppingCartItemBinding

        binding.setItem(item)
        binding.setHandler(basketItemListener)
        binding.swipeLayout.setShowMode(SwipeLayout.ShowMode.PullOut)

        // RTL Feature
        if (holder.itemView.context.resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL) {
            // In right-to-left layouts the actions panel is pulled from the left edge and right
            // swipes are turned off, mirroring the default right-edge drag below.
            binding.swipeLayout.addDrag(
                SwipeLayout.DragEdge.Left,
                binding.actionsLayout
            )
            binding.swipeLayout.setRightSwipeEnabled(false)
        } else {
            binding.swipeLayout.addDrag(
                SwipeLayout.DragEdge.Right,
                binding.actionsLayout
            )
        }

        if (!item.discountMessages.isNullOrEmpty()) {
            var displayText = ""
            // Joins the messages with " | " and leaves a trailing space: ["A", "B"] gives "A | B
            // ".
            for(i in 0 until item.discountMessages.size){
                displayText += item.discountMessages[i] + " "
                if(i < (item.discountMessages.size -1)){
                    displayText += "| "
                }
            }
            binding.quantityText.text = displayText
            binding.quantityText.visibility = View.VISIBLE
        } else {
            binding.quantityText.visibility = View.GONE
        }

        // Quantity picker for counter
        val quantities = (1..item.stock).map { it.toString() }.toTypedArray()

        binding.sizeText.text = item.quantity.toString()
        binding.contentLayout.setOnClickListener(
            QuantityPickerClickListener(
                holder,
                quantities,
                item,
                this,
                0
            )
        )

        // Size and height are joined as "M - 32"; with no height, only the size is shown.
        if(!item.height.isNullOrEmpty()){
            binding.discountText.text = String.format("%s - %s", item.size, item.height)
        }else{
            binding.discountText.text = item.size
        }

        binding.actionsLayout.setOnClickListener(
            SelectAllClickListener(
                holder,
                this,
                0,
                item
            )
        )
        // The container and the item layout share one listener class and differ only in the last
        // argument, 0 versus 1.
        binding.containerLayout.setOnClickListener(
            ShoppingCartItemClickListener(
                this,
                item,
                0
            )
        )

        binding.itemLayout.setOnClickListener(
            ShoppingCartItemClickListener(
                this,
                item,
                1
            )
        )

        if (item.discountMessages.isNotEmpty()) {
            binding.totalText.visibility = View.VISIBLE
            binding.removeText.setTextColor(
                ContextCompat.getColor(
                    binding.removeText.context,
                    R.color.lcwLightRed
                )
            )
            binding.totalText.setPaintFlags(binding.totalText.getPaintFlags() or Paint.STRIKE_THRU_TEXT_FLAG)
            // The struck-through figure is the line total before discount: unitPrice 12.5 times
            // quantity 2 formats as "25.00", the dot becomes a comma, and the text reads "25,00 "
            // followed by the currency.
            val price = (String.format("%.2f", item.unitPrice * item.quantity)).replace(".", ",")
            binding.totalText.text = String.format("%s " + currency, price)
        } else {
            binding.removeText.setTextColor(
                ContextCompat.getColor(
                    binding.removeText.context,
                    R.color.lcw_6b778d
                )
            )
            binding.totalText.visibility = View.GONE
        }

        val timedActionTimer = TimedActionTimer(holder)

        // The timer starts only while the LcwApplication flag is true and the list is non-empty;
        // both flags are then cleared, so later binds skip it.
        if (animateOnStart && shoppingCartItemList.size > 0 && LcwApplication.isCrashReportingEnabled) {
            timedActionTimer.start()
            animateOnStart = false
            LcwApplication.isCrashReportingEnabled = false
        }
    }

    override fun getItemCount(): Int {
        return shoppingCartItemList.size
    }

    override fun getItemId(position: Int): Long {
        // Each row needs a different optionId, because duplicate stable ids confuse RecyclerView's
        // item tracking.
        return shoppingCartItemList[position].optionId.toLong()
    }
}
