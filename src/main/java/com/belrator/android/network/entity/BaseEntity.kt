/*
 * Common parent for response models, carrying a nullable status that Gson reads from the "status"
 * key.
 */
package com.belrator.android.network.entity

import androidx.room.ColumnInfo
import androidx.room.Ignore

import com.google.gson.annotations.SerializedName
import com.belrator.android.model.BaseStatus

import java.io.Serializable

/**
 * Room's Ignore makes Room skip this field even though it has a column name.
 */
open class BaseEntity(
    @SerializedName("status")
    @field:ColumnInfo(name = "status")
    @field:Ignore
    var status: BaseStatus? = null
) : Serializable
