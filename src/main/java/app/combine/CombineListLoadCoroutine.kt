/*
 * Requests one page of combines matching a name on viewModelScope. A successful response's
 * lookList becomes CombineItems, each pairing a look's first large image URL with its look id, and
 * the list is posted to combinesLiveData.
 */
package app.combine

import androidx.lifecycle.viewModelScope
import com.belrator.android.network.data.DataHolder
import com.belrator.android.network.model.combine.CombineItem
import com.belrator.android.network.model.combine.CombineListEntity
import com.belrator.android.ui.combine.CombineListViewModel
import kotlinx.coroutines.launch

fun CombineListViewModel.loadCombineList(name: String, pageNumber: Int, pageSize: Int) {
    viewModelScope.launch {
        val dataHolder = CombineListRequest(combineRepository, name, pageNumber, pageSize)
            .loadRequest(this@loadCombineList, true, true)
        if (dataHolder != null) {
            if (dataHolder is DataHolder.Success) {
                val pairList = mutableListOf<CombineItem>()
                val result = (dataHolder.body as CombineListEntity).result
                val combineItems = result?.productGroupPage?.lookList
                if (combineItems != null) {
                    for (look in combineItems) {
                        // Looks without a picture or large image are dropped, so the posted list
                        // can be shorter than the page.
                        val url = look.pictures?.firstOrNull()?.largeImage
                        if (url != null) {
                            pairList.add(
                                CombineItem(url, look.lookID ?: 0)
                            )
                        }
                    }
                }

                // Posted even when empty, for example when the result has no looks.
                combinesLiveData.postValue(pairList)
            }
        }
    }
}
