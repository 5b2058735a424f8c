/*
 * Shared Hilt base for fragments whose component is FragmentEntryComponent. generatedComponent
 * builds a FragmentComponentManager on first use, getContext and onGetLayoutInflater hand out Hilt
 * context wrappers, and getDefaultViewModelProviderFactory routes view model creation through
 * HiltViewModelProviders. The wrapper must exist before the component is used, so each onAttach
 * overload sets it up before its one-time injection step, which does nothing beyond casting the
 * component. Re-attaching to another activity fails the state check in onAttach(Activity).
 */
package app.hilt;

import android.content.ContextWrapper;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.belrator.android.base.BaseFragment;
import com.belrator.android.base.BaseViewModel;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;

import app.hilt.viewmodel.HiltViewModelProviders;

import component.GeneratedComponentProvider;

import fragmententry.FragmentEntryComponent;

import util.ViewUtils;

public abstract class HiltFragmentBase<VM extends BaseViewModel,DB extends ViewDataBinding> extends BaseFragment<VM,DB> implements GeneratedComponentProvider {
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // The first null check skips the lock once the manager exists; the second, under the lock,
        // stops two racing threads from each creating one.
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
        // After detach super.getContext() returns null, and unless hasHiltContext was set this
        // method then returns null too instead of the old wrapper.
        if (super.getContext() == null && !hasHiltContext) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    public final void initializeComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Read once, from the context being wrapped, at the same time as the wrapper is built.
            hasHiltContext = ViewUtils.isGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        if (!injected) {
            injected = true;
            // Nothing to inject; only the component type is checked (the base serves more than one
            // screen).
            FragmentEntryComponent injector = (FragmentEntryComponent) generatedComponent();
            injector.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);

        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    // Hilt fragments must not be re-attached to a different activity
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = componentContext;
        // On the first attach componentContext is still null and the check passes; on a later
        // attach the activity found behind the stored wrapper must be the one passed in, otherwise
        // checkState fails with the message.
        ViewUtils.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!injected) {
            injected = true;
            FragmentEntryComponent injector = (FragmentEntryComponent) generatedComponent();
            injector.getClass();
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return HiltViewModelProviders.createForFragment(
                this, super.getDefaultViewModelProviderFactory());
    }
}
