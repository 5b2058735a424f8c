package com.belrator.android.network.model.product

/**
 * An item of an outfit list: a header or a product, with a stable id and its cell type.
 */
interface IBelneTo {
    var _id: Int?
    fun getId(): Int
    fun getItemViewType(): Int
}
