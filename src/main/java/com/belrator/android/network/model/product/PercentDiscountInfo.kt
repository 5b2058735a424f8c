/*
 * Mutable pair of discount price and description strings, Java-serializable.
 */
package com.belrator.android.network.model.product

import java.io.Serializable

data class PercentDiscountInfo (
    var discountedRatioPrice: String?,
    var discountedRatioDescription: String?
        ):Serializable
