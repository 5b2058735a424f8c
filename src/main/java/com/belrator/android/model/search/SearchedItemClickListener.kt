/*
 * Callback handing over the LastSearchedItem row that was tapped.
 */
package com.belrator.android.model.search

interface SearchedItemClickListener {
    fun searchedItemClicked(last: LastSearchedItem)
}
