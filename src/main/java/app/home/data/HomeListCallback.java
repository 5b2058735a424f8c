/*
 * A BannerCallback holding a HomeFragment and the given List reference, both assigned directly at
 * construction.
 */
package app.home.data;

import app.callbacks.BannerCallback;

import com.belrator.android.ui.home.HomeFragment;

import java.util.List;

public final class HomeListCallback implements BannerCallback {

    public final HomeFragment fragment;
    public final List list;

    public HomeListCallback(HomeFragment homefragment, List list1) {
        fragment = homefragment;
        list = list1;
    }
}
