/*
 * Holds a look's description, typed Any? so any JSON value under "description" parses.
 */
package com.belrator.android.network.model.combine

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class LookDescription(
    @SerializedName("description") val description: Any? = null
) : Serializable
