/*
 * Holds a WhatsApp link and its accompanying text, read by Gson.
 */
package com.belrator.android.network.entity

import com.google.gson.annotations.SerializedName

data class ContactWhatsapp(
	@SerializedName("whatsappLink")
	val whatsappLink: String,
	@SerializedName("whatsappText")
	val whatsappText: String
)
