/*
 * Gives a data-binding fragment its Hilt wiring: a component built on first request, a context and
 * layout inflater wrapped around that component, one injection per instance, and view models made
 * through Hilt's factory. Both onAttach overloads build the context wrapper and then call inject,
 * and from then on getContext returns that wrapper.
 */
package app.account;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;
import app.hilt.viewmodel.HiltViewModelProviders;
import com.belrator.android.base.BaseFragment;
import com.belrator.android.base.BaseViewModel;
import component.GeneratedComponentProvider;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import util.ViewUtils;

/**
 * Hilt base of the account screen (AccountFragment, a navigation-graph fragment whatever this name
 * says): wraps the context in the fragment component, injects once and hands view models Hilt's
 * factory. The binding comes first in its type parameters; the screen names its view model as a
 * BaseViewModel.
 */
public abstract class ComeAndGetItNowActivityBase<DB extends ViewDataBinding, VM extends BaseViewModel>
        extends BaseFragment<BaseViewModel, DB> implements GeneratedComponentProvider {
    /**
     * Created lazily under componentLock; volatile, so a thread that sees it non-null also sees a
     * fully built manager.
     */
    public volatile FragmentComponentManager generatedComponentHolder;
    public ContextWrapper componentManager;
    /**
     * Set from a ViewUtils check on the base context when the wrapper is built; while true,
     * getContext keeps returning the wrapper even after super.getContext() has become null.
     */
    public boolean componentContextReady;
    public final Object componentLock = new Object();
    /**
     * Lets inject do its work once, even though both onAttach overloads call it.
     */
    public boolean injected = false;

    /**
     * Double-checked locking: the unlocked null test skips the lock on later calls, and the second
     * test stops two threads from each building a manager.
     */
    @Override
    public final Object generatedComponent() {
        if (generatedComponentHolder == null) {
            synchronized (componentLock) {
                if (generatedComponentHolder == null) {
                    generatedComponentHolder = new FragmentComponentManager(this);
                }
            }
        }
        return generatedComponentHolder.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Before attach, or after detach with the flag false, there is no base context to wrap, so
        // null is returned.
        if (super.getContext() == null && !componentContextReady) {
            return null;
        }
        initializeComponentContext();
        return componentManager;
    }

    public final void initializeComponentContext() {
        if (componentManager == null) {
            // Built once; later attaches reuse this wrapper, which is why onAttach(Activity)
            // checks that it still belongs to the same activity.
            componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            componentContextReady = ViewUtils.isGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // A wrapper left over from an attach to a different activity fails this check.
        ViewUtils.checkState(
                componentManager == null || FragmentComponentManager.findActivity(componentManager) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    private void inject() {
        if (!injected) {
            injected = true;
            // Dereferencing the component forces it to be built on the first attach.
            generatedComponent().getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return HiltViewModelProviders.createForFragment(this, super.getDefaultViewModelProviderFactory());
    }
}
