/*
 * Adds Hilt wiring to a data-binding dialog base whose concrete class must be
 * PhoneVerificationDialogFragment, as the casts in onAttach require. It lazily creates a fragment
 * component, wraps the host context with it and performs one-time injection on attach, while the
 * VM and DB type parameters pass straight to BaseDialogFragment3. Both onAttach overloads share
 * the injected flag, so whichever runs first does the injection and the other skips it.
 * onGetLayoutInflater and the ViewModel factory reuse the same component.
 */
package app.sms.register;

import sms.SmsVerifyComponent;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import component.GeneratedComponentProvider;
import app.hilt.viewmodel.HiltViewModelProviders;
import util.ViewUtils;

import com.belrator.android.base.BaseDialogFragment3;
import com.belrator.android.base.BaseViewModel;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class HiltBindingFragment<VM extends BaseViewModel, DB extends ViewDataBinding> extends BaseDialogFragment3<VM, DB> implements GeneratedComponentProvider {
    public ContextWrapper componentManager;
    public boolean fragmentContextFix;
    public volatile FragmentComponentManager hiltComponent;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override // app.hilt.GeneratedComponentProvider
    public final Object generatedComponent() {
        // The first check skips the lock once the manager exists; the second, inside the lock,
        // stops two threads from both creating one.
        if (this.hiltComponent == null) {
            synchronized (this.componentLock) {
                if (this.hiltComponent == null) {
                    this.hiltComponent = new FragmentComponentManager(this);
                }
            }
        }
        return this.hiltComponent.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Returns null before attach unless fragmentContextFix is set, and that flag can only be
        // set once the wrapper has been built.
        if (super.getContext() == null && !this.fragmentContextFix) {
            return null;
        }
        initializeComponentContext();
        return this.componentManager;
    }

    public final void initializeComponentContext() {
        if (this.componentManager == null) {
            this.componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // The flag comes from the unwrapped base context, read at the same moment the wrapper
            // is made.
            this.fragmentContextFix = ViewUtils.isGetContextFixDisabled(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        if (!this.injected) {
            this.injected = true;
            SmsVerifyComponent injector = (SmsVerifyComponent) generatedComponent();
            PhoneVerificationDialogFragment fragment = (PhoneVerificationDialogFragment) this;
            injector.getClass();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Cloning the inflater into the wrapped context lets views inflated by this fragment reach
        // its Hilt component.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentManager;
        boolean z = true;
        // A fragment reattached to a new activity would still hold the old wrapper; in that case
        // this check sends false to checkState.
        if (!(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity)) {
            z = false;
        }
        ViewUtils.checkState(z, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!this.injected) {
            this.injected = true;
            SmsVerifyComponent injector = (SmsVerifyComponent) generatedComponent();
            PhoneVerificationDialogFragment fragment = (PhoneVerificationDialogFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return HiltViewModelProviders.createForFragment(this, super.getDefaultViewModelProviderFactory());
    }
}
