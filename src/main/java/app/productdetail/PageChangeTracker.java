package app.productdetail;

import androidx.viewpager2.widget.ViewPager2;

import com.belrator.android.ui.productdetail.ProductDetailFragment;

import ld.e1_2;
import ld.f0_2;
import ld.l1_2;

/**
 * Sends a photo-change tracking event when the image pager moves to another page.
 */
public final class PageChangeTracker extends ViewPager2.OnPageChangeCallback {
    public final ProductDetailFragment fragment;
    public boolean initialized;

    public PageChangeTracker(ProductDetailFragment productDetailFragment) {
        this.fragment = productDetailFragment;
    }

    @Override // androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback
    public final void onPageSelected(int i) {
        super.onPageSelected(i);
        // The first onPageSelected call only sets the flag, so the initial page selection is not
        // reported. Every later selection is reported.
        if (this.initialized) {
            int i2 = ProductDetailFragment.DEFAULT_INDEX;
            ProductDetailFragment productDetailFragment = this.fragment;
            productDetailFragment.getClass();
            ChangeProductPhotoTracking block = new ChangeProductPhotoTracking(productDetailFragment, null);
            // Builds the coroutine context and starts the tracking coroutine
            wc.l_2 emptyContext = wc.l_2.a;
            // With the constant 3, both mask tests are true. context is emptyContext and start is
            // 1, so the l1_2 branch is the one taken.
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
            return;
        }
        this.initialized = true;
    }
}
