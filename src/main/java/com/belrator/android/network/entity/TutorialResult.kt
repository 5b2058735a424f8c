/*
 * One tutorial page, mapped by Gson directly from the property names because no keys are
 * annotated.
 */
package com.belrator.android.network.entity

/**
 * Every parameter has a default, so index and regionId stay -1 when their keys are absent.
 */
data class TutorialResult(
    val content: String? = "",
    val culture: String? = "",
    val image: String? = "",
    val index: Int? = -1,
    val regionId: Int? = -1,
    val subTitle: String? = "",
    val title: String? = ""
)
