package com.belrator.android.model.home

/**
 * The greeting row at the top of the home screen: a header and a message under it.
 */
data class WelcomeText(
    val header: String,
    val message: String
)
