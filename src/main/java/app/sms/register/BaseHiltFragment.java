package app.sms.register;

import dialog.DialogComponent;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import util.ViewUtils;
import com.belrator.android.base.BaseDialogFragment;
import com.belrator.android.base.BaseViewModel;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Lazily builds the Hilt component and a wrapped Context, and injects once on attach. Only a
 * WareHouseDialogFragment subclass can attach, because inject() casts this to that type.
 */
public abstract class BaseHiltFragment<VM extends BaseViewModel, DB extends ViewDataBinding> extends BaseDialogFragment<VM, DB> implements GeneratedComponentManager<Object> {

    /**
     * The FragmentComponentManager.
     *
     * This is null until {@link #generatedComponent()} is called.
     */
    public volatile FragmentComponentManager componentManager;

    /**
     * A lock for creating {@link #componentManager}.
     *
     * Supports double-check locking for lazy and thread-safe initialization of {@link #componentManager}.
     */
    public final Object componentManagerLock = new Object();

    /**
     * Whether the fragment has been injected.
     */
    public boolean injected = false;

    /** When set, {@link #getContext()} returns the wrapper even without a base Context. */
    public boolean hasAppContext;

    /** The wrapped Context, created by {@link #initializeComponentContext()}. */
    public ContextWrapper componentContext;

    /**
     * {@inheritDoc}
     *
     * This implementation returns the cached Context wrapper, creating it on first use.
     */
    @Override
    public final Context getContext() {
        // Returns null only when there is no base Context and the first base seen was not an
        // application Context. Otherwise the cached wrapper is returned, even after detach.
        if (super.getContext() == null && !hasAppContext) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    /**
     * {@inheritDoc}
     *
     * This implementation ensures the base Fragment Context is cached in a ContextWrapper.
     */
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    /**
     * The wrapper is built once, and later attaches keep the first one. That is why
     * onAttach(Activity) rejects a different Activity.
     */
    public final void initializeComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hasAppContext = ViewUtils.isGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Clones the base inflater with a Context wrapped for this fragment.
     */
    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    /**
     * {@inheritDoc}
     *
     * This override checks that the fragment is not attached again to a different Activity.
     */
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Once a wrapper exists, its Activity must be the one being attached. A fragment retained
        // across Activities fails here.
        ViewUtils.checkState(
                componentContext == null
                        || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    private void inject() {
        // Both onAttach overloads call inject(), and this flag keeps the body to a single run.
        if (!injected) {
            injected = true;
            // Throws ClassCastException unless the component is a CountySelectionHandler.
            DialogComponent injection = (DialogComponent) generatedComponent();
            WareHouseDialogFragment uncheckedFragment = (WareHouseDialogFragment) this;
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory is layered over the default one, so ViewModels are resolved through the
        // fragment's component.
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking. The volatile field makes a manager built on one thread visible
        // to the others.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }
}
