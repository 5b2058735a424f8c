package app.share

import com.belrator.android.network.data.DataHolder
import com.belrator.android.network.entity.AddOrRemoveFavoriteEntitiy
import com.belrator.android.ui.favorite.FavoriteViewModel
import events.FavoriteCountEvent
import org.greenrobot.eventbus.EventBus

/**
 * Nothing is posted unless the call succeeds. Missing data still broadcasts a count of 0, and
 * selectedSize then receives null.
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
    }
}
