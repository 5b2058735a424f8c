/*
 * Texts for an urgent notice: a title, three top lines and one bottom line, each nullable.
 */
package com.belrator.android.network.entity

import com.google.gson.annotations.SerializedName

/**
 * No parameter has a default, so under Gson any key absent from the JSON leaves that property
 * null.
 */
data class UrgentStrings(
  @SerializedName("urgentTitle")
  val urgentTitle: String?,
  @SerializedName("urgentTopString1")
  val urgentTopString1: String?,
  @SerializedName("urgentTopString2")
  val urgentTopString2: String?,
  @SerializedName("urgentTopString3")
  val urgentTopString3: String?,
  @SerializedName("urgentBottomString")
  val urgentBottomString: String?
)
