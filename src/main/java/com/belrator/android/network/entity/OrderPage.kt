/*
 * Order-page switches and bank-account settings.
 */
package com.belrator.android.network.entity

/**
 * The return and address-edit flags default to false, while the refund flag and both bank strings
 * default to null.
 */
data class OrderPage(var isRefundBuyerListActive: Boolean? = null,
                     var isReturnInWebActive: Boolean? = false,
                     var bankAccountType: String? = null,
                     var bankAccountValidationRules: String? = null,
                     var isOrderAddressEditable: Boolean? = false
)
