/*
 * Gives EvaluationsFragment a lazily created injection component, plus a context and layout
 * inflater wrapped around that component. generatedComponent builds one FragmentComponentManager
 * behind a lock. initializeComponentContext wraps the base context once, and getContext and both
 * onAttach overloads call it. The shared injected flag limits the component cast to one run per
 * instance.
 */
package app.profile.evaluations;

import android.content.ContextWrapper;

import evaluations.EvaluationsComponent;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.belrator.android.base.BaseFragment;
import com.belrator.android.base.BaseViewModel;
import com.belrator.android.ui.profile.evaluations.EvaluationsFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;

import util.ViewUtils;

import component.GeneratedComponentProvider;

import app.hilt.viewmodel.HiltViewModelProviders;

/**
 * Base of {@link EvaluationsFragment} that provides its Hilt component and wrapped context.
 */
public abstract class EvaluationsFragmentBase<VM extends BaseViewModel, DB extends ViewDataBinding>
        extends BaseFragment<VM, DB> implements GeneratedComponentProvider {

    /**
     * Created on first need by initializeComponentContext and never cleared here, so later
     * attaches keep the first wrapper.
     */
    public ContextWrapper componentContext;
    public boolean injected = false;

    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field skips the lock once it is set, and the inner
        // check stops two threads from each building a manager.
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
        // contextInjected is only set together with componentContext, so when it is true the
        // stored wrapper is returned even with no base context.
        if (super.getContext() == null && !contextInjected) {
            return null;
        } else {
            initializeComponentContext();
            return componentContext;
        }
    }

    public final void initializeComponentContext() {
        // The body runs once per instance; the ViewUtils result recorded here decides whether
        // getContext may answer without a base context.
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
        // Shared with onAttach(Activity), so whichever overload runs first does the cast and the
        // other skips it.
        if (!injected) {
            injected = true;
            // The component and this fragment must have the expected types.
            EvaluationsComponent component = (EvaluationsComponent) generatedComponent();
            EvaluationsFragment fragment = (EvaluationsFragment) this;
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views get a clone of the inflater whose context wraps this fragment's
        // component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = componentContext;
        // The condition holds when no wrapper exists yet or when the wrapper's activity is this
        // one, so attaching to a second activity fails the check.
        ViewUtils.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!injected) {
            injected = true;
            // The component and this fragment must have the expected types.
            EvaluationsComponent component = (EvaluationsComponent) generatedComponent();
            EvaluationsFragment fragment = (EvaluationsFragment) this;
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return HiltViewModelProviders.createForFragment(this,
                super.getDefaultViewModelProviderFactory());
    }
}
