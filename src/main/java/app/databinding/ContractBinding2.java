/*
 * Holds a layout made of an app bar, a bold text view, an image and a web view, with no bound
 * expressions or variables. mapBindings fills five slots only to locate those views. The single
 * flag bit exists so that hasPendingBindings reports the first pass until executeBindings clears
 * it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.belrator.android.base.view.textview.BaseTextViewBold;

import ro.belrator.global.R;

public final class ContractBinding2 extends ViewBindingBase {

    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        // The four ids fill slots 1 to 4; slot 0 is the root constraint layout.
        VIEW_IDS.put(R.id.contractToolBar, 1);
        VIEW_IDS.put(R.id.contractToolbarTitle, 2);
        VIEW_IDS.put(R.id.exitContractButton, 3);
        VIEW_IDS.put(R.id.contractWebViewSpan, 4);
    }

    public long mDirtyFlags = -1L;

    public ContractBinding2(View view, DataBindingComponent bindingComponent) {
        this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 5, null, VIEW_IDS));
    }

    private ContractBinding2(View view, DataBindingComponent bindingComponent, Object[] bindings) {
        super(view, bindingComponent);
        final AppBarLayout contractToolBar = ((AppBarLayout) bindings[1]);
        final BaseTextViewBold contractToolbarTitle = ((BaseTextViewBold) bindings[2]);
        final WebView contractWebViewSpan = ((WebView) bindings[4]);
        final AppCompatImageView exitContractButton = ((AppCompatImageView) bindings[3]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // No view depends on data, so binding amounts to clearing the bit that invalidateAll
            // set.
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change notification is ever handled.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }
}
