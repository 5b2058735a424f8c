/*
 * Wraps binNumber; without @SerializedName, Gson uses the property name as its JSON key.
 */
package com.belrator.android.network.request

class CreditCardInstallmentRequest(var binNumber:String?="")
