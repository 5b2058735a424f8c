/*
 * Wraps the "contactTopics" array; a missing key leaves the list null, not empty.
 */
package com.belrator.android.network.entity

import com.google.gson.annotations.SerializedName

data class ContactTopics(
    @SerializedName("contactTopics")
    val contactTopics: List<ContactTopic>?): BaseEntity(){
}
