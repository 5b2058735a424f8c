/*
 * Binds a stock-details row: a StockDetails supplies the message text and a rounded image.
 * setStockDetails sets bit 1 and invalidateAll sets bit 2. executeBindings takes and clears the
 * bits under a lock and, when either is set, updates both views together.
 */
package app.databinding;

import app.media.MediaUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.belrator.android.base.view.textview.BaseTextView;
import com.belrator.android.network.model.basket.StockDetails;

import ro.belrator.global.R;

public final class StockDetailsBindingImpl extends StockDetailsItemBinding {

    public static final SparseIntArray sViewsWithIds;
    public final BaseTextView messageText;
    public long mDirtyFlags = -1L;

    public StockDetailsBindingImpl(View view, DataBindingComponent bindingComponent) {
        // mapBindings collects 4 views; rlInfoNoStock comes from sViewsWithIds at index 3, and the
        // other three come from the layout's binding tags.
        this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 4, null, sViewsWithIds));
    }

    private StockDetailsBindingImpl(View view, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, view, (ConstraintLayout) bindings[0], (AppCompatImageView) bindings[1], (RelativeLayout) bindings[3]);
        rootLayout.setTag(null);
        messageText = (BaseTextView) bindings[2];
        messageText.setTag(null);
        imageView.setTag(null);
        setRootTag(view);
        // Sets bit 2, so the first pass binds both views.
        invalidateAll();
    }

    @Override
    public final void setStockDetails(StockDetails stockDetails) {
        // The object is not registered for observation, so later changes inside it show only after
        // another setStockDetails call.
        this.mStockDetails = stockDetails;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        String image = null;
        String message = null;
        StockDetails stockDetails = this.mStockDetails;
        // 3 is bits 1 and 2; a null StockDetails leaves the message and image null, and both null
        // values are still passed on to the views.
        if ((dirtyFlags & 3L) != 0L && stockDetails != null) {
            image = stockDetails.getImage();
            message = stockDetails.getMessage();
        }
        if ((dirtyFlags & 3L) != 0L) {
            TextViewBindingAdapter.setText(this.messageText, message);
            MediaUtils.loadRoundedImage(this.imageView, image);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localfieldId, Object obj, int fieldId) {
        // No observables are registered, so this never schedules a rebind.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Only id 16 is accepted; any other id returns false and changes nothing.
        if (16 != variableId) {
            return false;
        } else {
            setStockDetails((StockDetails) variable);
            return true;
        }
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rlInfoNoStock, 3);
    }
}
