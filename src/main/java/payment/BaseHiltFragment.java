/*
 * Fragment base that wraps the host context in a component context wrapper, creates its component
 * manager lazily, and supplies Hilt view model factories and inflaters. Attaching builds the
 * wrapper once; afterwards getContext returns that wrapper rather than the raw context, and the
 * layout inflater is cloned onto a wrapper around it. On the first attach it casts the generated
 * component to PaymentComponent and itself to DebitWebFragment, so another subclass type or
 * component throws ClassCastException.
 */
package payment;

import android.content.ContextWrapper;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import app.hilt.viewmodel.HiltViewModelProviders;

import com.belrator.android.base.BaseFragment;
import com.belrator.android.base.BaseViewModel;

import component.GeneratedComponentProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import util.ViewUtils;

public abstract class BaseHiltFragment<VM extends BaseViewModel, DB extends ViewDataBinding>
        extends BaseFragment<VM, DB> implements GeneratedComponentProvider {

    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    // When set, getContext() returns the wrapped context even while the fragment has no context.
    public boolean contextInitialized;

    public ContextWrapper contextWrapper;
    public final void initializeComponentContext() {

        // The wrapper is built once; later calls keep the first wrapper even if the attached
        // context changes.
        if (contextWrapper == null) {

            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);

            // The flag comes from ViewUtils.isGetContextFixDisabled on the current context and
            // decides whether getContext may still return the wrapper once no context is attached.
            contextInitialized = ViewUtils.isGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on the volatile field makes concurrent first calls share one
        // FragmentComponentManager.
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
        // Returns null only when no context is attached and the flag is false; otherwise it builds
        // the wrapper if needed and returns it.
        if (super.getContext() == null && !contextInitialized) {

            return null;
        } else {

            initializeComponentContext();
            return contextWrapper;
        }
    }

    public boolean injected = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        // The injected flag limits the type checks to the first attach, whichever onAttach
        // overload runs first.
        if (!injected) {
            injected = true;
            // Nothing to inject; only the component and fragment types are checked.
            PaymentComponent injector = (PaymentComponent) generatedComponent();
            DebitWebFragment fragment = (DebitWebFragment) this;
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated by this fragment go through a clone of the inflater bound to a wrapper
        // built around it.
        return layoutInflater.cloneInContext( FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws with this message when an existing wrapper belongs to a different activity than
        // the one now attaching.
        ViewUtils.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!injected) {
            injected = true;
            // Nothing to inject; only the component and fragment types are checked.
            PaymentComponent injector = (PaymentComponent) generatedComponent();
            DebitWebFragment fragment = (DebitWebFragment) this;
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return HiltViewModelProviders.createForFragment(this, super.getDefaultViewModelProviderFactory( ));
    }
}
