/*
 * Requests one product's detail for a product and colour id. On success it posts the product model
 * and its sizes to the view model. Any other result is ignored.
 */
package app.productdetail

import com.belrator.android.network.data.DataHolder
import com.belrator.android.network.entity.GetProductDetailEntity
import com.belrator.android.network.helper.RequestHelper
import com.belrator.android.network.request.ProductDetailRequest
import com.belrator.android.ui.productdetail.ProductDetailViewModel

class ProductDetailLoader(private val viewModel: ProductDetailViewModel, private val productId: Int, private val colorId: Int) {

    suspend fun load() {
        when (val result = RequestHelper.loadRequest({ viewModel.repository.apiService.getProductDetail(ProductDetailRequest(productId, colorId)) }, viewModel, true)) {
            is DataHolder.Success -> {
                val entity = result.body as GetProductDetailEntity
                // A response without data or productModel posts nothing, so observers keep
                // whatever product they last received.
                entity.data?.productModel?.let { product ->
                    viewModel.product.postValue(product)
                    // productImages is fed the product's sizes list.
                    viewModel.productImages.postValue(product.sizes)
                }
            }
            else -> {
            }
        }
    }
}
