/*
 * Fetches a product's detail through repository.fetchRange and, when the call succeeds with a
 * product model, posts it to five LiveData fields: the model itself twice, its sizes, and its
 * pictures' medium and large images.
 */
package app.share

import com.belrator.android.network.data.DataHolder
import com.belrator.android.network.entity.GetProductDetailEntity
import com.belrator.android.network.model.productDetail.Picture
import com.belrator.android.ui.favorite.FavoriteViewModel

suspend fun FavoriteViewModel.loadProductDetail(productId: Int, productAlias: Int) {
    val response =
        repository.fetchRange(
            productId,
            productAlias,
            this
        )
    if (response is DataHolder.Success) {
        (response.body as GetProductDetailEntity).productModel?.let {
            removeEvent.postValue(it)
            pageEvent.postValue(it.sizes)
            // mapNotNull drops pictures that lack that image size, so the medium and large lists
            // can differ in length.
            refreshState.postValue((it.pictures as List<Picture>).mapNotNull { it.extraMediumImage })
            cartResult.postValue(it.pictures.mapNotNull { it.extraLargeImage })
            removeResult.postValue(it)
        }
    }
}
