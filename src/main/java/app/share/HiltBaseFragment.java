/*
 * Gives a bottom-sheet fragment base a lazily built Hilt fragment component and a context wrapper
 * tied to it. generatedComponent creates the FragmentComponentManager once under double-checked
 * locking, and getContext and onAttach build the wrapper the first time it is needed.
 * onGetLayoutInflater and getDefaultViewModelProviderFactory route view inflation and view models
 * through Hilt. Both onAttach overloads set the injected flag once, so a later attach skips that
 * block.
 */
package app.share;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import app.hilt.viewmodel.HiltViewModelProviders;
import util.ViewUtils;
import com.belrator.android.base.BaseBottomSheetFragment;
import com.belrator.android.base.BaseViewModel;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import component.GeneratedComponentProvider;

public abstract class HiltBaseFragment<VM extends BaseViewModel, DB extends ViewDataBinding> extends BaseBottomSheetFragment<VM, DB> implements GeneratedComponentProvider {
    /**
     * Built once from the first non-null super context and then reused; nothing here resets it.
     */
    public ContextWrapper componentContext;
    public boolean contextInjected;
    /**
     * Marked volatile so the unlocked first check in generatedComponent sees a manager fully built
     * by another thread.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /** Whether injection has occured. */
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
        // Before attachment super.getContext() is null, so this returns null unless an earlier
        // attach set contextInjected.
        if (super.getContext() == null && !contextInjected) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    public final void initializeComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Taken from the same attach context; when true, getContext keeps returning the
            // wrapper even after super's context goes null.
            contextInjected = ViewUtils.isGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    @CallSuper
    public final void onAttach(final Context context) {
        super.onAttach(context);
        initializeComponentContext();
        if (!injected) {
            injected = true;
            // Nothing is injected here; the casts only check the component and fragment types.
            ShareFragmentComponent shareComponent = (ShareFragmentComponent) generatedComponent();
            SizeBottomSheetFragment fragment = (SizeBottomSheetFragment) this;
        }
    }


    @Override
    public final LayoutInflater onGetLayoutInflater(final Bundle savedInstanceState) {
        final LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through this inflater get a FragmentContextWrapper rather than the host context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    @CallSuper
    public final void onAttach(final Activity activity) {
        super.onAttach(activity);
        // On the first attach there is no wrapper, so the check passes. On a reattach it passes
        // only when the wrapper's activity is the one now given; otherwise checkState gets false
        // with the message below.
        final boolean hasContext = componentContext != null;
        final ContextWrapper contextWrapper = componentContext;
        ViewUtils.checkState(
                !hasContext || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be"
                        + " retained.");
        initializeComponentContext();
        if (!injected) {
            injected = true;
            // Nothing is injected here; the casts only check the component and fragment types.
            ShareFragmentComponent shareComponent = (ShareFragmentComponent) generatedComponent();
            SizeBottomSheetFragment fragment = (SizeBottomSheetFragment) this;
        }
    }



    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The base class's default factory is handed to the Hilt wrapper along with this fragment.
        return HiltViewModelProviders.createForFragment(this, super.getDefaultViewModelProviderFactory());
    }
}
