/*
 * Callback for a tap on the control that clears the searched items.
 */
package com.belrator.android.model.search

interface ClearSearchedItemClickListener {
    fun cleanButtonClicked()
}
