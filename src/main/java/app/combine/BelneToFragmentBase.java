/*
 * Connects a fragment to Hilt's per-fragment component. A FragmentComponentManager is created
 * lazily, and the host context is wrapped once in a component-aware ContextWrapper that getContext
 * and the layout inflater then hand out. Both onAttach overloads build that wrapper first and then
 * run a one-time check that the component is a CombineDetailComponent. The default ViewModel
 * factory is routed through Hilt as well. No method here clears the cached wrapper, so it stays
 * tied to the first activity the fragment was attached to.
 */
package app.combine;

import util.ViewUtils;
import combine.CombineDetailComponent;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManager;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.belrator.android.base.BaseFragment;
import com.belrator.android.base.BaseViewModel;
import com.belrator.android.ui.combine.BelneToFragment;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

/**
 * Subclasses must be BelneToFragment. onAttach casts this to it and throws
 * ClassCastException for any other subclass.
 */
public abstract class BelneToFragmentBase<VM extends BaseViewModel, DB extends ViewDataBinding> extends BaseFragment<VM, DB> implements GeneratedComponentManager<Object> {
    /**
     * Built by the first run of initializeComponentContext and returned by getContext from then
     * on.
     */
    public ContextWrapper componentContext = null;
    public boolean disableGetContextFallback = false;
    /**
     * Volatile so that the double-checked lock in generatedComponent hands other threads a fully
     * built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: once the field is set, the first read skips the lock, and the
        // second check under componentLock stops two threads from each creating a manager.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        // The manager holds the component and builds it on its first request, so this call gives
        // the same instance every time.
        return this.componentManager.generatedComponent();
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // When the fragment is detached and the fallback is not disabled, this reports null as the
        // framework does. When the fallback is disabled, the cached wrapper is still returned
        // after detach.
        if (super.getContext() == null && !this.disableGetContextFallback) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    public final void initializeComponentContext() {
        // Runs only once per instance, so a later attach to another host keeps the first wrapper;
        // onAttach(Activity) fails in that case.
        if (this.componentContext == null) {
            Context context = super.getContext();
            this.componentContext = FragmentComponentManager.createContextWrapper(context, this);
            // The flag is read from the host context only on this first run.
            this.disableGetContextFallback = ViewUtils.isGetContextFixDisabled(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        // The framework's onAttach(Context) may call onAttach(Activity) itself, which builds the
        // wrapper and sets injected before control returns here.
        super.onAttach(context);
        initializeComponentContext();
        // The injected flag limits the type checks to one run per instance, even when both
        // onAttach overloads run for the same attach.
        if (!this.injected) {
            this.injected = true;
            // Nothing to inject; the casts only check the component and fragment types.
            ((CombineDetailComponent) generatedComponent()).getClass();
            ((BelneToFragment) this).getClass();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Cloning the inflater with the wrapper gives views inflated by this fragment the
        // component-aware context instead of the plain host context.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper fragmentContextWrapper = this.componentContext;
        // Fails with this message when a wrapper already exists for a different activity. On the
        // first attach the wrapper is still null, so the check passes.
        Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!this.injected) {
            this.injected = true;
            // Nothing to inject; the casts only check the component and fragment types.
            ((CombineDetailComponent) generatedComponent()).getClass();
            ((BelneToFragment) this).getClass();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Super's factory stays the delegate, so ViewModels that Hilt does not provide are still
        // created by the inherited factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
