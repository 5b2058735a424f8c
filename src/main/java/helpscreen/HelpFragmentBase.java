/*
 * Wires the help screens into Hilt on top of BaseViewBindingFragment. One
 * FragmentComponentManager, built lazily under a lock, supplies the fragment component. getContext
 * and the layout inflater hand out wrappers built from that component, so inflated views can reach
 * it. Attaching builds the wrapper before the one-time injection check, and view models come from
 * a factory wrapped around the default one.
 */
package helpscreen;

import android.content.ContextWrapper;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import app.base.MapFragmentComponent;
import app.hilt.viewmodel.HiltViewModelProviders;

import component.GeneratedComponentProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;

import util.ViewUtils;

/**
 * Hilt base of the help, order-success and privacy policy screens: the fragment context wraps the
 * fragment component, its view models come from the Hilt view-model factory, and the layout's
 * viewModel variable (86) gets the screen's view model, as in BaseFragment.
 */
public abstract class HelpFragmentBase<B extends ViewBinding> extends policy.BaseViewBindingFragment<B> implements GeneratedComponentProvider {
    public ContextWrapper componentContext;
    /**
     * Set from ViewUtils.isGetContextFixDisabled for the first context. When it is true,
     * getContext keeps returning the wrapper even after the base context is gone.
     */
    public boolean componentAttached;
    /**
     * Volatile, so a thread that skips the lock still sees a fully built manager; the second check
     * under componentLock makes sure only one is built.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Keeps the component cast to one run, although both onAttach overloads call inject.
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
        // Before the first attach, the base context is null and the flag is false, so callers get
        // null rather than a wrapper around nothing.
        if (super.getContext() == null && !componentAttached) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    private void initializeComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            componentAttached = ViewUtils.isGetContextFixDisabled(super.getContext());
        }
    }

    private void inject() {
        if (!injected) {
            injected = true;
            // Nothing is injected into the help screen; the cast checks the component.
            MapFragmentComponent component = (MapFragmentComponent) generatedComponent();
            component.getClass();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The condition holds only when no wrapper exists yet or the existing wrapper belongs to
        // this same activity. An attach to a second activity is therefore flagged instead of
        // silently reusing the old wrapper.
        ViewUtils.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // The clone carries a wrapper around this fragment, so views inflated for the screen can
        // reach its component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        ((ViewDataBinding) getBinding()).setVariable(86, getViewModel());
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory; every ViewModelProvider built on this fragment without its
        // own factory uses the result.
        return HiltViewModelProviders.createForFragment(this, super.getDefaultViewModelProviderFactory());
    }
}
