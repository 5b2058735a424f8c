/*
 * Response entity wrapping one zip code lookup item, read from the zipCodeLookupItem JSON key.
 */
package com.belrator.android.network.response

import com.google.gson.annotations.SerializedName
import com.belrator.android.network.entity.BaseEntity
import com.belrator.android.network.entity.ZipCodeEntity

data class ZipCodeResponse(
	@SerializedName("zipCodeLookupItem")
	var zipCodeLookupItem: ZipCodeEntity
) : BaseEntity()
