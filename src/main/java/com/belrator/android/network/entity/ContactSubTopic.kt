/*
 * Holds one sub-topic entry of a "contactSubTopics" list; sort is typed Any?, so Gson keeps
 * whatever JSON value type arrives.
 */
package com.belrator.android.network.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ContactSubTopic(
		@SerializedName("contactSubTopicSubjectID")
val contactSubTopicSubjectID: String?,
		@SerializedName("sort")
val sort: Any? = null,
		@SerializedName("subTopicSubject")
val subTopicSubject: String?) : Serializable{
}
