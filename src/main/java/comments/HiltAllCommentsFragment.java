/*
 * Gives the all-comments screen its Hilt wiring before the BaseFragment code runs. Either onAttach
 * wraps the host context and then looks up the fragment component, which is made once on first
 * use. Afterwards getContext, onGetLayoutInflater and getDefaultViewModelProviderFactory hand out
 * the wrapped context, a wrapped inflater and Hilt's view-model factory. This lets views and view
 * models resolve through that component.
 */
package comments;

import util.ViewUtils;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import androidx.databinding.ViewDataBinding;

import com.belrator.android.base.BaseFragment;
import com.belrator.android.base.BaseViewModel;

/**
 * Hilt base of the all-comments screen: builds the fragment component once, wraps the context
 * and hands the screen's view model Hilt's factory.
 */
public abstract class HiltAllCommentsFragment<VM extends BaseViewModel, DB extends ViewDataBinding> extends BaseFragment<VM, DB> implements GeneratedComponentManager<Object> {
    /**
     * Made on the first attach and kept after that; getContext returns it instead of the host
     * context.
     */
    private ContextWrapper componentContext;
    /**
     * Volatile plus the lock gives double-checked creation: the unlocked read skips the lock once
     * the manager is set, and the second check inside the lock stops two threads that both saw
     * null from making two managers.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Read from the host context once, in initializeComponentContext; while it is false,
     * getContext answers null whenever the fragment has no host context.
     */
    private boolean disableGetContextFix;
    /**
     * Guards inject, so a second attach through either onAttach does not repeat the lookup.
     */
    private boolean injected = false;

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public Context getContext() {
        // Before attach, super.getContext is null and the flag is still false, so null comes back
        // instead of a wrapper being built around a null context.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated for this fragment get a context wrapper tied to it, so they can reach the
        // fragment component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    private void initializeComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = ViewUtils.isGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * The cast throws ClassCastException when the generated component does not implement
     * CommentsComponent; getClass only keeps the cast expression in use.
     */
    private void inject() {
        if (!injected) {
            injected = true;
            ((CommentsComponent) generatedComponent()).getClass();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // componentContext wraps the first activity, so attaching to a different activity later
        // fails this check with the given message.
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }
}
