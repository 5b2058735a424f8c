/*
 * Holds a Gson-parsed response that pairs a nullable product list, read from the "products" key,
 * with nullable image URLs read from "ImageUrlList".
 */
package com.belrator.android.network.entity

import com.google.gson.annotations.SerializedName
import com.belrator.android.network.model.product.Product
import java.util.ArrayList

data class ShopToLookProductsEntity(@SerializedName("products") val products: ArrayList<Product>?,

                                    @SerializedName("ImageUrlList") val imageUrlList: ImageURLList?): BaseEntity(){

}
