package com.belrator.android.network.entity

import com.google.gson.annotations.SerializedName

/**
 * A missing "valvaLixTypes" key leaves the list null, not empty.
 */
data class ValvaLixTypes(
		@SerializedName("valvaLixTypes")
		val valvaLixTypes: List<ValvaLixType>?) : BaseEntity(){
}
