package com.zendemex.sdk.enums

/** Language of the hosted payment page; lang is the code the page expects. */
enum class Language(val lang: String) {
    EN("en")
}
