/*
 * A SearchViewModel2 that only holds the HomeFragment passed to its constructor.
 */
package app.home.data;

import app.callbacks.SearchViewModel2;

import com.belrator.android.ui.home.HomeFragment;

public final class HomeFragmentCallback implements SearchViewModel2 {

    public final HomeFragment fragment;

    public HomeFragmentCallback(HomeFragment homefragment) {
        fragment = homefragment;
    }

}
