/*
 * Opens the address form for editing a delivery address or for entering a billing address.
 * onCreate reads the delivery flags and the address from the intent into fields, then init copies
 * them into an EditAddressArgs and adds AddGlobalAddressFragment with its arguments. Those fields
 * must be set before init runs, which is why init is called at the end of onCreate. A tap outside
 * the focused EditText hides the keyboard.
 */
package com.belrator.android.ui.checkout.deliveryaddress

import android.content.Context
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.view.MotionEvent
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.fragment.app.Fragment
import editaddress.EditAddressArgs
import com.belrator.android.network.model.address.Address
import com.belrator.android.ui.profile.addaddress.AddGlobalAddressFragment
import editaddress.EditAddressActivityBase
import ro.belrator.global.R

class EditAddressActivity : EditAddressActivityBase() {

    /**
     * Nullable, but onCreate always assigns it from the intent with a default of true, so init's
     * fragment branch runs whenever init is reached through onCreate.
     */
    private var isDelivery: Boolean? = null
    private var isShippingStore: Boolean = false
    private var editAddress: Address? = null
    private var isFastDelivery: Boolean = false
    private var openBillingAddress = false
    /**
     * A single instance that init fills and then passes to the fragment as a Serializable
     * argument.
     */
    private val addressBearer: EditAddressArgs = EditAddressArgs()

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            val v = currentFocus ?: return super.dispatchTouchEvent(event)
            if (v is EditText) {
                val outRect = Rect()
                v.getGlobalVisibleRect(outRect)
                if (!outRect.contains(event.rawX.toInt(), event.rawY.toInt())) {
                    v.clearFocus()
                    val imm: InputMethodManager =
                        getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(v.windowToken, 0)
                }
            }
        }
        return super.dispatchTouchEvent(event)
    }

    fun init() {

        // editAddress stays null in billing mode, because onCreate then skips reading
        // EDIT_ADDRESS.
        addressBearer.address = editAddress
        addressBearer.isDelivery = isDelivery ?: false
        addressBearer.fastDeliveryAvailable = isFastDelivery
        addressBearer.storePickupAvailable = isShippingStore
        addressBearer.isPickPoint = false

        // The delivery flag above is reduced to false when null; only the fragment creation
        // depends on it being set at all.
        if (isDelivery != null) {
            val fragmentManager = supportFragmentManager
            var fragment: Fragment
            val bundle = Bundle()
            val transaction = fragmentManager.beginTransaction()
            fragment = AddGlobalAddressFragment()

            // Exactly one key goes into the arguments. Billing mode sends only the flag, stored as
            // a Serializable; every other case sends the filled args. The fragment therefore never
            // sees both.
            if (openBillingAddress)
                bundle.putSerializable("OPEN_BILLING_ADDRESS", true)
            else
                bundle.putSerializable("EDIT_ADDRESS_BEARER", addressBearer)

            fragment.arguments = bundle

            transaction.setCustomAnimations(
                R.anim.slide_in_from_up,
                R.anim.slide_out_to_down,
                R.anim.slide_in_from_down,
                R.anim.slide_out_to_up,
            )

            transaction.add(
                R.id.edit_address_fragment_container,
                fragment
            )
            transaction.commit()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isDelivery = intent.getBooleanExtra("IS_DELIVERY", true)
        intent.getBooleanExtra("IS_DELIVERY_ORDER", false)
        isFastDelivery = intent.getBooleanExtra("IS_FAST_DELIVERY", false)
        isShippingStore = intent.getBooleanExtra("IS_SHIPPING_STORE", false)
        setContentView(R.layout.activity_edit_address)

        // A true OPEN_BILLING_ADDRESS extra takes precedence, and no address is read in that case.
        if (intent?.getBooleanExtra("OPEN_BILLING_ADDRESS", false) == true) {
            openBillingAddress = true
        } else
            editAddress = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                // On API 33 and above a missing EDIT_ADDRESS extra makes the !! throw a
                // NullPointerException. On older versions the cast yields null for a missing extra
                // and throws ClassCastException for an extra of another type.
                intent.getSerializableExtra("EDIT_ADDRESS", Address::class.java)!!
            else
                intent.getSerializableExtra("EDIT_ADDRESS") as Address?

        if (savedInstanceState == null) {
            // Runs only on first creation; a recreated activity keeps the fragment restored by the
            // fragment manager.
            init()
        }
    }
}
