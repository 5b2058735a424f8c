/*
 * A StoreViewModel that only holds the HomeFragment passed to its constructor.
 */
package app.home.data;

import app.callbacks.StoreViewModel;

import com.belrator.android.ui.home.HomeFragment;

public final class HomeFragmentListener implements StoreViewModel {

    public final HomeFragment fragment;

    public HomeFragmentListener(HomeFragment homefragment) {
        fragment = homefragment;
    }

}
