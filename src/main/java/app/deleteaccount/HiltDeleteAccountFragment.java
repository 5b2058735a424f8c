/*
 * Gives the delete-account fragment base its Hilt component. On the first attach, through either
 * onAttach overload, it builds a context wrapper around the base context and obtains the component
 * once, guarded by the injected flag. getContext and onGetLayoutInflater hand out wrapped
 * contexts, so anything resolved from this fragment's context or inflated views sees the
 * component. The Activity overload also checks that a later attach targets the same activity as
 * the stored wrapper.
 */
package app.deleteaccount;

import android.content.ContextWrapper;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import android.app.Activity;

import deleteaccount.DeleteAccountComponent;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.belrator.android.base.BaseFragment;
import com.belrator.android.base.BaseViewModel;

import com.belrator.android.ui.profile.deleteaccount.DeleteAccountFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;

public abstract class HiltDeleteAccountFragment<VM extends BaseViewModel, DB extends ViewDataBinding> extends BaseFragment<VM, DB> implements GeneratedComponentManager<Object> {
    /**
     * Created at most once by generatedComponent through double-checked locking; volatile makes
     * the finished assignment visible to threads that skip the lock.
     */
    public volatile FragmentComponentManager component;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public ContextWrapper componentContext;

    public boolean contextInjected;

    /**
     * Only the first call builds the wrapper and reads the flag; later calls keep both, even if
     * the base context has changed.
     */
    public final void initializeComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextInjected = util.ViewUtils.isGetContextFixDisabled(super.getContext());
        }
    }

    public final Object generatedComponent() {
        if (component == null) {
            synchronized(componentLock) {
                if (component == null) {
                    component = new FragmentComponentManager(this);
                }
            }
        }

        return component.generatedComponent();
    }

    /**
     * Returns null only while detached with the flag false; otherwise it returns the wrapper,
     * creating it on first use.
     */
    public final Context getContext() {
        if (super.getContext() == null && !contextInjected) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    public final void onAttach(Context context) {
        super.onAttach(context);
        this.initializeComponentContext();
        // The injected flag is never reset, so this block and its twin in the other onAttach run
        // once per instance.
        if (!this.injected) {
            this.injected = true;
            // Nothing is injected; the casts only check the component and fragment types.
            DeleteAccountComponent injector = (DeleteAccountComponent) this.generatedComponent();
            DeleteAccountFragment fragment = (DeleteAccountFragment) this;
        }

    }

    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Views inflated through this clone get the component wrapper as their context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        Context context = componentContext;
        boolean sameActivity;
        // Before the first attach there is no wrapper, so the check passes; after that it passes
        // only when the wrapper's activity is this same activity object.
        if (context == null || FragmentComponentManager.findActivity(context) == activity) {
            sameActivity = true;
        } else {
            sameActivity = false;
        }

        util.ViewUtils.checkState(
                sameActivity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        );
        this.initializeComponentContext();
        if (!this.injected) {
            this.injected = true;
            // Nothing is injected; the casts only check the component and fragment types.
            DeleteAccountComponent injector = (DeleteAccountComponent) this.generatedComponent();
            DeleteAccountFragment fragment = (DeleteAccountFragment) this;
        }

    }

    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the base factory in Hilt's fragment factory, which default ViewModel lookups on
        // this fragment then use.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
