/*
 * Answer carrying the privacy contract text in content, null when absent.
 */
package com.belrator.android.network.entity

import com.google.gson.annotations.SerializedName


data class GetPrivacyContractEntity(
    @SerializedName("content") val content: String?
) : BaseEntity()
