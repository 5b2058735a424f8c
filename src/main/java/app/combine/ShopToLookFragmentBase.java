package app.combine;

import util.ViewUtils;
import combine.ShopToLookComponent;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManager;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.belrator.android.base.BaseFragment;
import com.belrator.android.base.BaseViewModel;
import com.belrator.android.ui.combine.ShopToLookFragment;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

/**
 * Subclasses must be ShopToLookFragment. onAttach casts this to it and throws ClassCastException
 * otherwise.
 */
public abstract class ShopToLookFragmentBase<VM extends BaseViewModel, DB extends ViewDataBinding> extends BaseFragment<VM, DB> implements GeneratedComponentManager<Object> {
    public ContextWrapper componentContext = null;
    public boolean disableGetContextFallback = false;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Double-checked locking. The volatile field and the lock guarantee a single manager even
        // if threads race here.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // Null while detached unless the fallback flag is set. In that case the wrapper from first
        // attach is still returned.
        if (super.getContext() == null && !this.disableGetContextFallback) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    public final void initializeComponentContext() {
        // Created on first need and never reset. Later attaches reuse it, hence the activity check
        // in onAttach(Activity).
        if (this.componentContext == null) {
            Context context = super.getContext();
            this.componentContext = FragmentComponentManager.createContextWrapper(context, this);
            // This flag controls getContext's behaviour once super.getContext() is null.
            this.disableGetContextFallback = ViewUtils.isGetContextFixDisabled(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        // Guards the one-time setup because both onAttach overloads may be called.
        if (!this.injected) {
            this.injected = true;
            // Nothing to inject; the casts only check the component and fragment types.
            ((ShopToLookComponent) generatedComponent()).getClass();
            ((ShopToLookFragment) this).getClass();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Every call wraps the inflater anew instead of reusing componentContext.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper fragmentContextWrapper = this.componentContext;
        // Throws with this message when an existing wrapper belongs to a different activity than
        // the one now attaching.
        Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!this.injected) {
            this.injected = true;
            // Nothing to inject; the casts only check the component and fragment types.
            ((ShopToLookComponent) generatedComponent()).getClass();
            ((ShopToLookFragment) this).getClass();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
