/*
 * A GetNowListener that only holds the HomeFragment passed to its constructor.
 */
package app.home.data;

import app.callbacks.GetNowListener;

import com.belrator.android.ui.home.HomeFragment;

public final class HomeFragmentObserver2 implements GetNowListener {

    public final HomeFragment fragment;

    public HomeFragmentObserver2(HomeFragment fragment1) {
        fragment = fragment1;
    }

}
