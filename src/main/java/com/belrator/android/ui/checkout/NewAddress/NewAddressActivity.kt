/*
 * Hosts the address form for checkout: on first creation it hands the billing-address flag and an
 * optional fast-delivery address bearer from the launching intent to a newly added
 * AddGlobalAddressFragment. It also dismisses the keyboard when the user taps outside the focused
 * text field.
 */
package com.belrator.android.ui.checkout.NewAddress

import app.activity.HiltBaseActivity
import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.view.MotionEvent
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.fragment.app.Fragment
import bearer.AddressBearer
import com.belrator.android.ui.profile.addaddress.AddGlobalAddressFragment
import java.io.Serializable
import ro.belrator.global.R

class NewAddressActivity : HiltBaseActivity(), Serializable {

    /**
     * On each touch-down outside the focused EditText, focus is cleared and the keyboard hidden.
     * The event is still passed to super in every case, so the tapped view receives it as usual.
     */
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            val currentFocus = currentFocus ?: return super.dispatchTouchEvent(event)
            if (currentFocus is EditText) {
                val focusedView = currentFocus
                val editTextRect = Rect()
                focusedView.getGlobalVisibleRect(editTextRect)
                // Raw coordinates are screen-based, matching the global visible rect, so the test
                // holds even when the field sits inside scrolled or nested layouts.
                if (!editTextRect.contains(event.rawX.toInt(), event.rawY.toInt())) {
                    focusedView.clearFocus()
                    val imm: InputMethodManager =
                        getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(focusedView.windowToken, 0)
                }
            }
        }
        return super.dispatchTouchEvent(event)
    }

    fun init() {
        val bundle = Bundle()
        bundle.putBoolean(
            "OPEN_BILLING_ADDRESS",
            intent.getBooleanExtra("OPEN_BILLING_ADDRESS", false),
        )

        // The safe cast turns a missing extra or one of another type into null, and the key is
        // then left out of the fragment arguments.
        val bundleData =
            (intent.getSerializableExtra("ADD_FAST_DELIVERY_ADDRESS_BEARER"))
                as? AddressBearer

        if (bundleData != null)
            bundle.putSerializable("ADD_FAST_DELIVERY_ADDRESS_BEARER", bundleData)

        var fragment: Fragment = AddGlobalAddressFragment()

        fragment.arguments = bundle
        val fragmentManager = supportFragmentManager
        val transaction = fragmentManager.beginTransaction()

        transaction.setCustomAnimations(
            R.anim.slide_in_from_up,
            R.anim.slide_out_to_down,
            R.anim.slide_in_from_down,
            R.anim.slide_out_to_up,
        )

        transaction.add(
            R.id.fragment_new_address_container,
            fragment
        )
        transaction.commit()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_new_address)
        // Only on first creation: after recreation the fragment manager restores the fragment it
        // already holds, and calling init again would add a second copy to the container.
        if (savedInstanceState == null) {
            init()
        }
    }
}
