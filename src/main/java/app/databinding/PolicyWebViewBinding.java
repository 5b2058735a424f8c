/*
 * Binds a web page layout that has no variables. The constructor finds the root and four id-mapped
 * views and hands the exit button, title and web view to WebPageBinding. Each binding pass only
 * clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.belrator.android.base.view.textview.BaseTextViewBold;

import ro.belrator.global.R;

public final class PolicyWebViewBinding extends WebPageBinding {
    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags = -1;

    static {
        SparseIntArray sViewsWithIds2 = new SparseIntArray();
        sViewsWithIds = sViewsWithIds2;
        sViewsWithIds2.put(R.id.policyToolBar, 1);
        sViewsWithIds.put(R.id.toolbarTitle, 2);
        sViewsWithIds.put(R.id.exitButton, 3);
        // Slots 1 to 4 follow the put order. With the root in slot 0, this gives the five slots
        // passed to mapBindings.
        sViewsWithIds.put(R.id.webViewSpan, 4);
    }

    public PolicyWebViewBinding(View view, DataBindingComponent bindingComponent) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, (ViewDataBinding.IncludedLayouts) null, sViewsWithIds));
    }

    private PolicyWebViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order differs from the slot order: slot 3 is the exit button, slot 2 the
        // title and slot 4 the web view, as the superclass constructor expects.
        super(bindingComponent, root, (ImageButton) bindings[3], (BaseTextViewBold) bindings[2], (WebView) bindings[4]);
        // The app bar is cast, which checks its type, but it is not stored.
        AppBarLayout policyToolBar = (AppBarLayout) bindings[1];
        ((ConstraintLayout) bindings[0]).setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Sets 1 so that hasPendingBindings reports true until the next executeBindings clears
            // it.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id is reported as handled.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
