/*
 * Carries product-detail lookup fields on top of BaseRequest, with JSON key names taken from the
 * annotations.
 */
package com.belrator.android.network.request

import com.google.gson.annotations.SerializedName
import com.belrator.android.network.model.EventDataModel

class ProductDetailRequest(
    @SerializedName("modelId")
    var modelId: Int,
    @SerializedName("optionId")
    var optionId: Int,
    @SerializedName("deeplinkRequestType")
    var deeplinkRequestType: String?,
    @SerializedName("eventData")
    var eventData: EventDataModel?,
    @SerializedName("email")
    var email: String?

) : BaseRequest() {

    /**
     * For plain lookups, leaves deeplinkRequestType and eventData null; for example (5, 2) also
     * gives a null email.
     */
    constructor(modelId: Int, optionId: Int, email: String? = null) :
            this(modelId, optionId, null, null, email)
}
