package com.belrator.android.network.request

/**
 * Delivery store adresi ekleme için kullanılır
 *
 */
open class InsertDeliveryStoreAddressRequest : BaseCustomerAddressRequest() {

    /**
     * Lateinit, so reading it before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var cityName: String

    companion object {
        /**
         * Public so callers can assign it to deliveryMethod for store pickup.
         */
        val STORE_PICKUP = "STORE_PICKUP"
        /**
         * Private, but addressType holds it, and Gson reads private fields, so it still reaches
         * the request.
         */
        private val INDIVIDUAL_BILLING_ADDRESS = "INDIVIDUAL_BILLING_ADDRESS"
    }

    var externalReferanceCode: String? = null
    lateinit var fullName: String

    var deliveryMethod: String = "SHIP_TO_CUSTOMER_ADDRESS"// varsayılan değer SHIP_TO_CUSTOMER_ADDRESS; Mağazadan Teslim ise STORE_PICKUP gönderilerek seçilebilir

    /**
     * İndividual Billing (Bireysel fatura adresi). Varsayılan olarak bu adres tipi servise gönderilir.
     */
    private val addressType: String = INDIVIDUAL_BILLING_ADDRESS

}
