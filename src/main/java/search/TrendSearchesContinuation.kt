/*
 * Loads trend searches for a gender id. Non-null entries are posted to products, and a failed
 * request posts an empty string to filterResults.
 */
package search

import com.belrator.android.network.data.DataHolder
import com.belrator.android.network.entity.TrendSearchesEntity
import com.belrator.android.network.entity.TrendSearchEntity
import com.belrator.android.ui.search.SearchViewModel

suspend fun loadTrendSearches(viewModel: SearchViewModel, genderId: Int) {
    val holder = PopularOrTrendSearchRequest(
        viewModel.repository, genderId, 1
    ).loadRequest(viewModel, true, false) ?: return
    if (holder is DataHolder.Success) {
        val items = (holder.body as TrendSearchesEntity).trendSearches ?: return
        val list = arrayListOf<TrendSearchEntity>()
        for (item in items) {
            // Null entries are dropped; for example, [a, null, b] posts [a, b]. A null
            // trendSearches returns silently.
            item ?: continue
            list.add(item)
        }
        viewModel.products.postValue(list)
    } else {
        viewModel.filterResults.postValue("")
    }
}
