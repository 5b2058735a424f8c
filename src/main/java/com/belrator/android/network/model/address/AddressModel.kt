package com.belrator.android.network.model.address

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * One picked or typed address entity (region, district, city, ...) of a global address form.
 */
data class AddressModel(
    @SerializedName("addressEntityId") val addressEntityId: Int? = null,
    @SerializedName("addressEntityTypeId") val addressEntityTypeId: Int? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("localizationKey") val localizationKey: String? = null
) : Serializable
