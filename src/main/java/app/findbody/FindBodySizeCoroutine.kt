/*
 * Submits a body-size request through RequestHelper.loadRequest, wrapping the view model's
 * measurementRepository and the given request. It passes withLoader true and reSubmit false. Only
 * a DataHolder.Success result posts its body to navigationEvent; a null or non-success response
 * leaves the view model untouched.
 */
package app.findbody

import com.belrator.android.network.data.DataHolder
import com.belrator.android.network.helper.RequestHelper
import com.belrator.android.network.request.FindBodySizeRequest
import com.belrator.android.ui.findbody.FindBodyViewModel

suspend fun FindBodySizeCoroutine(viewModel: FindBodyViewModel, request: FindBodySizeRequest)
{

    val response =
        RequestHelper.loadRequest(
            RequestFindBodySize(viewModel.measurementRepository,request),
            viewModel,
            withLoader = true,
            reSubmit = false
        )


    if (response != null) {
        if (response is DataHolder.Success<*>)
        {
            viewModel.navigationEvent.postValue(
                response.body
            )
        }
    }

}
