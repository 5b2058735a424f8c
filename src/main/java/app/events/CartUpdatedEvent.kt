package app.events

import com.belrator.android.network.model.basket.ShoppingCart

/** Posted with the cart as the server now holds it. */
class CartUpdatedEvent(val shoppingCart: ShoppingCart)
