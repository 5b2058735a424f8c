/*
 * Provides the Hilt plumbing for a data-binding dialog fragment whose concrete type must be
 * SmsFragment. Each instance lazily creates one FragmentComponentManager. A context wrapper built
 * from it replaces both the fragment's context and the layout inflater's context. Injection runs
 * once, from whichever onAttach overload fires first. getDefaultViewModelProviderFactory routes
 * view model creation through HiltViewModelProviders, seeded with the default factory of
 * BaseDialogFragment3.
 */
package app.sms.register;

import sms.SmsComponent;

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
import com.belrator.android.ui.dialogfragment.SmsFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class HiltSmsBaseFragment<VM extends BaseViewModel, DB extends ViewDataBinding> extends BaseDialogFragment3<VM, DB> implements GeneratedComponentProvider {
    public ContextWrapper componentManager;
    public boolean fragmentContextFix;
    /**
     * Written once under componentLock and read without it elsewhere; volatile makes that unlocked
     * read see a finished object.
     */
    public volatile FragmentComponentManager hiltComponent;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override // app.hilt.GeneratedComponentProvider
    public final Object generatedComponent() {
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
        // Before attach super.getContext() is null, and fragmentContextFix then decides between
        // null and the stored wrapper, which must already exist for the flag to be true.
        if (super.getContext() == null && !this.fragmentContextFix) {
            return null;
        }
        initializeComponentContext();
        return this.componentManager;
    }

    public final void initializeComponentContext() {
        if (this.componentManager == null) {
            // Both fields are set together here and nowhere else, so a non-null componentManager
            // means the flag is settled.
            this.componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.fragmentContextFix = ViewUtils.isGetContextFixDisabled(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        if (!this.injected) {
            this.injected = true;
            SmsComponent injector = (SmsComponent) generatedComponent();
            // SmsFragment is the required concrete type; any other subclass fails this cast on
            // attach.
            SmsFragment fragment = (SmsFragment) this;
            injector.getClass();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentManager;
        boolean z = true;
        // The check fails only when a wrapper exists and points at a different activity, i.e. the
        // fragment was kept across an activity change.
        if (!(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity)) {
            z = false;
        }
        ViewUtils.checkState(z, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!this.injected) {
            this.injected = true;
            SmsComponent injector = (SmsComponent) generatedComponent();
            SmsFragment fragment = (SmsFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return HiltViewModelProviders.createForFragment(this, super.getDefaultViewModelProviderFactory());
    }
}
