/*
 * Response listing countries with their address rules; the list may be null.
 */
package com.belrator.android.network.response

import com.belrator.android.network.entity.BaseEntity

data class AddressRulesResponse(
    var countries : List<Country>?
) : BaseEntity()
