/*
 * Loads a shop-to-look detail on viewModelScope through ProductRequestHelper with shopRepository,
 * and posts a successful body to pendingEvents.
 */
package app.combine

import androidx.lifecycle.viewModelScope
import checkout.ProductRequestHelper
import com.belrator.android.network.data.DataHolder
import com.belrator.android.ui.combine.ShopToLookViewModel
import kotlinx.coroutines.launch

fun ShopToLookViewModel.loadShopToLookDetail(shopToLookId: Int?) {
    viewModelScope.launch {
        // A null id is requested as 0.
        val dataHolder = ProductRequestHelper(
            shopToLookId ?: 0,
            2,
            shopRepository,
        ).loadRequest(this@loadShopToLookDetail, true)
        if (dataHolder is DataHolder.Success) {
            pendingEvents.postValue(dataHolder.body)
        }
    }
}
