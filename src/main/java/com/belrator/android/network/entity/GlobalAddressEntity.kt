/*
 * Wraps AddressModel locations from the locationEntities key, which Gson may leave null despite
 * the non-null type.
 */
package com.belrator.android.network.entity

import com.google.gson.annotations.SerializedName
import com.belrator.android.network.model.address.AddressModel

data class GlobalAddressEntity(@SerializedName("locationEntities")
                         var locationEntities: List<AddressModel>): BaseEntity()
