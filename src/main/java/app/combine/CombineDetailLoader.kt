package app.combine

import com.belrator.android.network.data.DataHolder
import com.belrator.android.network.entity.GetProductDetailEntity
import com.belrator.android.ui.combine.BelneToViewModel
import com.belrator.android.ui.combine.ShopToLookViewModel

/**
 * Loads the detail of a look item whose add button was tapped. Shop-the-look gets the whole model
 * on belneTo, the outfit screen its sizes; a failure or a missing model posts nothing.
 */
suspend fun ShopToLookViewModel.loadCombineDetail(modelId: Int, optionId: Int) {
    val response = shopRepository.fetchRange(modelId, optionId, this)
    if (response is DataHolder.Success) {
        (response.body as GetProductDetailEntity).productModel?.let { belneTo.postValue(it) }
    }
}

suspend fun BelneToViewModel.loadCombineDetail(modelId: Int, optionId: Int) {
    val response = combineRepository.fetchRange(modelId, optionId, this)
    if (response is DataHolder.Success) {
        (response.body as GetProductDetailEntity).productModel?.let { belneTo.postValue(it.sizes) }
    }
}
