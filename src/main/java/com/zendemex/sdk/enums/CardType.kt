package com.zendemex.sdk.enums

/** Card brands an installment range can be set for; cardType names the brand in messages. */
enum class CardType(val cardType: String) {
    Amex("amex"),
    Dina("dina"),
    Diners("diners"),
    Visa("visa"),
    MasterCard("master"),
    Maestro("maestro"),
    Discover("discover"),
    JCB("jcb")
}
