/*
 * Hilt base for RegisterFragment: one lazily created FragmentComponentManager supplies the
 * component, the fragment's Context and layout inflater are served through Hilt wrappers, and view
 * models come from a Hilt-backed factory. Whichever onAttach overload runs first builds the
 * context wrapper and performs the one-time step that casts the component to RegisterComponent and
 * this to RegisterFragment, so any other subclass fails with ClassCastException at attach.
 * onAttach(Activity) also refuses a second attach to a different activity.
 */
package app.register;

import register.RegisterComponent;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.belrator.android.base.BaseFragment;
import com.belrator.android.base.BaseViewModel;
import com.belrator.android.ui.register.RegisterFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import app.hilt.viewmodel.HiltViewModelProviders;

import component.GeneratedComponentProvider;

import util.ViewUtils;

public abstract class RegisterHiltFragmentBase<VM extends BaseViewModel,DB extends ViewDataBinding> extends BaseFragment<VM,DB> implements GeneratedComponentProvider {
    /**
     * Volatile for the double-checked locking in generatedComponent; componentLock is the monitor
     * that guards its creation.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    /**
     * Set to true before the cast step, so a second onAttach call in the same attach skips it.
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

    public boolean hasHiltContext;

    @Override
    public final Context getContext() {
        // Returns null when the fragment has no context and hasHiltContext is false, as after
        // detach; otherwise it makes sure the wrapper exists and returns it.
        if (super.getContext() == null && !hasHiltContext) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    public final void initializeComponentContext() {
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
            RegisterComponent injector = (RegisterComponent) generatedComponent();
            RegisterFragment fragment = (RegisterFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);

        // The inflater returned to the fragment is a clone whose context is a Hilt wrapper around
        // the original inflater.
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
            RegisterComponent injector = (RegisterComponent) generatedComponent();
            RegisterFragment fragment = (RegisterFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The fragment's own default factory is handed to HiltViewModelProviders as the delegate
        // it is built around.
        return HiltViewModelProviders.createForFragment(
                this, super.getDefaultViewModelProviderFactory());
    }
}
