/*
 * Fetches the favourites page given by currentPage and pageSize and publishes its items and list
 * id, or an empty list when there are none.
 */
package app.share

import com.belrator.android.network.data.DataHolder
import com.belrator.android.network.entity.FavoritesEntity
import com.belrator.android.network.helper.RequestHelper
import com.belrator.android.ui.favorite.FavoriteViewModel

suspend fun FavoriteViewModel.loadFavoriteList() {
    val response = RequestHelper.loadRequest<FavoritesEntity>(
        FavoriteListRequestHelper(repository, currentPage, pageSize), this, true, false
    )
    if (response is DataHolder.Success) {
        // A null data object, a null list and an empty list all publish an empty list and leave
        // errorState unchanged.
        if (response.body.data?.favourites?.isNotEmpty() == true) {
            favorites.postValue(response.body.data?.favourites)
            errorState.value = response.body.data?.favoriteListId
        } else {
            favorites.postValue(arrayListOf<Any>())
        }
    }
}
