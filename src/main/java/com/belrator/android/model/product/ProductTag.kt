/*
 * A serializable product tag carrying its text, image type and image URL.
 */
package com.belrator.android.model.product

import java.io.Serializable

/**
 * `tagImageUrl` defaults to an empty string when omitted.
 */
open class ProductTag(val tagText: String, val tagImageType: String, val tagImageUrl: String = "") : Serializable
