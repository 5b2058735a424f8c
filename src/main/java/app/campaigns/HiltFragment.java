/*
 * A base fragment that wires Hilt into CampaignListFragment. It lazily creates one
 * FragmentComponentManager, and wraps both the fragment's context and its layout inflater in
 * Hilt's context wrapper. On the first attach it fetches the CampaignComponent. It also routes the
 * default ViewModel factory through Hilt. Both onAttach overloads share the injected flag, so only
 * the first call does that one-time step, and any subclass other than CampaignListFragment fails
 * the cast there.
 */
package app.campaigns;

import android.content.ContextWrapper;

import campaign.CampaignComponent;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import component.GeneratedComponentProvider;
import app.hilt.viewmodel.HiltViewModelProviders;
import util.ViewUtils;

import com.belrator.android.base.BaseFragment;
import com.belrator.android.base.BaseViewModel;
import com.belrator.android.ui.profile.campaignlist.CampaignListFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;

// Custom Hilt fragment base class
public abstract class HiltFragment<VM extends BaseViewModel, DB extends ViewDataBinding> extends BaseFragment<VM, DB>
        implements GeneratedComponentProvider {

    /**
     * volatile lets double-checked locking in generatedComponent publish a fully built manager to
     * other threads.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Lets getContext keep returning the wrapper even when super.getContext() is null, depending
     * on ViewUtils.
     */
    public boolean componentContextReady;
    public ContextWrapper componentContext;
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                // Checked again under the lock so two threads racing past the first check create
                // only one manager.
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Before attach, with the flag false, this returns null; otherwise it ensures the wrapper
        // exists and returns it.
        if (super.getContext() == null && !componentContextReady) {
            return null;
        } else {
            initializeComponentContext();
            return componentContext;
        }
    }

    public final void initializeComponentContext() {
        // Created once and reused, so later attaches keep the first wrapper; the Activity overload
        // of onAttach relies on this to detect a different host.
        if (componentContext == null) {
            Context context = super.getContext();
            componentContext = FragmentComponentManager.createContextWrapper(context, this);
            componentContextReady = ViewUtils.isGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        if (!injected) {
            injected = true;
            CampaignComponent component = (CampaignComponent) generatedComponent();
            CampaignListFragment fragment = (CampaignListFragment) this;
            component.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater superInflater = super.onGetLayoutInflater(bundle);
        // Cloning with the wrapped context makes views inflated for this fragment see the Hilt
        // context.
        return superInflater.cloneInContext(FragmentComponentManager.createContextWrapper(superInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = componentContext;
        // Throws if a wrapper already exists for a different activity.
        ViewUtils.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        );
        initializeComponentContext();
        if (!injected) {
            injected = true;
            CampaignComponent component = (CampaignComponent) generatedComponent();
            CampaignListFragment fragment = (CampaignListFragment) this;
            component.getClass();
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory so Hilt can supply the fragment's view models.
        return HiltViewModelProviders.createForFragment(this, super.getDefaultViewModelProviderFactory());
    }
}
