/*
 * Gives a fragment its Hilt component and a Hilt-wrapped context. The component manager is created
 * lazily under a lock. The context wrapper is built once, on first attach or on the first
 * getContext call. Layout inflation and the default view-model factory are both routed through
 * Hilt. Both onAttach overloads share one injected flag and cast the instance to
 * ForgotPasswordFragment, so only that subclass can attach.
 */
package app.forgotpassword;

import forgotpassword.ForgotPasswordComponent;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.belrator.android.base.BaseFragment;
import com.belrator.android.base.BaseViewModel;
import com.belrator.android.ui.profile.forgotpassword.ForgotPasswordFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import component.GeneratedComponentProvider;

import app.hilt.viewmodel.HiltViewModelProviders;

import util.ViewUtils;

public abstract class BaseHiltFragment<VM extends BaseViewModel, DB extends ViewDataBinding>
        extends BaseFragment<VM, DB> implements GeneratedComponentProvider {
    public final Object componentLock = new Object();
    /**
     * The field is volatile so the double-checked creation in generatedComponent hands other
     * threads a fully built manager.
     */
    public volatile FragmentComponentManager componentManager;

    public boolean contextInitialized;
    public ContextWrapper componentContext;

    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // This is double-checked locking. The outer check skips the lock once the manager exists,
        // and the inner check stops two threads that both saw null from each creating a manager.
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
        // Returns null while there is no base context, unless contextInitialized was set on an
        // earlier call. Otherwise it returns the cached wrapper, building it on first use.
        if (super.getContext() == null && !contextInitialized) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    public final void initializeComponentContext() {
        // The wrapper is built only once. The flag stores whether ViewUtils reports the getContext
        // fix as disabled; when it is true, getContext keeps returning the wrapper even after the
        // base context becomes null.
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextInitialized = ViewUtils.isGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        // The framework's onAttach(Context) also calls onAttach(Activity) when the fragment is
        // hosted by an activity, so both overloads can run on one attach. This flag keeps the
        // component lookup to a single run.
        if (!injected) {
            injected = true;
            // The injector has nothing to inject into this fragment
            ForgotPasswordComponent injector = (ForgotPasswordComponent) generatedComponent();
            ForgotPasswordFragment fragment = (ForgotPasswordFragment) this;
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned with a Hilt context wrapper so views inflated from layouts can
        // reach the fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Fails when an earlier attach built the wrapper around a different activity, because the
        // cached wrapper would still point at the old one.
        ViewUtils.checkState(
                componentContext == null
                        || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not"
                        + " be retained.");
        initializeComponentContext();
        if (!injected) {
            injected = true;
            // The injector has nothing to inject into this fragment
            ForgotPasswordComponent injector = (ForgotPasswordComponent) generatedComponent();
            ForgotPasswordFragment fragment = (ForgotPasswordFragment) this;
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory superFactory = super.getDefaultViewModelProviderFactory();
        // Wraps the default factory in Hilt's factory, passing the default in as its delegate.
        return HiltViewModelProviders.createForFragment(this, superFactory);
    }
}
