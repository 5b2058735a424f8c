/*
 * Gives the AddressSheetFragment bottom sheet its Hilt wiring: a lazily built
 * FragmentComponentManager, a component context wrapped around the host context, an inflater
 * cloned into that context, and Hilt's default view model factory. Both onAttach overloads build
 * the wrapper and run the entry point lookup, which the injected flag limits to one run.
 */
package app.addaddress;

import android.content.ContextWrapper;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import util.ViewUtils;

import com.belrator.android.base.BaseBottomSheetFragment;
import com.belrator.android.base.BaseViewModel;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;

public abstract class HiltBaseBottomSheet<VM extends BaseViewModel, DB extends ViewDataBinding> extends BaseBottomSheetFragment<VM, DB> implements GeneratedComponentManager<Object> {
    public ContextWrapper contextWrapper;
    public boolean isHiltContext;
    /**
     * Volatile so a thread that skips the lock still sees a fully built manager once another
     * thread has set it.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object lock;
    public boolean injected;

    public HiltBaseBottomSheet() {
        super();
        this.lock = new Object();
        this.injected = false;
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the outer test skips the lock once the manager exists, and the
        // inner test stops two threads that both saw null from building two managers.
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
        // Returns null only before attach, when the host has no context and isHiltContext is
        // false; otherwise the wrapper is built if needed and returned in place of the host
        // context.
        if(super.getContext() == null && !this.isHiltContext) {
            return null;
        }

        this.initializeComponentContext();
        return this.contextWrapper;
    }

    public final void initializeComponentContext() {
        // Runs once: later calls keep the first wrapper even if the host context changes.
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
            // The cast needs this instance to be an AddressSheetFragment; any other subclass
            // throws ClassCastException on first attach.
            HiltBottomSheetEntryPoint entryPoint = (HiltBottomSheetEntryPoint)this.generatedComponent();
            AddressSheetFragment sheet = (AddressSheetFragment)this;
            entryPoint.getClass();
        }
    }

    @Override  // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through this inflater get the component context rather than the plain
        // host context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.contextWrapper;
        // The condition holds when no wrapper exists yet or the wrapper's activity is this
        // activity, so a sheet reattached to a different activity fails it.
        ViewUtils.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initializeComponentContext();
        if(!this.injected) {
            this.injected = true;
            HiltBottomSheetEntryPoint entryPoint = (HiltBottomSheetEntryPoint)this.generatedComponent();
            AddressSheetFragment sheet = (AddressSheetFragment)this;
            entryPoint.getClass();
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
