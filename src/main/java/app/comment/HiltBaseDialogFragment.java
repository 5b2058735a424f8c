/*
 * Gives a dialog fragment its Dagger Hilt plumbing: one lazily created FragmentComponentManager, a
 * context wrapper built once from the attached context, and an inflater cloned onto that wrapper.
 * The default ViewModel factory is routed through Hilt with the inherited factory as delegate.
 * Both onAttach overloads build the wrapper and run a one-time step that casts the component to
 * CommentComponent and the instance to CommentCriteriaDialogFragment. Attaching therefore requires
 * the subclass to be CommentCriteriaDialogFragment; any other throws ClassCastException.
 */
package app.comment;

import android.content.ContextWrapper;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;

import util.ViewUtils;

public abstract class HiltBaseDialogFragment extends DialogFragment implements dagger.hilt.internal.GeneratedComponentManager {

    /**
     * Volatile so that a manager published inside the synchronized block is fully visible to
     * threads reading it outside the lock.
     */
    public volatile FragmentComponentManager generatedComponentManager;
    public final Object componentLock = new Object();
    /**
     * Taken from ViewUtils.isGetContextFixDisabled when the wrapper is built; when true,
     * getContext keeps returning the wrapper even after the base context is gone.
     */
    public boolean disableGetContext;
    /**
     * Set before the attach step runs, so re-attaching the same instance does not repeat it.
     */
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: a cheap read first, then a re-check under componentLock so two
        // concurrent first calls still create just one manager.
        if (generatedComponentManager == null) {
            synchronized (componentLock) {
                if (generatedComponentManager == null) {
                    generatedComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        return generatedComponentManager.generatedComponent();
    }

    public ContextWrapper componentManager;

    @Override
    public final Context getContext() {
        // Once detached this returns null like a plain fragment, unless the fix flag is set, in
        // which case the stored wrapper is returned.
        if (super.getContext() == null && !disableGetContext) {
            return null;
        }
        initializeComponentContext();
        return componentManager;
    }

    public final void initializeComponentContext() {
        // The wrapper is built once and kept, even if the fragment is later attached to another
        // context; the Activity overload of onAttach checks for that case.
        if (componentManager == null) {
            Context parentContext = super.getContext();
            componentManager = FragmentComponentManager.createContextWrapper(parentContext, this);
            disableGetContext = ViewUtils.isGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        if (!injected) {
            injected = true;
            comment.CommentComponent _injector = (comment.CommentComponent) this.generatedComponent();
            CommentCriteriaDialogFragment _fragment = (CommentCriteriaDialogFragment) this;
            // Only the null check of the generated component remains here.
            _injector.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated with this inflater get a context wrapped around this fragment, so they
        // can reach its component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Because the wrapper is never rebuilt, a second attach to a different activity would keep
        // a stale context; ViewUtils.checkState rejects that with the given message.
        ViewUtils.checkState(
                componentManager == null || FragmentComponentManager.findActivity(componentManager) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!injected) {
            injected = true;
            comment.CommentComponent _injector = (comment.CommentComponent) this.generatedComponent();
            CommentCriteriaDialogFragment _fragment = (CommentCriteriaDialogFragment) this;
            // Only the null check of the generated component remains here.
            _injector.getClass();
        }

    }
}
