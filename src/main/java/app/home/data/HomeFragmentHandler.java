/*
 * A BannerHandler that only holds the HomeFragment passed to its constructor.
 */
package app.home.data;

import app.callbacks.BannerHandler;

import com.belrator.android.ui.home.HomeFragment;

public final class HomeFragmentHandler implements BannerHandler {

    public final HomeFragment fragment;

    public HomeFragmentHandler(HomeFragment homefragment) {
        fragment = homefragment;
    }

}
