package com.belrator.android.network.data

import java.io.Serializable

/**
 * Texts of an error popup built from a service answer; errorCode is the service or HTTP code.
 */
data class GenericNetworkPopUp(
    val header: String,
    val body: String,
    val errorCode: Int,
    val buttonText: String? = null
) : Serializable
