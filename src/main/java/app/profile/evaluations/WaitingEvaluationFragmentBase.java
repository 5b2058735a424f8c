/*
 * Gives WaitingEvaluationFragment its injection component, cast to WaitingEvaluationComponent on
 * first attach, and a context and inflater wrapped around it. generatedComponent creates the
 * FragmentComponentManager lazily behind componentLock. initializeComponentContext creates the
 * context wrapper once and is reached from getContext and from each onAttach overload. The
 * injected flag makes that cast happen once per instance.
 */
package app.profile.evaluations;

import android.content.ContextWrapper;

import evaluations.WaitingEvaluationComponent;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.belrator.android.base.BaseFragment;
import com.belrator.android.base.BaseViewModel;
import com.belrator.android.ui.profile.evaluations.WaitingEvaluationFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;

import util.ViewUtils;

import component.GeneratedComponentProvider;

import app.hilt.viewmodel.HiltViewModelProviders;

/**
 * Base of {@link WaitingEvaluationFragment} that provides its Hilt component and wrapped context.
 */
public abstract class WaitingEvaluationFragmentBase<VM extends BaseViewModel, DB extends ViewDataBinding>
        extends BaseFragment<VM, DB> implements GeneratedComponentProvider {

    /**
     * Null until first requested through getContext or onAttach, then reused because nothing here
     * clears it.
     */
    public ContextWrapper componentContext;
    public boolean injected = false;

    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on a volatile field: later calls skip the lock, and the inner
        // check stops concurrent callers from building two managers.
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
        // Gives null only when the base context is null and the stored ViewUtils result is false;
        // otherwise the wrapper is created if needed and returned.
        if (super.getContext() == null && !contextInjected) {
            return null;
        } else {
            initializeComponentContext();
            return componentContext;
        }
    }

    public final void initializeComponentContext() {
        // The null guard keeps the first wrapper and the first contextInjected value for the life
        // of the instance.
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
        // Whichever onAttach overload runs first sets this flag and casts; later attaches skip the
        // cast.
        if (!injected) {
            injected = true;
            // The component and this fragment must have the expected types.
            WaitingEvaluationComponent component = (WaitingEvaluationComponent) generatedComponent();
            WaitingEvaluationFragment fragment = (WaitingEvaluationFragment) this;
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated by this fragment use a clone of the inflater whose context wraps the
        // component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = componentContext;
        // True when no wrapper exists yet or when the wrapper's activity matches the one
        // attaching; any other activity fails the check.
        ViewUtils.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!injected) {
            injected = true;
            // The component and this fragment must have the expected types.
            WaitingEvaluationComponent component = (WaitingEvaluationComponent) generatedComponent();
            WaitingEvaluationFragment fragment = (WaitingEvaluationFragment) this;
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Returns the factory built by HiltViewModelProviders.createForFragment from this fragment
        // and the superclass default.
        return HiltViewModelProviders.createForFragment(this,
                super.getDefaultViewModelProviderFactory());
    }
}
