package events

/** Posted on the event bus whenever the number of items in the shopping cart is known anew. */
class CartCountEvent(val count: Int)
