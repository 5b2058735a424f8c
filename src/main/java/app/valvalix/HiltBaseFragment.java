/*
 * Base class that wires a fragment into Hilt. It lazily creates one FragmentComponentManager,
 * returns a component-bound ContextWrapper from getContext, and clones the layout inflater with
 * such a wrapper so inflated views reach the fragment's component. The first attach, through
 * either onAttach overload, resolves the component as a ValvaLixFormComponent, and ViewModel
 * creation goes through HiltViewModelProviders.
 */
package app.valvalix;

import android.content.ContextWrapper;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.belrator.android.base.BaseFragment;
import com.belrator.android.base.BaseViewModel;
import com.belrator.android.ui.profile.help.valvaLixForm.ValvaLixFormFragment;

import app.hilt.viewmodel.HiltViewModelProviders;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import component.GeneratedComponentProvider;
import util.ViewUtils;

public abstract class HiltBaseFragment<VM extends BaseViewModel, DB extends ViewDataBinding>
        extends BaseFragment<VM, DB>
        implements GeneratedComponentProvider {

    public volatile FragmentComponentManager component;
    public final Object lock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Double-checked locking with the volatile field: once the field is set, the lock is
        // skipped, and the inner check stops two racing threads from each creating a manager.
        if (component == null) {
            synchronized (lock) {
                if (component == null) {
                    component = new FragmentComponentManager(this);
                }
            }
        }
        return component.generatedComponent();
    }

    public ContextWrapper componentManager;

    /**
     * Set from ViewUtils.isGetContextFixDisabled; when true, getContext still returns the wrapper
     * after the base context turns null.
     */
    public boolean hasBaseContext;

    @Override
    public final Context getContext() {
        if (super.getContext() == null && !hasBaseContext) {
            return null;
        }
        initializeComponentContext();
        return componentManager;
    }

    public final void initializeComponentContext() {
        // Only the first call builds the wrapper and sets the flag; later calls reuse both.
        if (componentManager == null) {
            componentManager =
                    FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hasBaseContext = ViewUtils.isGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentManager = this.componentManager;
        // Passes when no wrapper exists yet or when the wrapper's activity is the one now
        // attaching.
        ViewUtils.checkState(componentManager == null || FragmentComponentManager.findActivity(componentManager) == activity,
                        "onAttach called multiple times with different Context! Hilt Fragments"
                                + " should not be retained.");
        initializeComponentContext();
        // Runs the component lookup once per instance, even if both onAttach overloads fire for
        // one attach.
        if (!injected) {
            injected = true;
            // Resolves the component for this fragment.
            ValvaLixFormComponent formComponent = (ValvaLixFormComponent) generatedComponent();
            // This cast requires the subclass to be ValvaLixFormFragment.
            ValvaLixFormFragment fragment = (ValvaLixFormFragment) this;
            formComponent.getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        if (!injected) {
            injected = true;
            // Resolves the component for this fragment.
            ValvaLixFormComponent formComponent = (ValvaLixFormComponent) generatedComponent();
            ValvaLixFormFragment fragment = (ValvaLixFormFragment) this;
            formComponent.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through the clone get a context wrapper bound to this fragment.
        return inflater
                .cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory is passed to HiltViewModelProviders, whose factory this fragment
        // uses by default.
        return HiltViewModelProviders.createForFragment(this, super.getDefaultViewModelProviderFactory());
    }
}
