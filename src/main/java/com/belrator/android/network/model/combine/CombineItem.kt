package com.belrator.android.network.model.combine

import java.io.Serializable

/** One outfit of the outfit list: its picture and the look id its detail is loaded with. */
data class CombineItem(
    val imageUrl: String?,
    val lookId: Int?
) : Serializable
