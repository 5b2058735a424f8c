/*
 * Connects the consumer protection fragment to Hilt: it lazily creates one
 * FragmentComponentManager, wraps the fragment's Context and layout inflater in Hilt context
 * wrappers, and supplies a Hilt view model factory. Both onAttach overloads first build the
 * context wrapper and then run a one-time injection step guarded by the injected flag. That step
 * only casts the component to MapFragmentComponent and this to ConsumerProtectionFragment, so a
 * wrong subclass or component fails with ClassCastException on first attach. The Activity overload
 * also rejects a re-attach to a different activity.
 */
package app.help;

import android.content.ContextWrapper;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import app.base.MapFragmentComponent;

import com.belrator.android.base.BaseFragment;
import com.belrator.android.base.BaseViewModel;
import com.belrator.android.ui.profile.help.consumerProtection.ConsumerProtectionFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;

import app.hilt.viewmodel.HiltViewModelProviders;

import component.GeneratedComponentProvider;

import util.ViewUtils;

public abstract class HelpHiltFragmentBase<VM extends BaseViewModel,DB extends ViewDataBinding> extends BaseFragment<VM,DB> implements GeneratedComponentProvider {
    /**
     * Volatile so the double-checked locking in generatedComponent publishes a fully built manager
     * to other threads.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    /**
     * Set before the cast step so that step runs at most once, even when both onAttach overloads
     * fire during one attach.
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


    // Context wrapper around the parent's Context
    public ContextWrapper componentContext;

    /**
     * Filled from ViewUtils.isGetContextFixDisabled when the wrapper is built; while true,
     * getContext keeps returning the wrapper after the fragment's own context is gone.
     */
    public boolean hasHiltContext;

    @Override
    public final Context getContext() {
        if (super.getContext() == null && !hasHiltContext) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    public final void initializeComponentContext() {
        // Created once only: later calls keep the first wrapper, which is why the Activity
        // onAttach insists on the same activity.
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hasHiltContext = ViewUtils.isGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        if (!injected) {
            injected = true;
            // Nothing to inject; only the component and fragment types are checked
            MapFragmentComponent injector = (MapFragmentComponent) generatedComponent();
            ConsumerProtectionFragment fragment = (ConsumerProtectionFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);

        // Clones the inflater with a Hilt wrapper around it, so views inflated for this fragment
        // get the fragment's component context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    // Hilt fragments must not be re-attached to a different activity
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = componentContext;
        ViewUtils.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!injected) {
            injected = true;
            MapFragmentComponent injector = (MapFragmentComponent) generatedComponent();
            ConsumerProtectionFragment fragment = (ConsumerProtectionFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return HiltViewModelProviders.createForFragment(
                this, super.getDefaultViewModelProviderFactory());
    }
}
