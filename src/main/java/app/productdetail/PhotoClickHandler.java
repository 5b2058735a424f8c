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

import ld.e1_2;
import ld.f0_2;
import ld.l1_2;

import ro.belrator.global.R;

/**
 * Opens the full-screen photo viewer for the tapped image list and starts a zoom tracking event.
 */
public final class PhotoClickHandler implements ViewListCallback {
    public final ProductDetailFragment fragment;

    public PhotoClickHandler(ProductDetailFragment productDetailFragment) {
        this.fragment = productDetailFragment;
    }

    @Override // app.callbacks.ViewListCallback
    public final void onItemsBound(View view, List images) {
        Bundle bundle = new Bundle();
        // images must be an ArrayList; any other List type fails this cast with
        // ClassCastException.
        bundle.putStringArrayList("photo.list", (ArrayList) images);
        int i = ProductDetailFragment.DEFAULT_INDEX;
        ProductDetailFragment productDetailFragment = this.fragment;
        // The viewer opens on the page the pager is currently showing.
        bundle.putInt("photo.position", ((ProductDetailBinding) productDetailFragment.getBinding()).imagePager.getCurrentItem());
        ProductPhotoZoomTracking block = new ProductPhotoZoomTracking(productDetailFragment, null);
        // Builds the coroutine context and starts the tracking coroutine
        wc.l_2 emptyContext = wc.l_2.a;
        // With the constant 3, both masks are set, so context is emptyContext and start is 1.
        wc.l_2 context = (3 & 1) != 0 ? emptyContext : null;
        int start;
        if ((3 & 2) != 0) {
            start = 1;
        } else {
            start = 0;
        }
        wc.k_2 coroutineContext = yc.b.w(emptyContext, context, true);
        kotlinx.coroutines.scheduling.d_2 dispatcher = f0_2.a;
        if (coroutineContext != dispatcher && coroutineContext.get(qd.o_2.f) == null) {
            coroutineContext = coroutineContext.plus(dispatcher);
        }
        if (start == 0) {
            throw null;
        }
        ld.a_2 coroutine;
        if (start == 2) {
            coroutine = new e1_2(coroutineContext, block);
        } else {
            coroutine = new l1_2(coroutineContext, true);
        }
        coroutine.Q(start, coroutine, block);
        Intent intent = new Intent(productDetailFragment.requireContext(), PhotoViewActivity.class);
        intent.putExtras(bundle);
        productDetailFragment.startActivity(intent);
        // getActivity returns null once the fragment is detached. The fade transition is then
        // skipped, but the viewer has already been started.
        Activity activity = productDetailFragment.getActivity();
        if (activity != null) {
            activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        }
    }
}
