/*
 * Holds one topic entry of a "contactTopics" list; sort is typed Any?, so Gson keeps whatever JSON
 * value type arrives.
 */
package com.belrator.android.network.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ContactTopic(
	@SerializedName("contactTopicSubjectID")
val contactTopicSubjectID: String?,
	@SerializedName("topicSubject")
val topicSubject: String?,
	@SerializedName("sort")
val sort: Any? = null) : Serializable{
}
