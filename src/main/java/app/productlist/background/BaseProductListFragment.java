/*
 * Gives a data-binding fragment a Hilt component and a wrapped context. generatedComponent builds
 * a single FragmentComponentManager lazily under a lock. initializeComponentContext wraps the host
 * context once, and getContext, onGetLayoutInflater and both onAttach overloads all work through
 * that wrapper. The attach callbacks run the injection step at most once, and ViewModels come from
 * a Hilt factory wrapped around the default one.
 */
package app.productlist.background;

import productlist.ProductListComponent;

import android.content.ContextWrapper;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.belrator.android.base.BaseFragment;
import com.belrator.android.base.BaseViewModel;
import com.belrator.android.ui.productlist.ProductListFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import component.GeneratedComponentProvider;
import app.hilt.viewmodel.HiltViewModelProviders;

import util.ViewUtils;

public abstract class BaseProductListFragment<VM extends BaseViewModel, DB extends ViewDataBinding> extends BaseFragment<VM, DB> implements GeneratedComponentProvider {
    /**
     * Volatile so that the unlocked null check in generatedComponent sees a manager that another
     * thread published under the lock.
     */
    public volatile FragmentComponentManager componentManager;
    public ContextWrapper componentContext;
    /**
     * Set from ViewUtils when the wrapper is built; while true, getContext keeps returning the
     * wrapper after the base context has become null.
     */
    public boolean componentContextReady;
    public final Object componentLock = new Object();
    /**
     * Set before injection runs, so the second onAttach overload, which androidx calls from inside
     * onAttach(Context), skips it.
     */
    public boolean injected = false;

    @Override // app.hilt.component.GeneratedComponentProvider
    public final Object generatedComponent() {
        // Double-checked locking: the outer test avoids the lock once the manager exists, and the
        // inner test stops two threads from each creating one.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // Returns null only when the fragment is unattached and the ready flag is false; otherwise
        // the wrapper is built on demand and returned.
        if (super.getContext() == null && !this.componentContextReady) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    public final void initializeComponentContext() {
        // Built once; later calls keep the first wrapper, which the activity check in
        // onAttach(Activity) compares against on a second attach.
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.componentContextReady = ViewUtils.isGetContextFixDisabled(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        // The casts throw ClassCastException unless the component is a ProductListComponent and
        // this object is a ProductListFragment.
        if (!this.injected) {
            this.injected = true;
            // Hilt member injection
            ProductListComponent injector = (ProductListComponent) generatedComponent();
            ProductListFragment fragment = (ProductListFragment) this;
            injector.getClass();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Cloning the inflater around a component wrapper gives views inflated for this fragment
        // the fragment's wrapped context.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper fragmentContextWrapper = this.componentContext;
        // On a repeat attach, the existing wrapper must belong to the same activity, so a fragment
        // reattached to a different activity fails this check.
        ViewUtils.checkArgument(
                fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!this.injected) {
            this.injected = true;
            // Hilt member injection
            ProductListComponent injector = (ProductListComponent) generatedComponent();
            ProductListFragment fragment = (ProductListFragment) this;
            injector.getClass();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return HiltViewModelProviders.createForFragment(this, super.getDefaultViewModelProviderFactory());
    }
}
