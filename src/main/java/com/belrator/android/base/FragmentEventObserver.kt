package com.belrator.android.base

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer

/**
 * Observer of a screen's LiveData that hands each value to the screen, with the kind that tells
 * the screen's observed data apart (2, 5 and 10 are the emptied cart of the category, warehouse
 * and outlet screens). The screen implements [Host].
 */
class FragmentEventObserver(val fragment: Fragment, val kind: Int) : Observer<Any?> {

    /** A screen that reacts to the values its observers receive, by kind. */
    interface Host {
        fun onFragmentEvent(kind: Int, value: Any?)
    }

    override fun onChanged(value: Any?) {
        (fragment as Host).onFragmentEvent(kind, value)
    }
}
