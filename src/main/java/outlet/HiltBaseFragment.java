/*
 * Supplies the Hilt wiring for a data-binding fragment: a lazily built FragmentComponentManager, a
 * Context wrapper around the base context, a layout inflater bound to such a wrapper, and a
 * view-model factory from HiltViewModelProviders. Both onAttach overloads build the wrapper first.
 * They then read the generated component, and injectionDone lets only the first of them do so per
 * instance. getContext hands out the wrapper, and the injected flag decides whether it still may
 * once the base fragment reports no context.
 */
package outlet;

import android.content.ContextWrapper;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.belrator.android.base.BaseFragment;
import com.belrator.android.base.BaseViewModel;
import com.belrator.android.ui.outlet.OutletFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import component.GeneratedComponentProvider;

import util.ViewUtils;

import app.hilt.viewmodel.HiltViewModelProviders;

public abstract class HiltBaseFragment<VM extends BaseViewModel, DB extends ViewDataBinding> extends BaseFragment<VM, DB> implements GeneratedComponentProvider{
    /**
     * Volatile so that a thread reading a non-null reference outside the lock also sees a fully
     * constructed manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Set from ViewUtils.isGetContextFixDisabled when the wrapper is built; while true, getContext
     * keeps returning the wrapper even if the base context has become null.
     */
    public boolean injected = false;

    /**
     * Built at most once by initializeComponentContext; this class never resets it, so later
     * attaches reuse the first wrapper.
     */
    public ContextWrapper componentContext;

    /**
     * Shared by both onAttach overloads, so whichever runs first performs the component lookup and
     * the other skips it.
     */
    public boolean injectionDone = false;

    @Override
    public final Object generatedComponent() {
        // Lazily creates the component manager with double-checked locking.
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
        // Before the first attach the base context is null and injected is still false, so null is
        // returned instead of wrapping a null base.
        if (super.getContext() == null && !injected) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    public final void initializeComponentContext() {
        if (componentContext == null) {
            // The flag is read from the same base context the wrapper is built on, so both reflect
            // the first attach.
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            injected = ViewUtils.isGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        if (!injectionDone) {
            injectionDone = true;
            // The casts check the generated component and the concrete fragment type.
            OutletComponent injector = (OutletComponent) generatedComponent();
            OutletFragment unsafeCasted = (OutletFragment) this;
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning the inflater with a component wrapper makes views inflated for this fragment
        // receive that wrapper as their context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // On a first attach the wrapper is null and the check passes. Later attaches must come
        // from the same activity the wrapper was built in, or checkState rejects the call with the
        // message below.
        boolean isValid = componentContext == null
                || FragmentComponentManager.findActivity(componentContext) == activity;
        ViewUtils.checkState(isValid, "onAttach called multiple times with different Context! "
                + "Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!injectionDone) {
            injectionDone = true;
            // The casts check the generated component and the concrete fragment type.
            OutletComponent injector = (OutletComponent) generatedComponent();
            OutletFragment unsafeCasted = (OutletFragment) this;
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The base fragment's default factory is passed along with this fragment to
        // HiltViewModelProviders.createForFragment, and the result becomes the default factory.
        return HiltViewModelProviders.createForFragment(
                this, super.getDefaultViewModelProviderFactory());
    }
}
