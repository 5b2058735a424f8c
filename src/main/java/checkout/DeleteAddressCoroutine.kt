package checkout

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import com.belrator.android.network.data.DataHolder
import com.belrator.android.network.entity.GetCustomerAddressesEntity
import com.belrator.android.network.helper.RequestHelper
import com.belrator.android.network.request.DeleteAddressRequest
import com.belrator.android.ui.checkout.CheckoutViewModel

internal fun deleteAddressCoroutine(viewModel: CheckoutViewModel, addressId: Int?) {
  viewModel.viewModelScope.launch {
    val response =
      RequestHelper.loadRequest(
        // selector 1: delete the address
        ApiRequestDispatcher(1, viewModel.repository, DeleteAddressRequest(Id = addressId)),
        viewModel,
        true
      )

    // A null customerAddresses on the body is replaced in place with an empty list, so on success
    // deliveryLiveData (the address list the fragment shows) never receives null.
    when (response) {
      is DataHolder.Success<*> ->
        viewModel.deliveryLiveData.postValue((response.body as GetCustomerAddressesEntity).apply { customerAddresses = customerAddresses ?: arrayListOf() }.customerAddresses)
      else -> {}
    }
  }
}
