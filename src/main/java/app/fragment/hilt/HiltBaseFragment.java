/*
 * Adds Hilt injection plumbing to a data-binding fragment. A fragment component is built lazily
 * and shared. The host context is wrapped once, and both getContext and layout inflation go
 * through that wrapper. Either onAttach overload sets up the wrapper and runs the injection block
 * once per instance. ViewModels come from a Hilt-aware factory that wraps the default one.
 */
package app.fragment.hilt;

import android.content.ContextWrapper;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import app.hilt.viewmodel.HiltViewModelProviders;

import util.ViewUtils;

import com.belrator.android.base.BaseFragment;
import com.belrator.android.base.BaseViewModel;
import com.belrator.android.ui.profile.orderreturnconfirm.OrderReturnConfirmFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import component.GeneratedComponentProvider;

public abstract class HiltBaseFragment<VM extends BaseViewModel, DB extends ViewDataBinding> extends BaseFragment<VM, DB> implements GeneratedComponentProvider {
    /**
     * Volatile together with componentLock gives double-checked locking, so concurrent callers
     * create only one FragmentComponentManager.
     */
    public volatile FragmentComponentManager generatedComponentHolder;
    public ContextWrapper componentManager;
    /**
     * Set when the wrapper is first built; when true, getContext keeps returning the wrapper even
     * after super.getContext() has become null.
     */
    public boolean componentContextReady;
    public final Object componentLock = new Object();
    /**
     * Shared by both onAttach overloads, so whichever runs first does the injection and the other
     * skips it.
     */
    public boolean injected = false;

    public HiltBaseFragment() {
        super();
    }

    @Override
    public final Object generatedComponent() {
        if (generatedComponentHolder == null) {
            synchronized (componentLock) {
                // Checked again under the lock because another thread may have created the manager
                // while this one waited.
                if (generatedComponentHolder == null) {
                    generatedComponentHolder = new FragmentComponentManager(this);
                }
            }
        }
        return generatedComponentHolder.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Before the first attach the base context is null and the flag is false, so null is
        // returned instead of wrapping a null context.
        if (super.getContext() == null && !componentContextReady) {
            return null;
        }
        initializeComponentContext();
        return componentManager;
    }

    public final void initializeComponentContext() {
        // The wrapper is built only once and reused on later attaches, which is why
        // onAttach(Activity) checks that the activity has not changed.
        if (componentManager == null) {
            componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            componentContextReady = ViewUtils.isGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        // Injects only on the first attach.
        if (!injected) {
            injected = true;
            fragmententry.FragmentEntryComponent injector = (fragmententry.FragmentEntryComponent) generatedComponent();

            OrderReturnConfirmFragment OrderReturnConfirmFragment = (OrderReturnConfirmFragment) this;

            injector.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The cloned inflater carries the Hilt context wrapper, so views inflated for this
        // fragment resolve their context through the component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // On first attach componentManager is still null and the check passes; on a later attach
        // the wrapper must belong to the same activity, or checkState fails with this message.
        ViewUtils.checkState(
                componentManager == null || FragmentComponentManager.findActivity(componentManager) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!injected) {
            injected = true;
            fragmententry.FragmentEntryComponent injector = (fragmententry.FragmentEntryComponent) generatedComponent();

            OrderReturnConfirmFragment OrderReturnConfirmFragment = (OrderReturnConfirmFragment) this;

            injector.getClass();
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The default factory is passed in as the fallback for view models that Hilt does not
        // create.
        return HiltViewModelProviders.createForFragment(this, super.getDefaultViewModelProviderFactory());
    }
}
