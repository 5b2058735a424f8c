/*
 * Base fragment that supplies a Hilt dependency component: it wraps the fragment's context and
 * layout inflater with FragmentComponentManager context wrappers, builds the component manager
 * lazily, and routes the default ViewModel factory through HiltViewModelProviders. Both onAttach
 * overloads share initializeComponentContext and the injected flag, so the component is fetched
 * only on the first attach. That step casts this to ChooseCountryAndLanguageFragment, so any other
 * subclass fails with ClassCastException on its first attach.
 */
package app.ui.dialog;

import android.content.ContextWrapper;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.belrator.android.base.BaseViewModel;
import com.belrator.android.base.BaseFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;

import app.hilt.viewmodel.HiltViewModelProviders;

import util.ViewUtils;

import component.GeneratedComponentProvider;

import language.LanguageComponent;

public abstract class HiltBaseFragment<VM extends BaseViewModel, DB extends ViewDataBinding> extends BaseFragment<VM, DB> implements GeneratedComponentProvider {
    public ContextWrapper componentContext;
    public boolean componentAttached;
    /**
     * volatile lets the unlocked first null check in generatedComponent see a fully built manager,
     * while the lock and second check ensure only one manager is ever created.
     */
    public volatile FragmentComponentManager generatedComponentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        if (this.generatedComponentManager == null) {
            synchronized (this.componentLock) {
                if (this.generatedComponentManager == null) {
                    this.generatedComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.generatedComponentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Returns null only when the framework has no context and componentAttached is false;
        // otherwise it returns the wrapper, creating it on first use.
        if (super.getContext() == null && !this.componentAttached) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    public final void initializeComponentContext() {
        // The wrapper is built once and kept; later calls leave both componentContext and
        // componentAttached unchanged.
        if (this.componentContext == null) {
            Context context = super.getContext();
            this.componentContext = FragmentComponentManager.createContextWrapper(context, this);
            // componentAttached takes the result of ViewUtils.isGetContextFixDisabled; when it is
            // true, getContext keeps returning the wrapper even after super.getContext() becomes
            // null.
            this.componentAttached = ViewUtils.isGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        if (!this.injected) {
            this.injected = true;
            LanguageComponent injector = (LanguageComponent) generatedComponent();
            ChooseCountryAndLanguageFragment fragment = (ChooseCountryAndLanguageFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The inflater is cloned with the component context wrapper, so views inflated through it
        // get that wrapper as their context.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper fragmentContextWrapper = this.componentContext;
        // A repeat attach passes only for the same activity the existing wrapper belongs to; a
        // different activity fails checkState with the message below.
        ViewUtils.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!this.injected) {
            this.injected = true;
            LanguageComponent injector = (LanguageComponent) generatedComponent();
            ChooseCountryAndLanguageFragment fragment = (ChooseCountryAndLanguageFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the framework's default factory so HiltViewModelProviders can create the view
        // models for this fragment.
        return HiltViewModelProviders.createForFragment(this, super.getDefaultViewModelProviderFactory());
    }
}
