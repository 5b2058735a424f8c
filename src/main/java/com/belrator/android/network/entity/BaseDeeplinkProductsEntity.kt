/*
 * Gson model wrapping a product listing under the JSON "data" key.
 */
package com.belrator.android.network.entity

import com.google.gson.annotations.SerializedName

data class BaseDeeplinkProductsEntity(

    @SerializedName("data")
    val data: BaseProductsEntity?

) : BaseEntity()
