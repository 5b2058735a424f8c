/*
 * Gives a bottom sheet fragment Hilt support: it lazily creates one FragmentComponentManager per
 * fragment and wraps the base context in a component context. Context lookups, layout inflation
 * and default view model creation all go through that component context and Hilt. Either onAttach
 * overload builds the wrapper first and then fetches the component once, guarded by the shared
 * injected flag. getContext relies on initializeComponentContext having run, and returns null
 * before attachment.
 */
package app.fragment.viewmodel;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.belrator.android.base.BaseBottomSheetFragment;
import com.belrator.android.base.BaseViewModel;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import app.hilt.viewmodel.HiltViewModelProviders;

import component.GeneratedComponentProvider;

import util.ViewUtils;

public abstract class HiltBaseFragment < VM extends BaseViewModel, DB extends ViewDataBinding > extends BaseBottomSheetFragment < VM, DB > implements GeneratedComponentProvider {

    /**
     * volatile lets the double-checked locking in generatedComponent hand a fully built manager to
     * other threads.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    /**
     * Shared by both onAttach overloads so the component is fetched only on the first attach.
     */
    public boolean injected = false;

    public ContextWrapper componentContext;

    public boolean contextInitialized;

    @Override public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized(componentLock) {
                // The second check inside the lock stops two threads that both saw null from
                // creating two managers.
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override public final Context getContext() {
        // Returns null only while the base context is missing and contextInitialized is false;
        // once contextInitialized is true, the wrapper is returned even with no base context.
        if (super.getContext() == null && !contextInitialized) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    public final void initializeComponentContext() {
        // The wrapper is built once and reused afterwards. contextInitialized keeps the
        // ViewUtils.isGetContextFixDisabled result for the base context, which getContext checks before
        // attach.
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextInitialized = ViewUtils.isGetContextFixDisabled(super.getContext());
        }
    }

    @Override public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        if (!injected) {
            injected = true;
            HiltFragmentComponent component = (HiltFragmentComponent) generatedComponent();
            ItemSelectBottomSheet sheet = (ItemSelectBottomSheet) this;
            component.getClass();
        }
    }

    @Override public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {

        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views get a context that wraps the base inflater, while the inflater from the
        // superclass stays unchanged.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override public final void onAttach(Activity activity) {

        super.onAttach(activity);
        // Holds when no wrapper exists yet or the wrapper belongs to this activity; a later attach
        // to a different activity is reported through ViewUtils.checkState.
        boolean sameComponentContext = componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity;
        ViewUtils.checkState(sameComponentContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!injected) {
            injected = true;
            HiltFragmentComponent component = (HiltFragmentComponent) generatedComponent();
            ItemSelectBottomSheet sheet = (ItemSelectBottomSheet) this;
            component.getClass();
        }
    }

    @Override public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        
        // Passes the superclass default factory to HiltViewModelProviders.createForFragment, whose
        // result is used when no factory is given.
        return HiltViewModelProviders.createForFragment(this, super.getDefaultViewModelProviderFactory());
    }
}
