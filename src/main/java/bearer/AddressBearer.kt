package bearer

import java.io.Serializable

/**
 * Handed from checkout to the new-address screen (extra ADD_FAST_DELIVERY_ADDRESS_BEARER), which
 * passes it on to the address form.
 */
class AddressBearer : Serializable
