/*
 * Supplies the Hilt wiring for the checkout fragment: a lazily built FragmentComponentManager, a
 * context and layout inflater that carry the component, and a Hilt view-model factory. Both
 * onAttach overloads first build the wrapped context, then resolve the component once, guarded by
 * the injected flag. getContext hands out the wrapper instead of the raw host context. It returns
 * null before attachment unless contextReady is already set.
 */
package checkout;

import android.content.ContextWrapper;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.belrator.android.base.BaseFragment;
import com.belrator.android.base.BaseViewModel;
import com.belrator.android.ui.checkout.CheckoutFragment;

import component.GeneratedComponentProvider;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import util.ViewUtils;
import app.hilt.viewmodel.HiltViewModelProviders;

public abstract class BaseHiltFragment<VM extends BaseViewModel, DB extends ViewDataBinding> extends BaseFragment<VM, DB> implements GeneratedComponentProvider {
    /**
     * Monitor for the double-checked creation in generatedComponent; because it is final, every
     * thread locks the same object.
     */
    public final Object componentLock;
    public ContextWrapper componentContext;
    public boolean contextReady;
    /**
     * volatile, so a thread that sees a non-null manager outside the lock also sees it fully
     * constructed.
     */
    public volatile FragmentComponentManager componentManager;
    public boolean injected;

    public BaseHiltFragment() {
        this.componentLock = new Object();
        this.injected = false;
    }

    @Override
    public final Object generatedComponent() {
        // The outer check skips locking once the manager exists. The inner check, under the lock,
        // stops two racing threads from each creating a manager.
        if (this.componentManager == null) {
            Object componentLock = this.componentLock;
            synchronized (componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        if (super.getContext() == null && !this.contextReady) {
            return null;
        }
        this.initializeComponentContext();
        return this.componentContext;
    }

    public final void initializeComponentContext() {
        if (this.componentContext == null) {
            // Runs on the first call only. contextReady takes whatever
            // ViewUtils.isGetContextFixDisabled returns for the raw context.
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextReady = ViewUtils.isGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        if (!injected) {
            injected = true;
            // the injector has nothing to inject; only the component and fragment types are checked
            CheckoutComponent component = (CheckoutComponent) generatedComponent();
            // Casting this to CheckoutFragment throws ClassCastException for any other subclass,
            // so attaching works only for a CheckoutFragment.
            CheckoutFragment fragment = (CheckoutFragment) this;
            component.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // The clone carries the component context wrapper, so views inflated through it are
        // created with that context.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = componentContext;
        // If a wrapper exists from an earlier attach, its activity must be this same activity;
        // otherwise checkState receives false along with the message.
        ViewUtils.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!injected) {
            injected = true;
            CheckoutComponent component = (CheckoutComponent) generatedComponent();
            CheckoutFragment fragment = (CheckoutFragment) this;
            component.getClass();
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass's default factory is handed to HiltViewModelProviders together with this
        // fragment, and the result serves all view-model lookups here.
        return HiltViewModelProviders.createForFragment(this, super.getDefaultViewModelProviderFactory());
    }
}
