/*
 * Holds a list of PhoneAreaCodesModel entries; Gson's naming policy sets the JSON key.
 */
package com.belrator.android.network.entity

data class GeoblockingPhoneNumber(
    val phoneAreaCodesModels: List<PhoneAreaCodesModel>
)
