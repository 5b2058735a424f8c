package com.belrator.android.base

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
<<<<<<< HEAD
import com.belrator.android.ui.HomeActivity
import events.CartUpdateEvent
import org.greenrobot.eventbus.EventBus

/**
 * Observer of one screen's LiveData, told apart by kind. Kinds 2, 5 and 10 (the category, outlet
 * and warehouse screens) watch the emptied cart: they announce the cart change and, under
 * HomeActivity, start a new session. Every other kind hands the value to its screen, which
 * implements [Host].
=======

/**
 * Observer of a screen's LiveData that hands each value to the screen, with the kind that tells
 * the screen's observed data apart (2, 5 and 10 are the emptied cart of the category, warehouse
 * and outlet screens). The screen implements [Host].
>>>>>>> c1
 */
class FragmentEventObserver(val fragment: Fragment, val kind: Int) : Observer<Any?> {

    /** A screen that reacts to the values its observers receive, by kind. */
    interface Host {
        fun onFragmentEvent(kind: Int, value: Any?)
    }

    override fun onChanged(value: Any?) {
<<<<<<< HEAD
        when (kind) {
            2, 5, 10 -> {
                EventBus.getDefault().postSticky(CartUpdateEvent(1, "", 0))
                (fragment.requireActivity() as? HomeActivity)?.resetSessionState()
            }
            else -> (fragment as Host).onFragmentEvent(kind, value)
        }
=======
        (fragment as Host).onFragmentEvent(kind, value)
>>>>>>> c1
    }
}
