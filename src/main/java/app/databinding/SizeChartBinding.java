/*
 * Binds a size-selection sheet. setListener (id 31) and setProduct (id 16) store their values and
 * set bits 1 and 2, but executeBindings acts only on bit 4, which invalidateAll sets. So the one
 * view update attaches mCallback1 to priceText on a full refresh, and later product or listener
 * changes need no rebind. On a click, if both values are set, the product's size chart link opens
 * in a Custom Tab from the listener's activity.
 */
package app.databinding;

import android.net.Uri;
import android.util.SparseIntArray;
import android.view.View;

import androidx.browser.customtabs.CustomTabsIntent;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.belrator.android.base.view.button.BaseAppCompatButton;
import com.belrator.android.base.view.textview.BaseTextViewMedium;
import com.belrator.android.base.view.textview.BaseTextViewRegular;
import com.belrator.android.network.model.productDetail.ProductModel;

import app.databinding.ClickCallback;
import click.ClickListener;
import ro.belrator.global.R;
import app.share.SizeBottomSheetFragment;

/**
 * Size sheet binding. Its only view binding attaches the click callback to priceText (the size chart link); product
 * and listener are read when the callback fires.
 */
public final class SizeChartBinding extends ProductDetailBinding4 implements ClickCallback {

    /**
     * View ids fill slots 2–8. Slot 0 (the root) and slot 1 (priceText) are read by the
     * constructor without being listed.
     */
    public static final SparseIntArray VIEW_ID_INDICES;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_ID_INDICES = sparseIntArray;
        sparseIntArray.put(R.id.tvTitle, 2);
        VIEW_ID_INDICES.put(R.id.tvClose, 3);
        VIEW_ID_INDICES.put(R.id.sizeText, 4);
        VIEW_ID_INDICES.put(R.id.recyclerProductSize, 5);
        VIEW_ID_INDICES.put(R.id.sizeHeightText, 6);
        VIEW_ID_INDICES.put(R.id.recyclerProductSizeHeight, 7);
        VIEW_ID_INDICES.put(R.id.addToBasketFromFavorite, 8);
    }
    public long mDirtyFlags = -1L;
    public final ClickListener mCallback1;

    public SizeChartBinding(View view, DataBindingComponent bindingComponent) {
        this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 9, null, VIEW_ID_INDICES));
    }

    private SizeChartBinding(View view, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, view, (BaseAppCompatButton) bindings[8], (RecyclerView) bindings[5], (RecyclerView) bindings[7], (ConstraintLayout) bindings[0], (BaseTextViewMedium) bindings[3], (BaseTextViewRegular) bindings[1]);
        rootLayout.setTag(null);
        priceText.setTag(null);
        setRootTag(view);
        // Created before invalidateAll so the callback already exists when the pass that attaches
        // it runs.
        mCallback1 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void _internalCallbackOnClick(int position, View view) {
        // The fields are copied into locals once per click, so one click uses a single consistent
        // listener and product.
        Fragment listener = this.listener;

        ProductModel product = this.product;
        boolean productNotNull = product != null;
        // If either the listener or the product is missing, the click does nothing.
        if (listener != null && productNotNull) {
            String sizeChartLink = product.getSizeChartLink();
            listener.getClass();
            // Throws NullPointerException when the product has no size chart link, before any
            // launch is attempted.
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sizeChartLink, "url");

            // requireActivity throws IllegalStateException if the fragment is not attached to an
            // activity when the click happens.
            new CustomTabsIntent.Builder().build().launchUrl(listener.requireActivity(), Uri.parse(sizeChartLink));
        }
    }

    @Override
    public final void setProduct(ProductModel product) {
        this.product = product;
        synchronized (this) {
            // executeBindings never tests bit 2, so setting a product updates no view; the next
            // click reads the new product.
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public final void setListener(SizeBottomSheetFragment listener) {
        this.listener = listener;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Only invalidateAll sets bit 4. For example, setListener alone leaves the flags at 1, 1 &
        // 4 = 0, and the click listener is not attached again.
        if ((dirtyFlags & 4L) != 0L) {
            priceText.setOnClickListener(mCallback1);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // A value of the wrong type throws ClassCastException in the cast. Ids other than 31 and
        // 16 return false.
        if (31 == variableId) {
            setListener((SizeBottomSheetFragment) variable);
        } else if (16 == variableId) {
            setProduct((ProductModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
