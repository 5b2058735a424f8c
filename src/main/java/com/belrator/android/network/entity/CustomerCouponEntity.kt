/*
 * Gson response model that wraps a customer's coupons as a java.util.ArrayList of Coupons, plus
 * BaseEntity's fields.
 */
package com.belrator.android.network.entity

import com.google.gson.annotations.SerializedName
import com.belrator.android.network.model.profil.Coupons
import java.util.ArrayList

data class CustomerCouponEntity(
    @SerializedName("coupons")
    val coupons: ArrayList<Coupons>
) : BaseEntity()
