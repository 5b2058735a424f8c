/*
 * Adds a product to the cart through the view model's findBodyRepository. Only a
 * DataHolder.Success result leads to any update: it broadcasts the new cart count and publishes
 * the response body. Any other result posts nothing.
 */
package app.findbody

import bus.EventDispatcher
import com.belrator.android.network.data.DataHolder
import com.belrator.android.network.entity.GetAddToCartEntity
import com.belrator.android.ui.findbody.FindBodyViewModel
import events.CartCountEvent

suspend fun AddToCartCoroutine(viewModel:FindBodyViewModel, color: Int, unit: Int, product: Int, quantity: Int)
{
    val response =
        viewModel.findBodyRepository.fetchPagedList(
                color, unit, product, quantity, viewModel)

    if (response is DataHolder.Success<*>) {
            // The body is cast to GetAddToCartEntity to read shoppingCartItemCount, and the count
            // event is dispatched before bodyResult is set.
            EventDispatcher.getDefault().post(
                CartCountEvent(
                    (response.body as GetAddToCartEntity).shoppingCartItemCount
                )
            )
            viewModel.bodyResult.postValue(response.body)

    }


}
