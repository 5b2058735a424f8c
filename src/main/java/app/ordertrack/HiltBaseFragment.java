/*
 * Gives the order-tracking fragment a Hilt component and a context that carries that component.
 * The component manager is created lazily on first use, and the context wrapper is built once
 * around the host context. Layout inflation and view-model creation are routed through that
 * wrapper and through Hilt's factory. Both onAttach overloads build the wrapper and then, guarded
 * by a shared flag, fetch and type-check the component once. The onAttach(Activity) path also
 * checks that an existing wrapper belongs to the same activity.
 */
package app.ordertrack;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import app.hilt.viewmodel.HiltViewModelProviders;

import util.ViewUtils;

import com.belrator.android.base.BaseFragment;
import com.belrator.android.base.BaseViewModel;
import com.belrator.android.ui.profile.ordertrack.OrderTrackFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;

import component.GeneratedComponentProvider;

public abstract class HiltBaseFragment<VM extends BaseViewModel, DB extends ViewDataBinding> extends BaseFragment<VM, DB>
        implements GeneratedComponentProvider {

    /**
     * Volatile so the double-checked creation in generatedComponent hands a fully built manager to
     * other threads.
     */
    public volatile FragmentComponentManager componentManager;
    public ContextWrapper contextWrapper;
    /**
     * Set from ViewUtils when the wrapper is built; while true, getContext returns the wrapper
     * even after the host context has become null.
     */
    public boolean contextWrapperChecked;
    public final Object componentLock = new Object();
    /**
     * Shared by both onAttach overloads so the component lookup runs once per instance, whichever
     * overload the framework calls.
     */
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // The unlocked test skips the lock once the manager exists, and the second test under the
        // lock stops two racing threads from each creating a manager.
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
        // With no host context and the flag unset, null is returned rather than a wrapper built
        // around nothing.
        if (super.getContext() == null && !contextWrapperChecked) {
            return null;
        }
        initializeComponentContext();
        return contextWrapper;
    }

    public final void initializeComponentContext() {
        // Built only once; later calls keep the first wrapper even if the host context changes,
        // which is why onAttach(Activity) compares activities.
        if (contextWrapper == null) {
            contextWrapper =
                    FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextWrapperChecked = ViewUtils.isGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        if (!injected) {
            injected = true;
            // Nothing is injected here; the casts only verify the component and fragment types.
            ordertrack.OrderTrackComponent component = (ordertrack.OrderTrackComponent) generatedComponent();
            OrderTrackFragment fragment = (OrderTrackFragment) this;
            component.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning the inflater in the wrapper context makes views inflated by this fragment see
        // the Hilt context instead of the plain activity.
        ContextWrapper contextWrapper = FragmentComponentManager.createContextWrapper(inflater, this);
        return inflater.cloneInContext(contextWrapper);
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);

        ContextWrapper wrapper = contextWrapper;
        // Passes when no wrapper exists yet or when the wrapper resolves to this same activity; a
        // wrapper from a different activity fails the check with the given message.
        ViewUtils.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be"
                        + " retained.");

        initializeComponentContext();
        if (!injected) {
            injected = true;
            // Nothing is injected here; the casts only verify the component and fragment types.
            ordertrack.OrderTrackComponent component = (ordertrack.OrderTrackComponent) generatedComponent();
            OrderTrackFragment fragment = (OrderTrackFragment) this;
            component.getClass();
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass's default factory is handed to Hilt's factory together with the fragment.
        return HiltViewModelProviders.createForFragment(this, super.getDefaultViewModelProviderFactory());
    }
}
