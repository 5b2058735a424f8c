/*
 * Base for the category fragment that connects it to Hilt. It lazily creates one
 * FragmentComponentManager and wraps the fragment's context and layout inflater so both resolve to
 * that component. It also routes default view model creation through Hilt's fragment factory. On
 * first attach it builds the context wrapper and fetches the component once, cast to
 * CategoryComponent, with no members injected. getContext, initializeComponentContext and both
 * onAttach overloads share componentContext, injected and injectionDone.
 */
package app.category;

import util.ViewUtils;
import category.CategoryComponent;

import android.content.ContextWrapper;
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
import com.belrator.android.ui.category.CategoryFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class HiltCategoryFragment<VM extends BaseViewModel, DB extends ViewDataBinding> extends BaseFragment<VM, DB> implements GeneratedComponentManager<Object> {
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public ContextWrapper componentContext;
    public boolean injected;
    public boolean injectionDone = false;

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile read skips the lock once the manager exists, and
        // the second check inside the lock stops two threads from each creating one.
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
        // Returns null while the fragment has no base context unless injected is true; otherwise
        // it returns the wrapper, creating it on the first call, and never the raw base context.
        if (super.getContext() == null && !injected) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    public final void initializeComponentContext() {
        if (componentContext == null) {
            // The wrapper is built from the base context present at this moment and then kept, so
            // a later base context does not replace it; injected is read from ViewUtils at the
            // same time.
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            injected = ViewUtils.isGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        // injectionDone makes this block run once even though both onAttach overloads contain it.
        // The cast throws ClassCastException if the component is not a CategoryComponent, and
        // getClass() throws if it is null.
        if (!injectionDone) {
            injectionDone = true;
            CategoryComponent component = (CategoryComponent) generatedComponent();
            // the component has nothing to inject into CategoryFragment
            CategoryFragment fragment = (CategoryFragment) this;
            component.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning the inflater with a component-aware wrapper gives views inflated by this
        // fragment a context that resolves to the fragment's Hilt component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.componentContext;
        // Reattach guard: if a wrapper already exists, the activity it unwraps to must be this
        // same activity, or checkState fails with the given message.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!injectionDone) {
            injectionDone = true;
            CategoryComponent component = (CategoryComponent) generatedComponent();
            // the component has nothing to inject into CategoryFragment
            CategoryFragment fragment = (CategoryFragment) this;
            component.getClass();
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The base factory is kept as the fallback inside Hilt's fragment factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
