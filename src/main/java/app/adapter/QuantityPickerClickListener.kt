package app.adapter

import android.view.View
import androidx.appcompat.app.AlertDialog
import app.core2.BindingViewHolder
import com.belrator.android.network.model.basket.ShoppingCartItem

/**
 * Tapping a basket row's quantity opens a list of the quantities it may take ("1" to its stock);
 * the choice goes to BasketDialogClickListener of the given type.
 */
class QuantityPickerClickListener(
    private val holder: BindingViewHolder,
    private val quantities: Array<String>,
    private val item: ShoppingCartItem,
    private val adapter: BasketAdapter,
    private val type: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        AlertDialog.Builder(holder.itemView.context)
            .setItems(quantities, BasketDialogClickListener(type, item, adapter))
            .show()
    }
}
