/*
 * Fetches a combine's detail on viewModelScope through ProductRequestHelper, passing the argument
 * 1 and combineRepository. On success the entity is stored in detailEntity even when it is
 * incomplete. detailLiveData gets the result only when that result carries a combineProducts list.
 */
package app.combine

import androidx.lifecycle.viewModelScope
import checkout.ProductRequestHelper
import com.belrator.android.network.data.DataHolder
import com.belrator.android.network.model.combine.BelneToEntity
import com.belrator.android.ui.combine.BelneToViewModel
import kotlinx.coroutines.launch

fun BelneToViewModel.loadBelneTo(combineId: Int) {
    viewModelScope.launch {
        val dataHolder = ProductRequestHelper(combineId, 1, combineRepository)
            .loadRequest(this@loadBelneTo, true)
        if (dataHolder is DataHolder.Success) {
            val entity = dataHolder.body as BelneToEntity
            detailEntity = entity

            val result = entity.result
            val combineProductList = entity.result?.combineProducts

            if (result != null && combineProductList != null) {
                detailLiveData.postValue(result)
            }
        }
    }
}
