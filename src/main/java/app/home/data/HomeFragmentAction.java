/*
 * A HomeAction that only holds the HomeFragment passed to its constructor.
 */
package app.home.data;

import app.callbacks.HomeAction;

import com.belrator.android.ui.home.HomeFragment;

public final class HomeFragmentAction implements HomeAction {

    public final HomeFragment homeFragment;

    public HomeFragmentAction(HomeFragment homefragment) {
        homeFragment = homefragment;
    }

}
