/*
 * Describes one return reason read through Gson; every property is nullable and mutable, and each
 * SerializedName key matches its property name, so a missing JSON key leaves null.
 */
package com.belrator.android.network.model.order

import com.google.gson.annotations.SerializedName

data class ReturnReason(
    @SerializedName("returnReasonId")
    var returnReasonId: String?,

    @SerializedName("isSelectableByCustomer")
    var isSelectableByCustomer: Boolean?,

    @SerializedName("reasonName")
    var reasonName: String?,

    @SerializedName("isCompanyFault")
    var isCompanyFault: Boolean?,

    @SerializedName("isShippingSponsoredByCompany")
    var isShippingSponsoredByCompany: Boolean?
){

}
