/*
 * One media item of a look: IDs, path, size, dimensions, timestamps and a default flag.
 */
package com.belrator.android.network.model.combine

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Dates stay raw strings with no parsing; mediaHeigth is Any?, so its runtime type depends on the
 * JSON value it receives.
 */
data class DefaultLookMedia(
    @SerializedName("dateCreated") val dateCreated: String? = null,
    @SerializedName("isDefault") val isDefault: Boolean? = null,
    @SerializedName("lastSyncTime") val lastSyncTime: String? = null,
    @SerializedName("lookID") val lookID: Long? = null,
    @SerializedName("lookMediaID") val lookMediaID: Long? = null,
    @SerializedName("mediaHeigth") val mediaHeigth: Any? = null,
    @SerializedName("mediaPath") val mediaPath: String? = null,
    @SerializedName("mediaSize") val mediaSize: Long? = null,
    @SerializedName("mediaWidth") val mediaWidth: Long? = null,
    @SerializedName("parentLookMediaID") val parentLookMediaID: Long? = null
) : Serializable
