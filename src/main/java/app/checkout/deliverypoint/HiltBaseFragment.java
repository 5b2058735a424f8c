/*
 * Base fragment that gives its subclasses an injection component and a context wrapped for it.
 * Whichever of getContext or the onAttach overloads runs first builds the wrapper from the host
 * context. Both onAttach overloads run a one-time injection step guarded by injected, and
 * onGetLayoutInflater clones the inflater onto a wrapper. generatedComponent creates its manager
 * lazily under a lock, and view models come from a factory that wraps the default one.
 */
package app.checkout.deliverypoint;

import android.content.ContextWrapper;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.belrator.android.base.BaseFragment;
import com.belrator.android.base.BaseViewModel;
import com.belrator.android.ui.checkout.deliverystore.newdeliveryaddress.NewDeliveryPointFragment;

import app.hilt.viewmodel.HiltViewModelProviders;
import component.GeneratedComponentProvider;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import util.ViewUtils;

public abstract class HiltBaseFragment<VM extends BaseViewModel, DB extends ViewDataBinding>
        extends BaseFragment<VM, DB>
        implements GeneratedComponentProvider {

    /**
     * Created once under componentLock; volatile so the unlocked first null check sees a fully
     * built manager.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    /**
     * Wrapper around the host context, built by the first initializeComponentContext call and
     * reused afterwards.
     */
    public ContextWrapper componentContext;

    /**
     * Set from the host context while the wrapper is built. When true, getContext returns the
     * wrapper even if the fragment currently has no host context.
     */
    public boolean isParentHiltContext;

    public boolean injected = false;

    /**
     * Returns the generated component, creating its manager on first use.
     */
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
        // Before attach the host context is null, so the fragment reports no context unless an
        // earlier attach set the flag.
        if (super.getContext() == null && !isParentHiltContext) {
            return null;
        }

        initializeComponentContext();

        return componentContext;
    }

    /**
     * Initializes the component context used by {@link #getContext()}.
     */
    public final void initializeComponentContext() {
        // Runs only once, so later attaches keep the first wrapper. That is why the Activity
        // overload of onAttach checks that the host activity still matches.
        if (componentContext == null) {
            Context baseContext = super.getContext();

            componentContext = FragmentComponentManager.createContextWrapper(baseContext, this);

            isParentHiltContext = ViewUtils.isGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);

        initializeComponentContext();

        // The injected flag limits injection to one run, even if both onAttach overloads fire or
        // the fragment attaches again. The cast means a subclass that is not a
        // NewDeliveryPointFragment fails here with a ClassCastException.
        if (!injected) {
            injected = true;
            delivery.DeliveryPointComponent injector = (delivery.DeliveryPointComponent) generatedComponent();
            NewDeliveryPointFragment fragment = (NewDeliveryPointFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);

        // A retained fragment reattached to a new activity would keep a wrapper built for the old
        // one, so a different activity fails this check.
        ViewUtils.checkState(
                componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                +
                " should not be retained."
        );

        initializeComponentContext();

        if (!injected) {
            injected = true;
            delivery.DeliveryPointComponent injector = (delivery.DeliveryPointComponent) generatedComponent();
            NewDeliveryPointFragment fragment = (NewDeliveryPointFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater baseLayoutInflater = super.onGetLayoutInflater(savedInstanceState);

        // The clone uses a wrapper built on the base inflater, so views inflated by this fragment
        // see the component context.
        return baseLayoutInflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(
                        baseLayoutInflater,
                        this
                )
        );
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return HiltViewModelProviders.createForFragment(
                this,
                super.getDefaultViewModelProviderFactory()
        );
    }

}
