/*
 * Requests the share link for one favourites list through RequestHelper with a
 * FavoriteToggleRequestHelper and, on success, posts the returned favoriteListUrl to addEvent; a
 * missing data object posts null.
 */
package app.share

import com.belrator.android.network.data.DataHolder
import com.belrator.android.network.entity.GetFavoriteListShareUrlEntity
import com.belrator.android.network.helper.RequestHelper
import com.belrator.android.ui.favorite.FavoriteViewModel

suspend fun FavoriteViewModel.loadShareUrl(favoriteListId: Int) {
    val response = RequestHelper.loadRequest<GetFavoriteListShareUrlEntity>(
        FavoriteToggleRequestHelper(repository, favoriteListId, 1), this, true, false
    )
    if (response is DataHolder.Success) {
        addEvent.postValue(response.body.data?.favoriteListUrl)
    }
}
