/*
 * Wraps the "contactMessageSubjects" array as a mutable ArrayList of ContactMessage; a missing key
 * leaves it null.
 */
package com.belrator.android.network.entity

import com.google.gson.annotations.SerializedName
import com.belrator.android.network.model.ContactMessage

data class ContactSubjects (
    @SerializedName("contactMessageSubjects") var contactMessageSubjects: ArrayList<ContactMessage>?,

    ) : BaseEntity()
