/*
 * Gson-mapped list of shipping company options, extending BaseEntity.
 */
package com.belrator.android.network.entity

import com.google.gson.annotations.SerializedName
import com.belrator.android.network.model.cargo.ShippingCompanyOption

/**
 * Every parameter has a default, which gives a no-argument constructor, so an absent key keeps the
 * empty list.
 */
data class ShippingCompanyOptionsEntity(
    @SerializedName("shippingCompanyOptions")
    var shippingCompanyOptions: List<ShippingCompanyOption>? = arrayListOf()
) : BaseEntity()
