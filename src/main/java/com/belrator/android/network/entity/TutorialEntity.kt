/*
 * Response holding a list of tutorial pages under the JSON key result, on top of the BaseEntity
 * fields.
 */
package com.belrator.android.network.entity

import com.google.gson.annotations.SerializedName

data class TutorialEntity(

    @SerializedName("result")
    val result: List<TutorialResult>? = ArrayList()
):BaseEntity()
