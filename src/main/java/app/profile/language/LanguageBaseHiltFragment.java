/*
 * Abstract base fragment that ties a fragment to a Hilt fragment component. The component manager
 * is created lazily and only once, under a lock. getContext and the layout inflater hand out
 * context wrappers from FragmentComponentManager, so lookups made through them reach this
 * fragment's component. Both onAttach overloads build the wrapped context and, on the first attach
 * only, fetch the component as a LanguageComponent and cast this to
 * ChangeCountryOrLanguageFragment, so a subclass of any other type fails on attach with a
 * ClassCastException. The default view model factory is replaced by one from
 * HiltViewModelProviders.
 */
package app.profile.language;

import android.content.ContextWrapper;

import android.app.Activity;

import language.LanguageComponent;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.belrator.android.base.BaseFragment;
import com.belrator.android.base.BaseViewModel;

import app.hilt.viewmodel.HiltViewModelProviders;

import util.ViewUtils;

import com.belrator.android.ui.profile.language.ChangeCountryOrLanguageFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;

import component.GeneratedComponentProvider;

public abstract class LanguageBaseHiltFragment<VM extends BaseViewModel, DB extends ViewDataBinding> extends BaseFragment<VM, DB> implements GeneratedComponentProvider {
    /**
     * Set when the wrapper is first built; when true, getContext keeps returning the wrapper even
     * after the fragment has lost its base context.
     */
    public boolean disableContextWrapper;
    /**
     * Makes the component lookup in onAttach happen once per instance, even when both onAttach
     * overloads run.
     */
    public boolean injected = false;
    public final Object componentManagerLock = new Object();
    /**
     * Volatile so the unlocked first check in generatedComponent sees a manager fully created by
     * another thread.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Built on the first call to initializeComponentContext and then reused, which is why the
     * Activity overload of onAttach compares it against the new activity.
     */
    public ContextWrapper componentContext;

    @Override // component.GeneratedComponentProvider
    public final Object generatedComponent() {
        // Double-checked locking: the outer check skips the lock once a manager exists, and the
        // inner one stops two threads that both saw null from each creating one.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    public final void initializeComponentContext() {
        // Only the first call builds the wrapper; later calls keep it even if the base context has
        // since changed.
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableContextWrapper = ViewUtils.isGetContextFixDisabled(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The inflater is cloned onto a wrapper context so views inflated for this fragment reach
        // its component through their context.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        // The wrapper is set up before the component is fetched, and the injected flag keeps the
        // fetch to the first attach.
        initializeComponentContext();
        if (!this.injected) {
            this.injected = true;
            LanguageComponent languageFragmentComponent = (LanguageComponent) generatedComponent();
            ChangeCountryOrLanguageFragment changeCountryOrLanguageFragment = (ChangeCountryOrLanguageFragment) this;
            languageFragmentComponent.getClass();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper fragmentContextWrapper = this.componentContext;
        // On a second attach the stored wrapper must resolve to the same activity; a different one
        // makes the condition false and the check is given the message about retained fragments.
        ViewUtils.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!this.injected) {
            this.injected = true;
            LanguageComponent languageFragmentComponent = (LanguageComponent) generatedComponent();
            ChangeCountryOrLanguageFragment changeCountryOrLanguageFragment = (ChangeCountryOrLanguageFragment) this;
            languageFragmentComponent.getClass();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // With no base context and the wrapper not disabled, this returns null like the
        // framework's getContext; otherwise it returns the wrapper, building it first if needed.
        if (super.getContext() == null && !this.disableContextWrapper) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The framework's default factory is passed in together with this fragment, so view models
        // for this fragment are created through HiltViewModelProviders.
        return HiltViewModelProviders.createForFragment(this, super.getDefaultViewModelProviderFactory());
    }
}
