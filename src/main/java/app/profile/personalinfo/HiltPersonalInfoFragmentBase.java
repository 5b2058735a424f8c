/*
 * Gives PersonalInfoFragment a base that builds its dependency component lazily, hands out a
 * context wrapper and a cloned layout inflater tied to that component, and sends default ViewModel
 * creation through HiltViewModelProviders. Attaching is the entry point. Each onAttach overload
 * creates the wrapper first. It then resolves the component as a PersonalInfoComponent, once per
 * instance. getContext and onGetLayoutInflater rely on that wrapper, and generatedComponent guards
 * its lazy creation with a lock.
 */
package app.profile.personalinfo;

import android.content.ContextWrapper;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import android.app.Activity;

import profile.PersonalInfoComponent;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.databinding.ViewDataBinding;

import com.belrator.android.base.BaseFragment;
import com.belrator.android.base.BaseViewModel;

import com.belrator.android.ui.profile.personalinfo.PersonalInfoFragment;

public abstract class HiltPersonalInfoFragmentBase<VM extends BaseViewModel, DB extends ViewDataBinding> extends BaseFragment<VM, DB>
        implements component.GeneratedComponentProvider {

    public ContextWrapper componentContext;
    public boolean hasHiltContext;

    /**
     * Volatile, so the second null check under componentLock sees a manager another thread has
     * already published, and only one manager is ever stored.
     */
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Set before the injection block runs and never cleared here, so the block cannot repeat for
     * this instance.
     */
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Yields null only when there is no base context and the flag is false; otherwise the
        // wrapper is created on demand and returned.
        if (super.getContext() == null && !hasHiltContext) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    public final void initializeComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Computed once, together with the wrapper, and read only by getContext.
            hasHiltContext = util.ViewUtils.isGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        // Because the androidx base onAttach(Context) may itself call onAttach(Activity),
        // whichever overload reaches the injected check first does the work.
        super.onAttach(context);
        initializeComponentContext();
        if (!injected) {
            injected = true;
            // Resolves the generated injector for this fragment
            PersonalInfoComponent injector = (PersonalInfoComponent) generatedComponent();
            // The cast needs the runtime instance to be a PersonalInfoFragment; a different
            // subclass throws ClassCastException on attach.
            PersonalInfoFragment fragment = (PersonalInfoFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater baseLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflating through this clone gives views the component-aware wrapper instead of the
        // plain context.
        return baseLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(baseLayoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);

        // Passes on the first attach or when the wrapped context belongs to the same activity;
        // attaching to another activity fails.
        util.ViewUtils.checkState(componentContext == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! " +
                        "Hilt Fragments should not be retained."
        );

        initializeComponentContext();
        if (!injected) {
            injected = true;
            PersonalInfoComponent injector = (PersonalInfoComponent) generatedComponent();
            PersonalInfoFragment fragment = (PersonalInfoFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return app.hilt.viewmodel.HiltViewModelProviders.createForFragment(this, super.getDefaultViewModelProviderFactory());
    }
}
