/*
 * Holds the inputs for processing an order: address ids, card details, installment count, coupons,
 * shipping and delivery choices, card-saving flags, inline address fields and a payment token.
 * Every property defaults to null, so a caller can start from an empty instance and fill in only
 * what its flow uses.
 */
package com.belrator.android.network.request

import com.belrator.android.network.entity.PayuTokenEntity
import com.belrator.android.network.model.address.AddressModel

/**
 * Most properties are var and can be changed after construction, but tokenData and
 * creditCardTypeName are val, so they can only be given in the constructor or through copy.
 */
data class ProcessOrderRequest(
    var billingAddressId: Int? = null,
    var shippingAddressId: Int? = null,
    var creditCartNumber: String? = null,
    var cvvNumber: String? = null,
    var expirationMonth: String? = null,
    var expirationYear: String? = null,
    var nameOnCard: String? = null,
    var numberOfInstallments: Int? = null,
    var coupons: List<String>? = null,
    var invoiceWithEmail: Boolean? = null,
    var nickName: String? = null,
    var lastToken: String? = null,
    var selectedShippingCompanyId: Int? = null,
    var deliveryMethodId: Int? = null,
    var isNewCard: Boolean? = null,
    var saveMyCard: Boolean? = null,
    var saveTo: List<String>? = null,
    var is3DSecure: Boolean? = null,
    var address: String? = null,
    var addressDefinition: String? = null,
    var addressType: String? = null,
    var corporateAddress: Boolean? = null,
    var countryId: Int? = null,
    var deliveryMethod: String? = null,
    var firstName: String? = null,
    var lastName: String? = null,
    var phoneAreaCode: String? = null,
    var phoneNumber: String? = null,
    var addressEntities: ArrayList<AddressModel>? = null,
    val tokenData: PayuTokenEntity? = null,
    val creditCardTypeName: String? = null,
)
