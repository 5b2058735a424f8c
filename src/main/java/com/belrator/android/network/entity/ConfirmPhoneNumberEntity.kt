package com.belrator.android.network.entity

/**
 * The answer to a phone number confirmation: only its status.
 */
class ConfirmPhoneNumberEntity : BaseEntity()
