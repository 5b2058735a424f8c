/*
 * Calls getInvoice directly on repository.apiService and skips RequestHelper. Only an
 * HTTP-successful response posts its body on navigateEvent, and that body can be null.
 */
package app.orderdetail

import com.belrator.android.network.request.InvoiceRequest
import com.belrator.android.ui.profile.orderdetail.OrderDetailViewModel
import retrofit2.Response

suspend fun InvoiceLoader(model: OrderDetailViewModel, orderId: Int, orderNumber: String) {
    val repository = model.repository
    val invoiceRequest = InvoiceRequest(orderId, null, 0, orderNumber, 0)
    var invoice: Response<*> = repository.apiService
        .getInvoice(invoiceRequest)
    if (invoice.isSuccessful()) {
        model.navigateEvent.postValue(invoice.body())
    }
}
