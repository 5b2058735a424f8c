/*
 * Holds optional lists of extra-large and small image URLs, each null by default when its JSON key
 * is missing.
 */
package com.belrator.android.network.entity

import com.google.gson.annotations.SerializedName

data class ImageURLList(

    @SerializedName("extraLargeImageUrl")
    val extraLargeImageUrl : MutableList<String>? = null,

    @SerializedName("smallImageUrl")
    val smallImageUrl : MutableList<String>? = null
)
