/*
 * Gson request body that pairs two body-size type ids with their size values, along with a product
 * group and a property value id; every field is nullable.
 */
package com.belrator.android.network.request

import com.google.gson.annotations.SerializedName

data class FindBodySizeRequest(
    @SerializedName("bodySizeTypeId2")val bodySizeTypeId2:String?,
    @SerializedName("productGroupId")val productGroupId:Int?,
    @SerializedName("bodySizeTypeId1")val bodySizeTypeId1:String?,
    @SerializedName("propertyValueId")val propertyValueId:Int?,
    @SerializedName("bodySize2")val bodySize2:Int?,
    @SerializedName("bodySize1")val bodySize1:Int?
    ): BaseRequest()
