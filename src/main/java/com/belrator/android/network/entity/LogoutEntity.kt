/*
 * Gson logout response whose single nullable flag reports whether logout succeeded.
 */
package com.belrator.android.network.entity

import com.google.gson.annotations.SerializedName

data class LogoutEntity(
 @SerializedName("isLogoutSuccess") val isLogoutSuccess: Boolean?
) : BaseEntity()
