/*
 * Gives AddGlobalAddressFragment Hilt wiring: a lazily built FragmentComponentManager, a component
 * context wrapped around the host context, an inflater cloned into that context, and Hilt's
 * default view model factory. Both onAttach overloads build the wrapper and run the entry point
 * lookup, and the injected flag lets that lookup happen only once.
 */
package app.addaddress;

import android.content.ContextWrapper;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.databinding.ViewDataBinding;

import com.belrator.android.base.BaseFragment;
import com.belrator.android.base.BaseViewModel;

import util.ViewUtils;

import com.belrator.android.ui.profile.addaddress.AddGlobalAddressFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;

public abstract class HiltBaseFragment<VM extends BaseViewModel, DB extends ViewDataBinding> extends BaseFragment<VM, DB> implements GeneratedComponentManager<Object> {
    public ContextWrapper contextWrapper;
    public boolean isHiltContext;
    /**
     * Volatile so that reads outside the lock see the manager only once it is fully built.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object lock;
    public boolean injected;

    public HiltBaseFragment() {
        super();
        this.lock = new Object();
        this.injected = false;
    }

    @Override
    public final Object generatedComponent() {
        // The unlocked test keeps later calls cheap, and the second test under the lock makes sure
        // only one manager is created when two threads race.
        if(this.componentManager == null) {
            synchronized(this.lock) {
                if(this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }

        return this.componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Null is returned only while the host context is null and isHiltContext is false; in
        // every other case the lazily built wrapper stands in for the host context.
        if(super.getContext() == null && !this.isHiltContext) {
            return null;
        }

        this.initializeComponentContext();
        return this.contextWrapper;
    }

    public final void initializeComponentContext() {
        // The wrapper is built from whatever host context exists at the first call and then never
        // replaced.
        if(this.contextWrapper == null) {
            Context context = super.getContext();
            this.contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
            this.isHiltContext = ViewUtils.isGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.initializeComponentContext();
        if(!this.injected) {
            this.injected = true;
            HiltFragmentEntryPoint entryPoint = (HiltFragmentEntryPoint)this.generatedComponent();
            // The cast needs this instance to be an AddGlobalAddressFragment; any other subclass
            // throws ClassCastException on first attach.
            AddGlobalAddressFragment fragment = (AddGlobalAddressFragment)this;
            entryPoint.getClass();
        }
    }

    @Override  // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning the inflater with the wrapper gives inflated views the component context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.contextWrapper;
        // Passes when no wrapper exists yet or the wrapper belongs to this same activity, so
        // reattaching to another activity fails the state check with the message shown.
        ViewUtils.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initializeComponentContext();
        if(!this.injected) {
            this.injected = true;
            HiltFragmentEntryPoint entryPoint = (HiltFragmentEntryPoint)this.generatedComponent();
            AddGlobalAddressFragment fragment = (AddGlobalAddressFragment)this;
            entryPoint.getClass();
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hands the base factory to Hilt's DefaultViewModelFactories, whose result becomes this
        // fragment's default view model factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
