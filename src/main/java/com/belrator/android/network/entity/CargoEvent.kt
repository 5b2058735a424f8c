/*
 * Describes one shipment tracking event read from JSON by Gson. Every field is nullable and
 * defaults to null, so a key absent from the reply leaves its field null.
 */
package com.belrator.android.network.entity

import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.math.BigInteger

/**
 * Implements Serializable so a whole event can be written with Java serialization, along with the
 * list that holds it.
 */
data class CargoEvent(
    @SerializedName("sort")
    val sort: Int? = null,
    @SerializedName("shippingCompanyId")
    val shippingCompanyId: Int? = null,
    @SerializedName("uiKey")
    val uiKey: String? = null,
    @SerializedName("shippingCompanyName")
    val shippingCompanyName: String? = null,
    @SerializedName("shippingListId")
    val shippingListId: BigInteger? = null,
    @SerializedName("shippingListNo")
    val shippingListNo: String? = null,
    @SerializedName("shippingCompanyStatusTypeId")
    val shippingCompanyStatusTypeId: Int? = null,
    @SerializedName("backofficeKey")
    val backofficeKey: String? = null,
    @SerializedName("lastSort")
    val lastSort: Int? = null,
    @SerializedName("createdDate")
    val createdDate: String? = null,
    @SerializedName("trackingCode")
    val trackingCode: String? = null,
    @SerializedName("logoUrl")
    val logoUrl: String? = null,
    @SerializedName("trackingUrl")
    val trackingUrl: String? = null,
    @SerializedName("negativeStatus")
    val negativeStatus: Boolean? = null,
    @SerializedName("processStatus")
    val processStatus: String? = null
): Serializable
