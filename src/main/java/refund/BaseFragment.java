/*
 * Gives the order list, returns list and refund buyer country screens their Hilt wiring on top of
 * BaseViewBindingFragment. A lazily built FragmentComponentManager supplies the fragment
 * component, and the context and layout inflater are wrapped around it. Attaching runs a single
 * cast of that component to RefundComponent. Binding, the loading and error dialogs and the call
 * to init stay in the superclass.
 */
package refund;

import android.content.ContextWrapper;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;

import app.hilt.viewmodel.HiltViewModelProviders;

import component.GeneratedComponentProvider;

import policy.BaseViewBindingFragment;

import util.ViewUtils;

/**
 * Hilt base of the order list, returns list and refund buyer country screens, like the other Hilt fragment bases: a context that
 * carries the fragment, one injection check, and view models made through Hilt.
 */
public abstract class BaseFragment<B extends ViewBinding> extends BaseViewBindingFragment<B> implements GeneratedComponentProvider {
    /**
     * Built on the first attach, or on the first getContext call that has a base context, and
     * never replaced afterwards.
     */
    public ContextWrapper componentContext;
    /**
     * Taken from ViewUtils.isGetContextFixDisabled for the first context. While it is true,
     * getContext returns the wrapper even when the base context is null.
     */
    public boolean componentAttached;
    /**
     * Volatile, so the unlocked null check sees a finished manager; the check repeated under
     * componentLock lets only one thread build it.
     */
    public volatile FragmentComponentManager generatedComponentManager;
    public final Object componentLock = new Object();
    /**
     * Makes the second onAttach overload, or a repeated attach, skip the cast.
     */
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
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
        if (super.getContext() == null && !this.componentAttached) {
            // Before any attach, there is no base context to wrap, so callers get null.
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    private void initializeComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.componentAttached = ViewUtils.isGetContextFixDisabled(super.getContext());
        }
    }

    private void inject() {
        if (!this.injected) {
            this.injected = true;
            // Throws ClassCastException when the generated component does not implement
            // RefundComponent. getClass dereferences the result, so a null component fails here
            // too.
            RefundComponent injector = (RefundComponent) generatedComponent();
            injector.getClass();
        }
    }

    @Override
    public void onAttach(Context context) {
        // androidx's Fragment.onAttach(Context) calls onAttach(Activity) when an activity hosts
        // the fragment, so the override below usually runs first and these two calls find their
        // work already done.
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Passes only when no wrapper exists yet or the wrapper's activity is this one, so
        // reattaching to a different activity is flagged.
        ViewUtils.checkState(this.componentContext == null || FragmentComponentManager.findActivity(this.componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Views inflated through this clone get a context that carries the fragment, and through
        // it the fragment component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    /** The binding gets the view model as its variable 86, as the other screen bases give it, before init runs. */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        ((ViewDataBinding) getBinding()).setVariable(86, getViewModel());
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory; ViewModelProviders built on this fragment without an explicit
        // factory use the result.
        return HiltViewModelProviders.createForFragment(this, super.getDefaultViewModelProviderFactory());
    }
}
