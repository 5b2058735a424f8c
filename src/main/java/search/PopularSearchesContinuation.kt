/*
 * Loads popular searches for a gender id. Non-null entries are posted to loading, and a failed
 * request posts an empty string to error.
 */
package search

import com.belrator.android.network.data.DataHolder
import com.belrator.android.network.entity.PopularSearchesEntity
import com.belrator.android.network.entity.PopularSearchEntity
import com.belrator.android.ui.search.SearchViewModel

suspend fun loadPopularSearches(viewModel: SearchViewModel, genderId: Int) {
    val holder = PopularOrTrendSearchRequest(
        viewModel.repository, genderId, 0
    ).loadRequest(viewModel, true, false) ?: return
    if (holder is DataHolder.Success) {
        val items = (holder.body as PopularSearchesEntity).popularSearches ?: return
        val list = arrayListOf<PopularSearchEntity>()
        for (item in items) {
            // Null entries are dropped; for example, [a, null, b] posts [a, b]. A null
            // popularSearches returns silently.
            item ?: continue
            list.add(item)
        }
        viewModel.loading.postValue(list)
    } else {
        viewModel.error.postValue("")
    }
}
