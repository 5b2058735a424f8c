package editaddress

import com.belrator.android.network.model.address.Address
import java.io.Serializable

/**
 * What the address form gets when it opens an existing address (argument EDIT_ADDRESS_BEARER):
 * the address and how it may be edited.
 */
class EditAddressArgs : Serializable {
    @JvmField var address: Address? = null
    @JvmField var editable: Boolean = false
    @JvmField var fastDeliveryAvailable: Boolean = false
    @JvmField var canAddDetail: Boolean? = null
    @JvmField var storePickupAvailable: Boolean = false
    @JvmField var isDelivery: Boolean = false
    @JvmField var isPickPoint: Boolean = false
}
