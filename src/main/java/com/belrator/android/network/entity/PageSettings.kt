/*
 * Groups the settings objects for each page into one holder.
 */
package com.belrator.android.network.entity

/**
 * Each page defaults to a new default-built instance, not null.
 */
data class PageSettings(
    var addressPage: AddressPage? = AddressPage(),
    var registerPage: RegisterPage? = RegisterPage(),
    var searchPage: SearchPage? = SearchPage(),
    var productPage: ProductPage? = ProductPage(),
    var profilePage: ProfilePage? = ProfilePage(),
    var orderPage: OrderPage? = OrderPage(),
    var checkoutPage: CheckoutPage? = CheckoutPage()
)
