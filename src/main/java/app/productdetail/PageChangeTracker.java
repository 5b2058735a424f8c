/*
 * Reports product photo page changes in a ViewPager2 to tracking, skipping the first selection it
 * receives. The initialized flag is the only state: the first onPageSelected call just sets it,
 * and each later call launches a ChangeProductPhotoTracking block for the fragment.
 */
package app.productdetail;

import androidx.viewpager2.widget.ViewPager2;

import com.belrator.android.ui.productdetail.ProductDetailFragment;

import coroutines.CoroutineLauncher;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

public final class PageChangeTracker extends ViewPager2.OnPageChangeCallback {
    public final ProductDetailFragment fragment;
    public boolean initialized;

    public PageChangeTracker(ProductDetailFragment productDetailFragment) {
        this.fragment = productDetailFragment;
    }

    @Override // androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback
    public final void onPageSelected(int i) {
        super.onPageSelected(i);
        if (this.initialized) {
            int i2 = ProductDetailFragment.DEFAULT_INDEX;
            ProductDetailFragment productDetailFragment = this.fragment;
            // getClass() throws NullPointerException when fragment is null, before the tracking
            // block is built.
            productDetailFragment.getClass();
            ChangeProductPhotoTracking block = new ChangeProductPhotoTracking(productDetailFragment, null);
            // Starts the tracking block as a standalone coroutine on the default dispatcher
            CoroutineLauncher.launch(GlobalScope.INSTANCE, Dispatchers.getDefault(), block, 2);
            return;
        }
        this.initialized = true;
    }
}
