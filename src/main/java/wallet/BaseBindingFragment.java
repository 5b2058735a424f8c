/*
 * Gives the fragment a Hilt-aware context. On the first attach, the base context is wrapped in a
 * context that carries this fragment, and getContext returns that same wrapper from then on. The
 * layout inflater is cloned around a wrapper of its own, and generatedComponent builds its
 * component manager lazily under a lock. The wrapper is made once and kept for the fragment's
 * life, so onAttach(Activity) checks that any later attach is to the activity the wrapper already
 * belongs to.
 */
package wallet;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import component.GeneratedComponentProvider;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import util.ViewUtils;

import app.hilt.viewmodel.HiltViewModelProviders;

/**
 * Hilt base of the wallet screen (BriroDexFragment), like the other Hilt fragment bases
 * (app/splash/BaseBindingFragment): a context that carries the fragment and view models made
 * through Hilt, so the wallet's view model gets its repository.
 */
public abstract class BaseBindingFragment extends com.belrator.android.base.BaseBindingFragment implements GeneratedComponentProvider {
    /**
     * Made once, from the first context the base fragment reports; later calls reuse it.
     */
    public ContextWrapper componentContext;
    /**
     * Set from ViewUtils.isGetContextFixDisabled; when true, getContext keeps returning the
     * wrapper even while the base fragment has no context.
     */
    public boolean componentAttached;
    /**
     * Volatile, so a thread that sees it non-null outside the lock also sees a fully built
     * manager.
     */
    public volatile FragmentComponentManager generatedComponentManager;
    public final Object componentLock = new Object();

    @Override
    public final Object generatedComponent() {
        // Double-checked: the outer test skips the lock once the manager exists, and the inner
        // test stops a second thread that waited on the lock from building another one.
        if (this.generatedComponentManager == null) {
            synchronized (this.componentLock) {
                if (this.generatedComponentManager == null) {
                    this.generatedComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.generatedComponentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Returns null only before any attach; after that the stored wrapper is used.
        if (super.getContext() == null && !this.componentAttached) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    private void initializeComponentContext() {
        if (this.componentContext == null) {
            // Both values are derived from the same base context, so they are set together inside
            // the null check.
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.componentAttached = ViewUtils.isGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Passes ViewUtils.checkState the condition that any existing wrapper belongs to this same
        // activity, so a second attach to another activity is caught rather than silently keeping
        // the old wrapper.
        ViewUtils.checkState(this.componentContext == null || FragmentComponentManager.findActivity(this.componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Views inflated by this fragment get a context that also carries the fragment.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The Hilt factory is given the base default factory along with this fragment.
        return HiltViewModelProviders.createForFragment(this, super.getDefaultViewModelProviderFactory());
    }
}
