package com.belrator.android.model.search

/**
 * Row types of the last searched list: its header and the searched texts.
 */
enum class LastSearchedItemType(val value: Int) {
    HEADER(0),
    ITEM(1)
}
