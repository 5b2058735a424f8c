package com.belrator.android.network.model.product

import java.io.Serializable

/**
 * Paging state of a product card's image pager.
 */
data class ViewPagerInfinitySwipingValue(
    var itemCount: Int,
    var currentPosition: Int,
    var previousPosition: Int,
    var scrollState: Int,
    var isScrolling: Boolean,
    var isFirstScroll: Boolean
) : Serializable
