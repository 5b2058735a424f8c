/*
 * Base for a data-binding search fragment that hosts a Hilt fragment component. The first
 * generatedComponent call builds the component manager, and later calls reuse it. The host context
 * is wrapped once; getContext returns that wrapper and inflation uses a wrapped inflater. Both
 * onAttach overloads set up the wrapper and run the one-time injection step, and the injected flag
 * makes whichever overload fires second skip it. The default ViewModel factory is wrapped so Hilt
 * view models can be created.
 */
package search;

import android.content.ContextWrapper;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import app.hilt.viewmodel.HiltViewModelProviders;

import util.ViewUtils;

import com.belrator.android.base.BaseFragment;
import com.belrator.android.base.BaseViewModel;

import component.GeneratedComponentProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class HiltProductSearchFragment<VM extends BaseViewModel, DB extends ViewDataBinding> extends BaseFragment<VM, DB> implements GeneratedComponentProvider {
    public ContextWrapper componentContext;
    /**
     * Volatile, together with the lock in generatedComponent, gives double-checked creation, so
     * threads racing on first access still share one manager.
     */
    public volatile FragmentComponentManager componentManager;
    public boolean contextInitialized;
    public boolean injected = false;
    public final Object componentLock = new Object();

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
        // Returns null only when there is no host context and the flag was not set. Once
        // contextInitialized is true, the existing wrapper is returned even after the host context
        // is gone.
        if (super.getContext() == null && !this.contextInitialized) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    public final void initializeComponentContext() {
        if (this.componentContext == null) {
            // Built only once: later calls find a non-null wrapper and skip this block, so the
            // flag reflects the context seen at first attach.
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextInitialized = ViewUtils.isGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        if (!this.injected) {
            this.injected = true;
            SearchSpeechComponent component = (SearchSpeechComponent) generatedComponent();
            // The cast requires every concrete subclass to be SearchFragment2; any other subclass
            // throws ClassCastException on attach.
            SearchFragment2 fragment = (SearchFragment2) this;
            component.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The inflater is cloned with a context wrapper tied to this fragment, so views inflated
        // for it carry that context rather than the plain activity context.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper fragmentContextWrapper = this.componentContext;
        boolean sameActivity = true;
        // If a wrapper from an earlier attach belongs to a different activity, sameActivity
        // becomes false and checkState reports it with the message below.
        if (fragmentContextWrapper != null && FragmentComponentManager.findActivity(fragmentContextWrapper) != activity) {
            sameActivity = false;
        }
        ViewUtils.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!this.injected) {
            this.injected = true;
            SearchSpeechComponent component = (SearchSpeechComponent) generatedComponent();
            SearchFragment2 fragment = (SearchFragment2) this;
            component.getClass();
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return HiltViewModelProviders.createForFragment(this, super.getDefaultViewModelProviderFactory());
    }
}
