/*
 * Supplies Hilt component plumbing for AddressListFragment. generatedComponent lazily builds a
 * FragmentComponentManager under double-checked locking. getContext and onGetLayoutInflater hand
 * out context wrappers tied to this fragment. Both onAttach overloads build the context wrapper
 * and share the injected flag, so the injection step runs only on the first attach. The default
 * ViewModel factory is routed through Hilt's DefaultViewModelFactories.
 */
package addresslist;

import android.content.ContextWrapper;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.belrator.android.base.BaseFragment;
import com.belrator.android.base.BaseViewModel;

import util.ViewUtils;

import com.belrator.android.ui.profile.addresslist.AddressListFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;

public abstract class AddressListHiltBase<VM extends BaseViewModel, DB extends ViewDataBinding> extends BaseFragment<VM, DB> implements GeneratedComponentManager<Object> {
    /**
     * Volatile so that the unlocked first check in generatedComponent never sees a partly built
     * manager.
     */
    public volatile FragmentComponentManager componentManager;

    /**
     * This is set from ViewUtils.isGetContextFixDisabled when the wrapper is built. getContext
     * checks it when the base context is null.
     */
    public boolean contextInjected;

    /**
     * Built once from the base context of the first attach and never rebuilt, so later attaches
     * keep this wrapper.
     */
    public ContextWrapper componentContext;

    public final Object componentLock = new Object();
    /**
     * Shared by both onAttach overloads so that the component is requested only once per instance.
     */
    public boolean injected = false;

    private void initializeComponentContext() {
        // Only the first call builds anything, so the wrapper stays bound to the first attached
        // context.
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextInjected = ViewUtils.isGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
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
        // Once a wrapper exists and contextInjected is true, the old wrapper is still returned
        // after the base context becomes null.
        if (super.getContext() == null && !contextInjected) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        if (!injected) {
            injected = true;
            // The call creates the component if needed. The cast requires it to be an
            // AddressListComponent, and the cast to AddressListFragment requires this subclass.
            AddressListComponent component1 = (AddressListComponent) generatedComponent();
            AddressListFragment addressListFragment = (AddressListFragment) this;
            component1.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated by this fragment receive a context wrapped around the inflater's own
        // context, carrying this fragment.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = componentContext;
        // On a later attach, the existing wrapper must resolve to the same activity. Otherwise
        // checkState gets false along with the retained-fragment message.
        ViewUtils.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!injected) {
            injected = true;
            AddressListComponent component1 = (AddressListComponent) generatedComponent();
            AddressListFragment addressListFragment = (AddressListFragment) this;
            component1.getClass();
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory wraps the base class's factory rather than replacing it.
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }
}
