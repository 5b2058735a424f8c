package warehouse

/**
 * Delivery mode picked on the home screen. code is the ShipmentInfo.wareHouseType that the
 * come-and-get-it-now screen branches on: 1 collect in store, 2 fast delivery from a store.
 */
enum class WareHouseType(val code: Int) {
    COME_AND_GET_IT_NOW(1),
    COME_AND_BUY_NOW(2),
    URGENT_MODE(2)
}
