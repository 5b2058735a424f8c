/*
 * Answer to clearing the shopping cart; result is null when absent.
 */
package com.belrator.android.network.entity

import com.google.gson.annotations.SerializedName


data class ClearShoppingCartEntity(
    @SerializedName("result") val result: Boolean?
) : BaseEntity()
