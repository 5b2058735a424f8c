/*
 * Runs a barcode lookup: it builds an ApiRequestDispatcher from code 13, the barcode and the view
 * model's repository, and passes it to RequestHelper.loadRequest. Only on DataHolder.Success is
 * the body posted to viewModel.disposables; any other result is dropped.
 */
package app.barcode

import app.quarovio.ApiRequestDispatcher
import com.belrator.android.network.data.DataHolder
import com.belrator.android.network.entity.BaseEntity
import com.belrator.android.network.helper.RequestHelper
import com.belrator.android.ui.search.barcodesearch.BarcodeSearchViewModel

class BarcodeSearchCoroutine(private val viewModel: BarcodeSearchViewModel,private val barcode : String) {

    suspend operator fun invoke() {
        val userDetails = RequestHelper.loadRequest<BaseEntity>(
            ApiRequestDispatcher(
                13, barcode, viewModel.repository
            ),
            viewModel,
            true,
            false
        )

        when (userDetails) {
            is DataHolder.Success<*> -> {
                viewModel.disposables.postValue(userDetails.body)
            }
            else -> {}
        }
    }
}
