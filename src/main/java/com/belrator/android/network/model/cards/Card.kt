/*
 * Gson fills cardName from the JSON key of the same name, and the value may be null.
 */
package com.belrator.android.network.model.cards

import com.google.gson.annotations.SerializedName

data class Card(

	@field:SerializedName("cardName")
	val cardName: String?
)
