package app.share

import com.belrator.android.network.data.DataHolder
import com.belrator.android.network.entity.AddOrRemoveFavoriteEntitiy
import com.belrator.android.ui.favorite.FavoriteViewModel
import events.FavoriteCountEvent
import app.events.FavoriteRefreshEvent
import org.greenrobot.eventbus.EventBus

/**
 * Nothing is posted unless the call succeeds. Missing data still broadcasts a count of 0, and
 * selectedSize then receives null. A success also asks the favourites screen to reload its list.
 */
suspend fun FavoriteViewModel.updateFavoriteCount(favoriteId: Int) {
    val response = repository.fetchItemById(favoriteId, this)
    if (response is DataHolder.Success) {
        EventBus.getDefault().post(
            FavoriteCountEvent(
                (response.body as AddOrRemoveFavoriteEntitiy).data?.favListItemCount ?: 0
            )
        )
        selectedSize.postValue((response.body as AddOrRemoveFavoriteEntitiy).data)
        // The favourites screen reloads its list, so a removed favourite leaves it at once.
        EventBus.getDefault().post(FavoriteRefreshEvent())
    }
}
