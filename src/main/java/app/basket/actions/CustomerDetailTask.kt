/*
 * Fetches customer details through the repository's fetchAll and, on success, posts the body's
 * customerDetail to navigationEvents; any other result is ignored.
 */
package app.basket.actions

import com.belrator.android.network.data.DataHolder
import com.belrator.android.network.entity.CustomerDetailEntity
import com.belrator.android.ui.basket.BasketViewModel

internal class CustomerDetailTask(
    private val model: BasketViewModel,
) {

    suspend fun run() {
        val repository = model.repository
        when (val result = repository.fetchAll(model)) {
            is DataHolder.Success<*> -> {
                model.navigationEvents.postValue((result.body as CustomerDetailEntity).customerDetail)
            }
            else -> Unit
        }
    }
}
