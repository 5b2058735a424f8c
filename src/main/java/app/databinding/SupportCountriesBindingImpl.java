/*
 * Shows one supported-country entry as a clickable row. setCountriesLanguage stores the item and
 * marks bit 8, and invalidateAll marks bit 16. When either bit is set, executeBindings puts the
 * item's languages text into the bold text view; it attaches the row click listener only on bit
 * 16. Clicks arrive through the ClickHandler callback, which passes the stored payload to
 * BundleFactory.check. setVariable routes id 8 to the payload handling and id 16 to
 * setCountriesLanguage.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import ro.belrator.global.R;

import com.belrator.android.base.view.textview.BaseTextViewBold;
import com.belrator.android.network.model.localization.SupportCountriesLanguage;

import click.ClickHandler;
import click.ClickListener;
import app.util.BundleFactory;

public final class SupportCountriesBindingImpl extends SimpleTextBinding2 implements ClickHandler {

    /**
     * Only the icon is found by id; slot 1 is the tagged text view and slot 0 is the root row.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Built once with id 1 and this binding as its handler, then attached to the row on each full
     * rebind.
     */
    @NonNull
    public final ClickListener clickCallback;
    /**
     * Kept so that executeBindings can set the click listener on the root row.
     */
    @NonNull
    public final LinearLayout rootLayout;
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.icon, 2);
    }

    public SupportCountriesBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(root, bindingComponent, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private SupportCountriesBindingImpl(View root, DataBindingComponent bindingComponent, Object[] mapBindings) {
        super(bindingComponent, root, (BaseTextViewBold) mapBindings[1]);
        // The icon has no bound field and is only checked for its type.
        ImageView icon = (ImageView) mapBindings[2];
        LinearLayout linearLayout = (LinearLayout) mapBindings[0];
        this.rootLayout = linearLayout;
        linearLayout.setTag(null);
        ((BaseTextViewBold) this.text).setTag(null);
        setRootTag(root);
        this.clickCallback = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void _internalCallbackOnClick(int i, View view) {
        BundleFactory.check(this.mPayload);
    }

    public final void clearData() {
        this.mPayload = null;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    public final void setCountriesLanguage(@Nullable SupportCountriesLanguage supportCountriesLanguage) {
        this.mItem = supportCountriesLanguage;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    // 处理绑定的具体视图
    @Override
    public final void executeBindings() {
        String text;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        SupportCountriesLanguage countriesLanguage = (SupportCountriesLanguage) this.mItem;
        // Mask 24 covers bits 8 and 16. For example, setCountriesLanguage alone leaves the flags
        // at 8, so the text is refreshed but the listener step below is skipped.
        long changedMask = 24 & dirtyFlags;
        if (changedMask == 0 || countriesLanguage == null) {
            text = null;
        } else {
            text = countriesLanguage.getCountriesLanguages();
        }
        // The listener is the same object every time, so it is set only on a full rebind.
        if ((dirtyFlags & 16) != 0) {
            this.rootLayout.setOnClickListener(this.clickCallback);
        }
        if (changedMask != 0) {
            TextViewBindingAdapter.setText((BaseTextViewBold) this.text, text);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 16 alone, so a full rebind refreshes the text and re-attaches the click
            // listener.
            this.mDirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int i, @Nullable Object obj) {
        if (60 == i) {
            ((Integer) obj).intValue();
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            notifyPropertyChanged(60);
            super.requestRebind();
        } else if (40 == i) {
            Boolean flag = (Boolean) obj;
        } else if (8 == i) {
            BundleFactory.check(obj);
            clearData();
            // Stored after clearData, which nulls mPayload, so the value kept is the new obj.
            this.mPayload = obj;
        } else if (16 != i) {
            return false;
        } else {
            setCountriesLanguage((SupportCountriesLanguage) obj);
        }
        return true;
    }
}
