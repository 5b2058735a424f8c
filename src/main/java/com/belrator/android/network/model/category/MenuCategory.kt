/*
 * Room table menuCategory, also parsed by Gson, with id as the primary key and categoryId as the
 * category that entry refers to.
 */
package com.belrator.android.network.model.category

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

@Entity(tableName = "menuCategory")
data class MenuCategory(
    @SerializedName("id")
    @ColumnInfo(name = "id")
    @PrimaryKey
        val id: Int?,
        @SerializedName("categoryId")
        @ColumnInfo(name = "categoryId")
        val categoryId: Int?
)
