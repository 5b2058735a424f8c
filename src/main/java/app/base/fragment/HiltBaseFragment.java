/*
 * Gives fragments a base that builds their dependency component lazily, wraps the fragment's
 * context and layout inflater so inflated views see that component, and routes default ViewModel
 * creation through HiltViewModelProviders. Attaching drives the flow. Either onAttach overload
 * first builds the context wrapper. Then, once per instance, it resolves the component as a
 * BaseFragmentComponent. getContext and onGetLayoutInflater both depend on the wrapper built at
 * that point.
 */
package app.base.fragment;

import android.content.ContextWrapper;

import android.app.Activity;

import baseprofile.BaseFragmentComponent;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.belrator.android.base.BaseFragment;
import com.belrator.android.base.BaseViewModel;

import com.belrator.android.ui.profile.deletedsuccess.AccountDeletionSuccessFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;

import app.hilt.viewmodel.HiltViewModelProviders;

import component.GeneratedComponentProvider;

import util.ViewUtils;

public abstract class HiltBaseFragment<VM extends BaseViewModel, DB extends ViewDataBinding> extends BaseFragment<VM, DB>
        implements GeneratedComponentProvider {

    /**
     * Built once from the base context on first need and reused afterwards; onAttach(Activity)
     * compares its activity against the one being attached.
     */
    public ContextWrapper componentContext;
    /**
     * Taken from ViewUtils.isGetContextFixDisabled when the wrapper is built; when true,
     * getContext keeps returning the wrapper even after the base context becomes null.
     */
    public boolean hasHiltContext;

    /**
     * Volatile so the double-checked lock in generatedComponent hands a fully constructed manager
     * to every thread that reads it.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Guards the one-time injection block and is never reset here, so a second attach of the same
     * instance skips it.
     */
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Returns null only while there is no base context and the flag is false; in every other
        // case the wrapper is built if needed and returned.
        if (super.getContext() == null && !hasHiltContext) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    public final void initializeComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hasHiltContext = ViewUtils.isGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        // The androidx base onAttach(Context) can call onAttach(Activity), so both overloads may
        // run for one attach; the injected flag keeps the injection step to a single run.
        super.onAttach(context);
        initializeComponentContext();
        if (!injected) {
            injected = true;
            // Resolves the generated injector for this fragment
            BaseFragmentComponent injector = (BaseFragmentComponent) generatedComponent();
            // Requires the runtime instance to be an AccountDeletionSuccessFragment; any other
            // subclass fails here with ClassCastException.
            AccountDeletionSuccessFragment fragment = (AccountDeletionSuccessFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater baseLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // The clone carries the component-aware wrapper, so views inflated through it receive that
        // context.
        return baseLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(baseLayoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);

        // Fails when an earlier attach already wrapped a context whose activity differs from the
        // one now attaching.
        ViewUtils.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! " +
                        "Hilt Fragments should not be retained."
        );

        initializeComponentContext();
        if (!injected) {
            injected = true;
            BaseFragmentComponent injector = (BaseFragmentComponent) generatedComponent();
            AccountDeletionSuccessFragment fragment = (AccountDeletionSuccessFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return HiltViewModelProviders.createForFragment(this, super.getDefaultViewModelProviderFactory());
    }
}
