package com.belrator.android.ui.profile.addaddress

/**
 * Form errors of the address form: which field failed and the message resource shown there.
 */
object AddAddressValidator {
    enum class Field { NAME, PHONE, TITLE, ADDRESS }

    data class FormError(val field: Field, val resId: Int)
}
