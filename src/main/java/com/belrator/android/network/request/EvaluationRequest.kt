/*
 * Gson request body that wraps one Model under the JSON key "model".
 */
package com.belrator.android.network.request

import com.google.gson.annotations.SerializedName

data class EvaluationRequest(
    @SerializedName("model") val model: Model

)
