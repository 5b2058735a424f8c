/*
 * Callback handing over the tapped PopularSearchEntity of the frequent-search list.
 */
package com.belrator.android.model.search

import com.belrator.android.network.entity.PopularSearchEntity

interface FrequentSearchedItemClickListener {
    fun frequentSearchedItemClicked(item: PopularSearchEntity)
}
