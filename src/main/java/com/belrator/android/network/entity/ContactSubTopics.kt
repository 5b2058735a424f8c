/*
 * Wraps the "contactSubTopics" array; a missing key leaves the list null, not empty.
 */
package com.belrator.android.network.entity

import com.google.gson.annotations.SerializedName

data class ContactSubTopics(
		@SerializedName("contactSubTopics")
		val contactSubTopics: List<ContactSubTopic>?) : BaseEntity(){
}
