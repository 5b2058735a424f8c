/*
 * Runs the favourite request for a basket item through the basket view model's repository and
 * reacts to the result. A success is read as an AddOrRemoveFavoriteEntitiy: its item count is
 * broadcast on the default EventBus, and the wishlist event is sent through Insider only when its
 * favourited flag is true. Any other result ends the call with no event and no tracking.
 */
package app.basket.actions

import org.greenrobot.eventbus.EventBus
import events.FavoriteCountEvent
import com.belrator.android.LcwApplication
import com.belrator.android.network.data.DataHolder
import com.belrator.android.network.entity.AddOrRemoveFavoriteEntitiy
import com.belrator.android.network.model.basket.ShoppingCartItem
import com.belrator.android.ui.basket.BasketViewModel
import com.pelteno.insider.Insider

/**
 * Adds the item's option to the favourites, posts the new favourite count and,
 * when the item was favourited, reports it to Insider.
 */
internal suspend fun addToFavoritesAction(
    basketViewModel: BasketViewModel,
    item: ShoppingCartItem
) {
    // The request built here depends on the repository's kind; kinds 0 and 6 both build the same
    // favourite toggle request.
    val result = basketViewModel.repository.fetchItemById(item.optionId, basketViewModel)
    if (result is DataHolder.Success<*>) {
        // The count falls back to 0 when the entity's data or its count is null, so subscribers
        // always receive a number.
        EventBus.getDefault().post(
            FavoriteCountEvent((result.body as AddOrRemoveFavoriteEntitiy).data?.favListItemCount ?: 0)
        )
        if ((result.body as AddOrRemoveFavoriteEntitiy).data?.favourited == true) {
            // Currency is sent as an empty string when no config entity is loaded.
            Insider.Instance
                .tagEvent("item_added_to_wishlist")
                .addParameterWithString("option_id", item.optionId.toString())
                .addParameterWithString("product_id", item.modelCode)
                .addParameterWithString("name", item.title)
                .addParameterWithString("product_image_url", item.image)
                .addParameterWithString("currency", LcwApplication.configEntity?.currency ?: "")
                .addParameterWithInt("stock", 1)
                .addParameterWithArray("taxonomy", arrayOf(item.productGroup, item.categoryName))
                .addParameterWithString("brand", item.brandName)
                .addParameterWithDouble("unit_price", item.unitPrice)
                .addParameterWithDouble("unit_sale_price", item.price)
                .build()
        }
    }
}
