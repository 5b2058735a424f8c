package com.belrator.android.network.request

import com.google.gson.annotations.SerializedName

//Ilçeler
class CountiesRequest(
    @SerializedName("cityId") val cityId: Int?,
    @SerializedName("hasStore") var hasStore: Int? = 0,
)
