/*
 * Gson reads the "storeCities" JSON array into a reassignable list whose City entries may be null.
 */
package com.belrator.android.network.entity

import com.google.gson.annotations.SerializedName
import com.belrator.android.network.model.address.City

data class StoreCityEntity(
    @SerializedName("storeCities")
    var storeCities: List<City?>
) : BaseEntity()
