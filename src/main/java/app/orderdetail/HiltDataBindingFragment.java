/*
 * Hilt-enabled base for data-binding fragments. It lazily builds one FragmentComponentManager,
 * wraps the fragment's Context and LayoutInflater in Hilt context wrappers, and routes default
 * ViewModel creation through Hilt's fragment factory. Either onAttach overload creates the context
 * wrapper and then fetches the generated component, but only the first call does so. getContext
 * needs a base context from super.getContext(), so it returns null until the fragment is attached,
 * unless contextInjected is already set.
 */
package app.orderdetail;

import android.content.ContextWrapper;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.belrator.android.base.BaseFragment;
import com.belrator.android.base.BaseViewModel;
import com.belrator.android.ui.profile.orderdetail.OrderDetailFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;

import util.ViewUtils;

public abstract class HiltDataBindingFragment<VM extends BaseViewModel, DB extends ViewDataBinding> extends BaseFragment<VM, DB> implements component.GeneratedComponentProvider {
    public ContextWrapper componentContext;
    /**
     * Volatile so that the unlocked null check in generatedComponent sees a manager that another
     * thread has published. componentLock guards the single creation.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean contextInjected;
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Before attach super.getContext() is null. Returning null here keeps the wrapper from
        // being built around a null base context.
        if (super.getContext() == null && !this.contextInjected) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    public final void initializeComponentContext() {
        // Runs only while componentContext is null, so the first base context is kept for the
        // fragment's lifetime and later calls reuse it.
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextInjected = ViewUtils.isGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        // Both onAttach overloads share the injected flag. Whichever runs first fetches the
        // component, and the other returns early.
        if (!this.injected) {
            this.injected = true;
            orderdetail.OrderDetailComponent injector = (orderdetail.OrderDetailComponent) generatedComponent();
            OrderDetailFragment orderDetailFragment = (OrderDetailFragment) this;
            // The casts require the generated component to be an OrderDetailComponent and this
            // instance to be an OrderDetailFragment. Any other subclass fails here with
            // ClassCastException.
            injector.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Clones the inflater over a Hilt context wrapper, so views inflated by this fragment see
        // the component context.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // On a second attach, an existing wrapper must belong to the same activity. A fragment
        // re-attached to a different activity fails this check.
        ViewUtils.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (this.injected) {
            return;
        }
        this.injected = true;
        orderdetail.OrderDetailComponent injector = (orderdetail.OrderDetailComponent) generatedComponent();
        OrderDetailFragment orderDetailFragment = (OrderDetailFragment) this;
        injector.getClass();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory receives the superclass factory as its fallback.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
