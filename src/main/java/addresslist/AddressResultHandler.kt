/*
 * Turns an address-screen fragment result into a confirmation message: the "ADDRESS_BUNDLE_KEY"
 * string in the bundle chooses which success text is passed to the fragment's selectAddress.
 */
package addresslist

import android.os.Bundle
import com.belrator.android.ui.profile.addresslist.AddressListFragment
import com.belrator.android.ui.profile.addresslist.AddressListFragment.Companion.selectAddress
import ro.belrator.global.R

class AddressResultHandler(private val f: AddressListFragment) : ((String, Bundle) -> Unit) {

    /**
     * Called with the request key and the result bundle, then passes both to handleResult.
     */
    override fun invoke(requestKey: String, result: Bundle) {
        handleResult(result, requestKey)
    }

    fun handleResult(result: Bundle, requestKey: String) {
        val bundleKey = result.getString("ADDRESS_BUNDLE_KEY")
        if (bundleKey != null) {
            // A missing key or any value other than these three does nothing.
            when (bundleKey) {
                "DELETED_ADDRESS" -> f.selectAddress(R.string.addressSuccesfullyDeleted)
                "INSERTED_ADDRESS" -> f.selectAddress(R.string.addressSuccesfullySaved)
                "UPDATED_ADDRESS" -> f.selectAddress(R.string.addressSuccesfullyUpdated)
            }
        }
    }
}
