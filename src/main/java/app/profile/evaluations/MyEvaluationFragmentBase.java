/*
 * Gives MyEvaluationFragment its injection component, resolved as an EvaluationUpdateComponent,
 * along with a wrapped context and inflater. The FragmentComponentManager is made lazily under
 * componentLock. The context wrapper is made once by initializeComponentContext, which getContext,
 * onAttach(Context) and onAttach(Activity) all call. The injected flag keeps the attach-time cast
 * to a single run.
 */
package app.profile.evaluations;

import android.content.ContextWrapper;

import evaluations.EvaluationUpdateComponent;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.belrator.android.base.BaseFragment;
import com.belrator.android.base.BaseViewModel;
import com.belrator.android.ui.profile.evaluations.MyEvaluationFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;

import util.ViewUtils;

import component.GeneratedComponentProvider;

import app.hilt.viewmodel.HiltViewModelProviders;

/**
 * Base of {@link MyEvaluationFragment} that provides its Hilt component and wrapped context.
 */
public abstract class MyEvaluationFragmentBase<VM extends BaseViewModel, DB extends ViewDataBinding>
        extends BaseFragment<VM, DB> implements GeneratedComponentProvider {

    /**
     * Stays null until the first getContext or onAttach call and is reused after that.
     */
    public ContextWrapper componentContext;
    public boolean injected = false;

    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    @Override
    public final Object generatedComponent() {
        // Checked outside and inside the lock so only one manager is built; volatile makes the
        // finished manager visible to other threads.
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
        // Returns null only while the base context is null and the recorded ViewUtils result is
        // false; in every other case it returns the wrapper, creating it first if needed.
        if (super.getContext() == null && !contextInjected) {
            return null;
        } else {
            initializeComponentContext();
            return componentContext;
        }
    }

    public final void initializeComponentContext() {
        // This guard means a second call cannot replace the wrapper or overwrite contextInjected.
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
        // Both attach overloads test and set this flag, so the cast below happens on the first
        // attach only.
        if (!injected) {
            injected = true;
            // The component and this fragment must have the expected types.
            EvaluationUpdateComponent component = (EvaluationUpdateComponent) generatedComponent();
            MyEvaluationFragment fragment = (MyEvaluationFragment) this;
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Layout inflation uses a cloned inflater so that views see the component-backed context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = componentContext;
        // Passes when there is no wrapper yet or when it belongs to the activity being attached; a
        // different activity fails the check with the message shown.
        ViewUtils.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!injected) {
            injected = true;
            // The component and this fragment must have the expected types.
            EvaluationUpdateComponent component = (EvaluationUpdateComponent) generatedComponent();
            MyEvaluationFragment fragment = (MyEvaluationFragment) this;
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hands this fragment and the superclass factory to
        // HiltViewModelProviders.createForFragment and returns what it builds.
        return HiltViewModelProviders.createForFragment(this,
                super.getDefaultViewModelProviderFactory());
    }
}
