/*
 * Fetches details for a product and color, then posts the resulting model to loadMoreEvent. If
 * either id is null no request is made, and a failed response or a null model posts nothing.
 */
package app.productlist.background

import com.belrator.android.network.data.DataHolder
import com.belrator.android.network.entity.GetProductDetailEntity
import com.belrator.android.ui.productlist.ProductListV2ViewModel

suspend fun productDetailFetch(
    productId: Int?,
    colorId: Int?,
    viewModel: ProductListV2ViewModel
) {
    val response = if (productId != null && colorId != null) {
        viewModel.savedStateHolder.fetchRange(
            productId,
            colorId,
            viewModel
        )
    } else null
    if (response is DataHolder.Success<*>) {
        val model = (response.body as GetProductDetailEntity).productModel
        model?.let { viewModel.loadMoreEvent.postValue(it) }
    }
}
