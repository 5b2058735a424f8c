/*
 * Help answer wrapping one HelpContent, which is null if the JSON lacks helpContent.
 */
package com.belrator.android.network.entity

import com.google.gson.annotations.SerializedName
import com.belrator.android.network.model.help.HelpContent

data class HelpEntity(
    @SerializedName("helpContent") val helpContent: HelpContent?
) : BaseEntity()
