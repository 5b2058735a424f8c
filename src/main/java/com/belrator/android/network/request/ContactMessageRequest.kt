/*
 * Carries a contact message as a Gson request body; every field is nullable and defaults to null.
 */
package com.belrator.android.network.request

import com.google.gson.annotations.SerializedName

class ContactMessageRequest(
    @SerializedName("orderNumber")
    val orderNumber: String? = null,
    @SerializedName("messageText")
    val messageText: String? = null,
    @SerializedName("subjectId")
    val subjectId: Int? = null,
    @SerializedName("email")
    val email: String? = null,
    @SerializedName("phoneNumber")
    val phoneNumber: String? = null,
    @SerializedName("firstname")
    val firstname: String? = null,
    @SerializedName("lastName")
    val lastName: String? = null,
)
