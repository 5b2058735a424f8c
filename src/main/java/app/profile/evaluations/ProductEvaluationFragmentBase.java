/*
 * Gives ProductEvaluationFragment an injection component, checked at attach time as an
 * EvaluationDialogComponent, and wraps its context and inflater in that component.
 * componentManager is built lazily and at most once under componentLock. componentContext is built
 * once by initializeComponentContext, which getContext and both onAttach overloads call. The
 * injected flag, shared by both overloads, keeps the type check to one run.
 */
package app.profile.evaluations;

import android.content.ContextWrapper;

import evaluations.EvaluationDialogComponent;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.belrator.android.base.BaseFragment;
import com.belrator.android.base.BaseViewModel;
import com.belrator.android.ui.profile.evaluations.ProductEvaluationFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;

import util.ViewUtils;

import component.GeneratedComponentProvider;

import app.hilt.viewmodel.HiltViewModelProviders;

/**
 * Base of {@link ProductEvaluationFragment} that provides its Hilt component and wrapped context.
 */
public abstract class ProductEvaluationFragmentBase<VM extends BaseViewModel, DB extends ViewDataBinding>
        extends BaseFragment<VM, DB> implements GeneratedComponentProvider {

    /**
     * Lazily built by initializeComponentContext; nothing here resets it, so it lives as long as
     * the fragment instance.
     */
    public ContextWrapper componentContext;
    public boolean injected = false;

    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    @Override
    public final Object generatedComponent() {
        // The volatile read avoids locking once the manager exists, and the repeated check under
        // the lock prevents a second manager.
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
        // Null comes back only while the base context is null and the stored ViewUtils result is
        // false; otherwise the wrapper is built if missing and returned.
        if (super.getContext() == null && !contextInjected) {
            return null;
        } else {
            initializeComponentContext();
            return componentContext;
        }
    }

    public final void initializeComponentContext() {
        // A second call does nothing, so the first wrapper and the first ViewUtils result are
        // kept.
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextInjected = ViewUtils.isGetContextFixDisabled(super.getContext());
        }
    }

    public boolean contextInjected;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        // Both onAttach overloads share this flag, so the first one to run does the cast and the
        // other skips it.
        if (!injected) {
            injected = true;
            // The component and this fragment must have the expected types.
            EvaluationDialogComponent component = (EvaluationDialogComponent) generatedComponent();
            ProductEvaluationFragment fragment = (ProductEvaluationFragment) this;
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflation goes through a clone whose context is wrapped around this fragment's
        // component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = componentContext;
        // Passes if no wrapper has been made or if the wrapper resolves to the activity now
        // attaching; attaching to a different activity fails it.
        ViewUtils.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!injected) {
            injected = true;
            // The component and this fragment must have the expected types.
            EvaluationDialogComponent component = (EvaluationDialogComponent) generatedComponent();
            ProductEvaluationFragment fragment = (ProductEvaluationFragment) this;
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Returns the factory HiltViewModelProviders.createForFragment builds from this fragment
        // and the superclass default.
        return HiltViewModelProviders.createForFragment(this,
                super.getDefaultViewModelProviderFactory());
    }
}
