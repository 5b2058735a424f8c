package app.combine

import androidx.lifecycle.viewModelScope
import checkout.ProductRequestHelper
import com.belrator.android.network.data.DataHolder
import com.belrator.android.ui.combine.ShopToLookViewModel
import kotlinx.coroutines.launch

/**
 * Loads the shop-the-look products of one option and posts the answer to pendingEvents, which the
 * screen hands to ShopToLookProductsHandler. A missing option id is sent as 0.
 */
fun ShopToLookViewModel.loadProductDetail(optionId: Int?) {
    viewModelScope.launch {
        val dataHolder = ProductRequestHelper(optionId ?: 0, 2, shopRepository)
            .loadRequest(this@loadProductDetail, true)
        if (dataHolder is DataHolder.Success) {
            pendingEvents.postValue(dataHolder.body)
        }
    }
}
