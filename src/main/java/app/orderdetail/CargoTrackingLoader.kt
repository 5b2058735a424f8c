/*
 * Loads cargo tracking for one order through MiscRequestHelper with kind 4. On success it copies
 * the non-null cargo events, in the order received, into a new list and posts that list on
 * successEvent.
 */
package app.orderdetail

import app.basket.actions.MiscRequestHelper
import com.belrator.android.network.data.DataHolder
import com.belrator.android.network.entity.CargoEvent
import com.belrator.android.network.entity.CargoTrackingEntity
import com.belrator.android.ui.profile.orderdetail.OrderDetailViewModel
import java.math.BigInteger

suspend fun CargoTrackingLoader(model: OrderDetailViewModel, orderId: BigInteger, orderNumber: String) {
    val miscRequestHelper = MiscRequestHelper(orderNumber, model.repository, 4, orderId)
    val loadRequest = miscRequestHelper.loadRequest(model, true, false)
    if (loadRequest is DataHolder.Success) {
        val events = (loadRequest.body as CargoTrackingEntity).events
        // A null events object posts nothing at all. A null cargoEvents list still posts an empty
        // list, so observers can tell "no events" apart from "no answer".
        if (events != null) {
            val arrayList = ArrayList<CargoEvent>()
            val cargoEvents = events.cargoEvents
            if (cargoEvents != null) {
                for (cargoEvent in cargoEvents) {
                    if (cargoEvent != null) {
                        arrayList.add(cargoEvent)
                    }
                }
            }
            model.successEvent.postValue(arrayList)
        }
    }
}
