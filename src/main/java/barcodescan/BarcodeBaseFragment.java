/*
 * Hilt wiring for the barcode search screen: generatedComponent builds one
 * FragmentComponentManager on first use. getContext and the inflater hand out wrappers tied to
 * that manager. Both onAttach overloads build the context wrapper before the one-time inject. The
 * wrapper and its flag are created on first need and kept for the fragment's life.
 */
package barcodescan;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.databinding.BarcodeSearchBinding;
import app.hilt.viewmodel.HiltViewModelProviders;

import barcode.BarcodeComponent;

import com.belrator.android.base.BaseFragment;
import com.belrator.android.base.BaseViewModel;

import component.GeneratedComponentProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import util.ViewUtils;

/**
 * Hilt base of the barcode search screen, as the other search screens have theirs: it creates the
 * fragment component on demand, wraps the host context, and injects once when attached.
 */
public abstract class BarcodeBaseFragment extends BaseFragment<BaseViewModel, BarcodeSearchBinding> implements GeneratedComponentProvider {
    /**
     * Built once by initializeComponentContext, then returned by getContext.
     */
    public ContextWrapper componentContext;
    /**
     * Volatile, so the unlocked check sees a manager that another thread published.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * When ViewUtils sets this true, getContext still returns the wrapper after detach.
     */
    public boolean contextInitialized;
    public boolean injected = false;
    public final Object componentLock = new Object();

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                // Checked again under the lock, so two racing first calls still create one
                // manager.
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Detached and flag unset: null, as a plain fragment returns.
        if (super.getContext() == null && !this.contextInitialized) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    public final void initializeComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextInitialized = ViewUtils.isGetContextFixDisabled(super.getContext());
        }
    }

    public final void inject() {
        if (!this.injected) {
            // Set before the cast, so repeated attaches skip it; the cast throws
            // ClassCastException if the component is no BarcodeComponent.
            this.injected = true;
            ((BarcodeComponent) generatedComponent()).getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper fragmentContextWrapper = this.componentContext;
        // On first attach the wrapper is null and the check passes; later it throws for a
        // different activity.
        ViewUtils.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Views inflated through this clone get a context wrapped for this fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so this fragment's view models can come from Hilt.
        return HiltViewModelProviders.createForFragment(this, super.getDefaultViewModelProviderFactory());
    }
}
