package events

/** Posted when the user confirms a store change; the shopping screens clear the cart for it. */
class WarehouseEvent(val groupId: Int, val storeName: String)
