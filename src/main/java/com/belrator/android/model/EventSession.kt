/*
 * A Java-serializable session record with a nullable id, start date and end date, each mapped to
 * its JSON key by Gson.
 */
package com.belrator.android.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.Date

data class EventSession(
    @SerializedName("Session_id")
	var Session_id:Int?,
	@SerializedName("Session_start_date")
	var Session_start_date:Date?,
	@SerializedName("Session_end_date")
	var Session_end_date:Date?
):Serializable
