package com.belrator.android.base

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.belrator.android.ui.HomeActivity
import events.CartUpdateEvent
import org.greenrobot.eventbus.EventBus

/**
 * Observer of one screen's LiveData, told apart by kind. Kinds 2, 5 and 10 (the category, outlet
 * and warehouse screens) watch the emptied cart: they announce the cart change and, under
 * HomeActivity, start a new session. Every other kind hands the value to its screen, which
 * implements [Host].
 */
class FragmentEventObserver(val fragment: Fragment, val kind: Int) : Observer<Any?> {

    /** A screen that reacts to the values its observers receive, by kind. */
    interface Host {
        fun onFragmentEvent(kind: Int, value: Any?)
    }

    override fun onChanged(value: Any?) {
        when (kind) {
            2, 5, 10 -> {
                EventBus.getDefault().postSticky(CartUpdateEvent(1, "", 0))
                (fragment.requireActivity() as? HomeActivity)?.resetSessionState()
            }
            else -> (fragment as Host).onFragmentEvent(kind, value)
        }
    }
}
