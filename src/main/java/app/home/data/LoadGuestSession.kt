/*
 * Requests initialization data and, only on success, posts its guestSessionId into the view
 * model's featuredProducts LiveData; a failed response posts nothing.
 */
package app.home.data

import com.belrator.android.network.entity.InitializationEntity
import com.belrator.android.ui.home.HomeViewModel

suspend fun loadGuestSession(viewModel: HomeViewModel) {
    val response = ApiRequestHelper(viewModel.repository, 5).loadRequest(viewModel, false, false)

    if (response is com.belrator.android.network.data.DataHolder.Success) {
            val entity = response.body as InitializationEntity
            viewModel.featuredProducts.postValue(entity.guestSessionId)
    }
}
