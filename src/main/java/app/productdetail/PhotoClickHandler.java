/*
 * Opens the full-screen photo viewer when a product image is clicked. It passes the image list and
 * the pager's current page to PhotoViewActivity, fires a zoom tracking coroutine first, and then
 * starts the activity with a fade transition.
 */
package app.productdetail;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.callbacks.ViewListCallback;
import app.databinding.ProductDetailBinding;

import com.belrator.android.ui.productdetail.PhotoViewActivity;
import com.belrator.android.ui.productdetail.ProductDetailFragment;

import java.util.ArrayList;
import java.util.List;


import ro.belrator.global.R;
import coroutines.CoroutineLauncher;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

public final class PhotoClickHandler implements ViewListCallback {
    public final ProductDetailFragment fragment;

    public PhotoClickHandler(ProductDetailFragment productDetailFragment) {
        this.fragment = productDetailFragment;
    }

    @Override // app.callbacks.ViewListCallback
    public final void onItemsBound(View view, List images) {
        Bundle bundle = new Bundle();
        // The cast assumes the callback receives an ArrayList; any other List type throws
        // ClassCastException here.
        bundle.putStringArrayList("photo.list", (ArrayList) images);
        int i = ProductDetailFragment.DEFAULT_INDEX;
        ProductDetailFragment productDetailFragment = this.fragment;
        // The position comes from the fragment's imagePager, not from the clicked view, so the
        // viewer opens on the page currently shown, such as index 2 when the third photo is
        // visible.
        bundle.putInt("photo.position", ((ProductDetailBinding) productDetailFragment.getBinding()).imagePager.getCurrentItem());
        ProductPhotoZoomTracking block = new ProductPhotoZoomTracking(productDetailFragment, null);
        // Starts the tracking block as a standalone coroutine on the default dispatcher
        CoroutineLauncher.launch(GlobalScope.INSTANCE, Dispatchers.getDefault(), block, 2);
        Intent intent = new Intent(productDetailFragment.requireContext(), PhotoViewActivity.class);
        intent.putExtras(bundle);
        productDetailFragment.startActivity(intent);
        // getActivity() is null once the fragment is detached, so the transition is applied only
        // when an activity is present.
        Activity activity = productDetailFragment.getActivity();
        if (activity != null) {
            activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        }
    }
}
