package checkout

import com.belrator.android.network.data.DataHolder
import com.belrator.android.network.helper.RequestHelper
import com.belrator.android.network.request.DeleteAddressRequest
import com.belrator.android.ui.checkout.CheckoutViewModel

internal fun deleteAddressCoroutine(viewModel: CheckoutViewModel, addressId: Int?) {
  viewModel.launch {
    val response =
      RequestHelper.loadRequest(
        request =
          ApiRequestDispatcherHelper(
            // selector 1: delete the address
            requestType = 1,
            repository = viewModel.repository,
            input = DeleteAddressRequest(Id = addressId)
          ),
        viewModel = viewModel,
        withProgress = true
      )

    // A null customerAddresses on the body is replaced in place with an empty list, so on success
    // addressLiveData never receives null.
    when (response) {
      is DataHolder.Success ->
        viewModel.addressLiveData.postValue(response.body.apply { customerAddresses = customerAddresses ?: arrayListOf() }.customerAddresses)
    }
  }
}
