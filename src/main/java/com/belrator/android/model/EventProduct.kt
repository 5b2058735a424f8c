/*
 * A product record whose fields map one-to-one onto JSON keys through Gson; the class is
 * Java-serializable.
 */
package com.belrator.android.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Key names such as ImageURL and Is_Stock must match the JSON case exactly, because Gson matches
 * names case-sensitively; is_outlet is a non-null Boolean and reads false when its key is missing.
 */
data class EventProduct(
    @SerializedName("product_name")
    var product_name:String?,
    @SerializedName("product_id")
    var product_id:String?,
    @SerializedName("ImageURL")
    var ImageURL:String?,
    @SerializedName("product_price")
    var product_price:Int?,
    @SerializedName("sale_product_price")
    var sale_product_price:Int?,
    @SerializedName("style_category")
    var style_category:String?,
    @SerializedName("length")
    var length:Int?,
    @SerializedName("size")
    var size:String?,
    @SerializedName("colour")
    var colour:String?,
    @SerializedName("is_outlet")
    var is_outlet:Boolean,
    @SerializedName("Currency")
    var Currency:String?,
    @SerializedName("Brand")
    var Brand:String?,
    @SerializedName("Location")
    var  Location:Int?,
    @SerializedName("Is_Stock")
    var  Is_Stock:Int?

):Serializable{

}
