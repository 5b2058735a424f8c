/*
 * Loads the customer's addresses through RequestHelper and publishes them on the view model's
 * LiveData with postValue, so it can run off the main thread.
 */
package addresslist

import com.belrator.android.network.data.DataHolder
import com.belrator.android.network.helper.RequestHelper
import com.belrator.android.ui.profile.addresslist.AddressListViewModel

suspend fun loadAddressesCoroutine(viewModel: AddressListViewModel) {
    val repository = viewModel.repository
    val holder = RequestHelper.loadRequest({ repository.apiService.getCustomerAddresses() }, viewModel, true)

    if (holder is DataHolder.Success) {
        holder.body.customerAddresses?.let {
            viewModel.addresses.postValue(it)
        } ?: run {
            viewModel.addresses.postValue(listOf())
            viewModel.addressMessage.postValue(true)
        }
    }
}
