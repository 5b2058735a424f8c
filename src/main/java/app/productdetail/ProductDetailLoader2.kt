/*
 * Fetches product detail for a product and variant through the repository. On success with a
 * product model, it posts the model and its sizes to the view model's LiveData. A failed fetch or
 * a null model posts nothing.
 */
package app.productdetail

import com.belrator.android.network.data.DataHolder
import com.belrator.android.network.entity.GetProductDetailEntity
import com.belrator.android.ui.productdetail.ProductDetailViewModel

object ProductDetailLoader2 {

    suspend fun load(viewModel: ProductDetailViewModel, productId: Int, variantId: Int) {
        val holder = viewModel.repository.fetchRange(productId, variantId, viewModel)
        if (holder is DataHolder.Success) {
            val body = holder.body
            val entity = body as GetProductDetailEntity
            val productModel = entity.productModel
            if (productModel != null) {
                viewModel.product.postValue(productModel)
                viewModel.productImages.postValue(productModel.sizes)
            }
        }
    }
}
