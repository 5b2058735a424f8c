package com.belrator.android.network.request

import java.io.Serializable

/**
 * Common parent of the product list requests, kept as the last successful request.
 */
open class BaseRequest : Serializable
