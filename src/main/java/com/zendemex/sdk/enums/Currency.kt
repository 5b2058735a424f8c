package com.zendemex.sdk.enums

/** Currency of a checkout; code is its ISO 4217 code. */
enum class Currency(val code: String) {
    RSD("RSD")
}
