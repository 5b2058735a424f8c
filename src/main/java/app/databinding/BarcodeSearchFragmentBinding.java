/*
 * Binds the barcode search layout so that one view closes the screen by popping the navigation
 * back stack. The layout has no expressions that read variables: mapBindings fills 8 slots with no
 * includes, and onFieldChange never reports a change. executeBindings only attaches the click
 * listener on a full pass. The fragment is stored for the click handler to read when the click
 * happens.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.Navigation;

import com.journeyapps.barcodescanner.CompoundBarcodeView;
import com.belrator.android.base.view.edittext.BaseEditTextRegular;
import com.belrator.android.ui.search.barcodesearch.BarcodeSearchFragment;

import click.ClickHandler;
import click.ClickListener;

import ro.belrator.global.R;

public final class BarcodeSearchFragmentBinding extends BarcodeSearchBinding implements ClickHandler {
    /**
     * Slots 2 to 7 hold views that have ids but no expressions; besides the root, the constructor
     * reads only slots 1, 4 and 7.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Bit 1 marks a new fragment and bit 2 a full rebind; only bit 2 is acted on.
     */
    public long mDirtyFlags;
    public final ClickListener imageCancelCallback;

    static {
        sViewsWithIds.put(R.id.toolbar_top, 2);
        sViewsWithIds.put(R.id.toolbarTitle, 3);
        sViewsWithIds.put(R.id.zxing_barcode_scanner, 4);
        sViewsWithIds.put(R.id.imageBarcode, 5);
        sViewsWithIds.put(R.id.barcodeTitle, 6);
        sViewsWithIds.put(R.id.zxing_manuel, 7);
    }

    public BarcodeSearchFragmentBinding(View view, DataBindingComponent dataBindingComponent) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 8, null, sViewsWithIds));
    }

    private BarcodeSearchFragmentBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, (AppCompatImageView) objArr[1], (CompoundBarcodeView) objArr[4], (BaseEditTextRegular) objArr[7]);
        this.mDirtyFlags = -1L;
        this.scanButton.setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout) objArr[0];
        constraintLayout.setTag(null);
        setRootTag(view);
        this.imageCancelCallback = new ClickListener(this, 1);
        invalidateAll();
    }

    /**
     * Only one listener exists, so the id is ignored. With no fragment set the click does nothing,
     * and requireActivity throws if the fragment is detached.
     */
    @Override // click.ClickHandler
    public final void _internalCallbackOnClick(int i, View view) {
        BarcodeSearchFragment barcodeSearchFragment = this.fragment;
        if (!(barcodeSearchFragment == null)) {
            FragmentActivity activity = barcodeSearchFragment.requireActivity();
            Navigation.findNavController(activity, R.id.navHostFragment).popBackStack();
        }
    }

    @Override // app.databinding.BarcodeSearchBinding
    public final void setFragment(BarcodeSearchFragment barcodeSearchFragment) {
        this.fragment = barcodeSearchFragment;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with 2, so the next pass attaches the listener.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int i, Object obj, int i2) {
        // No observable values are registered, so no field change ever requests a rebind.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        if ((j & 2) != 0) {
            this.scanButton.setOnClickListener(this.imageCancelCallback);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int i, Object obj) {
        // 31 is the id setFragment notifies; any other id is rejected with false.
        if (31 != i) {
            return false;
        }
        setFragment((BarcodeSearchFragment) obj);
        return true;
    }
}
