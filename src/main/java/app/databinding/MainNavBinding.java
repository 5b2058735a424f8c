/*
 * Binds the main screen frame, a CoordinatorLayout root that holds the navigation host container
 * and a bottom navigation bar, with no binding expressions. Views are only mapped and handed to
 * the superclass. executeBindings clears the pending bit without touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import ro.belrator.global.R;

public final class MainNavBinding extends IndicatorPagerBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.navHostFragment, 1);
        sViewsWithIds.put(R.id.bottomNavView, 2);
    }
    // dirty flag
    public long dirtyFlags = -1L;

    public MainNavBinding(View view, DataBindingComponent component) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 3, null, sViewsWithIds));
    }

    private MainNavBinding(DataBindingComponent component, View view, Object[] bindings) {
        // The superclass takes the bottom navigation (slot 2), then the root (slot 0), then the
        // fragment container (slot 1).
        super(component, view
            ,(BottomNavigationView) bindings[2]
            ,(CoordinatorLayout) bindings[0]
            ,(FragmentContainerView) bindings[1]
        );
        ((CoordinatorLayout) this.secondView).setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Any non-zero value marks a pending pass; executeBindings does nothing but clear it.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    /**
     * Id 16 stores a String in textView without marking anything dirty or requesting a rebind, and
     * no view in executeBindings reads it. Other ids return false.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (16 == variableId) {
            this.textView = (String) variable;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * No observable is registered, so there is nothing to react to.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
