package app.fragment.hilt

import androidx.fragment.app.Fragment

// every mode returns the same fragment
class FragmentGetter(val fragment: Fragment, val mode: Int) :() ->Fragment {
    /**
     * The mode is ignored. Each call returns the instance given at construction.
     */
    override fun invoke(): Fragment {
        return fragment
    }

}
