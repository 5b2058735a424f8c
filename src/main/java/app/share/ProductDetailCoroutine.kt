/*
 * Fetches product detail for modelId and sizeId from the view model's repository. Only on success
 * with a non-null product model does it post the model's sizes, the extraMediumImage and
 * extraLargeImage values of its pictures, and the model itself to four LiveData fields.
 */
package app.share

import com.belrator.android.network.data.DataHolder
import com.belrator.android.network.entity.GetProductDetailEntity
import com.belrator.android.network.model.productDetail.Picture
import com.belrator.android.ui.favorite.SizeBottomSheetViewModel
import kotlinx.coroutines.CoroutineScope

class ProductDetailCoroutine(
    val viewModel: SizeBottomSheetViewModel,
    val modelId: Int,
    val sizeId: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val viewModel = this.viewModel
        val result = viewModel.repository.fetchRange(modelId, sizeId, viewModel)

        if (result is DataHolder.Success<*>) {
            val productModel = (result.body as GetProductDetailEntity).productModel
            if (productModel != null) {
                viewModel.selectedSize.postValue(productModel.sizes)
                // mapNotNull drops pictures that lack that image, so both posted lists can be
                // shorter than pictures.
                viewModel.sizeOptions.postValue((productModel.pictures as List<Picture>).mapNotNull { it.extraMediumImage })
                viewModel.stockState.postValue(productModel.pictures.mapNotNull { it.extraLargeImage })
                viewModel.cartResult.postValue(productModel)
            }
        }
    }
}
