/*
 * Holds one entry of a "valvaLixTypes" list; its subject is read from the "caseTypesSubject" key,
 * and sort stays Any?.
 */
package com.belrator.android.network.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ValvaLixType(
		@SerializedName("caseTypesSubject")
val caseTypesSubject: String?,
		@SerializedName("valvaLixTypesSubjectID")
val valvaLixTypesSubjectID: String?,
		@SerializedName("sort")
val sort: Any? = null) : Serializable{
}
