/*
 * Callback handing over the TrendSearchEntity that was tapped.
 */
package com.belrator.android.model.search

import com.belrator.android.network.entity.TrendSearchEntity

interface TrendSearchedItemClickListener {
    fun trendSearchedItemClicked(trendSearchEntity: TrendSearchEntity)
}
