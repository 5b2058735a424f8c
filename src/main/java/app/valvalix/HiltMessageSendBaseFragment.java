/*
 * Hilt wiring base for fragments whose component is a ContactMessageSendComponent.
 * generatedComponent creates a single FragmentComponentManager on demand, getContext and
 * onGetLayoutInflater hand out ContextWrappers bound to it, and the first onAttach looks the
 * component up. The default ViewModel factory is the one HiltViewModelProviders builds around the
 * superclass factory.
 */
package app.valvalix;

import android.content.ContextWrapper;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.belrator.android.base.BaseFragment;
import com.belrator.android.base.BaseViewModel;
import com.belrator.android.ui.profile.help.valvaLixForm.ContactMessageSendFragment;

import app.hilt.viewmodel.HiltViewModelProviders;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import component.GeneratedComponentProvider;
import util.ViewUtils;

public abstract class HiltMessageSendBaseFragment<VM extends BaseViewModel, DB extends ViewDataBinding>
        extends BaseFragment<VM, DB> implements GeneratedComponentProvider {

    /**
     * Set on the first onAttach so the component lookup is not repeated when the fragment
     * re-attaches or when both overloads run.
     */
    public boolean injected = false;
    public volatile FragmentComponentManager component;
    public final Object lock = new Object();

    @Override
    public final Object generatedComponent() {
        if (component == null) {
            // The lock is taken only while the field is null, and the second check inside it keeps
            // a concurrent caller from replacing a manager already created.
            synchronized (lock) {
                if (component == null) {
                    component = new FragmentComponentManager(this);
                }
            }
        }
        return component.generatedComponent();
    }

    public ContextWrapper componentManager;

    public boolean hasBaseContext;

    @Override
    public final Context getContext() {
        // With a null base context the wrapper is still returned if hasBaseContext was set true at
        // initialization.
        if (super.getContext() == null && !hasBaseContext) {
            return null;
        }
        initializeComponentContext();
        return componentManager;
    }

    public final void initializeComponentContext() {
        // The wrapper and the flag are computed from the base context present at the first call.
        if (componentManager == null) {
            componentManager =
                    FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hasBaseContext = ViewUtils.isGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentManager = this.componentManager;
        // A wrapper from an earlier attach must resolve to the same activity, so re-attaching to a
        // different activity fails the check.
        ViewUtils.checkState(componentManager == null || FragmentComponentManager.findActivity(componentManager) == activity,
                        "onAttach called multiple times with different Context! Hilt Fragments"
                                + " should not be retained.");
        initializeComponentContext();
        if (!injected) {
            injected = true;
            // Resolves the component for this fragment.
            ContactMessageSendComponent sendComponent = (ContactMessageSendComponent) generatedComponent();
            // The cast throws ClassCastException unless this instance is a
            // ContactMessageSendFragment.
            ContactMessageSendFragment fragment = (ContactMessageSendFragment) this;
            sendComponent.getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        if (!injected) {
            injected = true;
            // Resolves the component for this fragment.
            ContactMessageSendComponent sendComponent = (ContactMessageSendComponent) generatedComponent();
            ContactMessageSendFragment fragment = (ContactMessageSendFragment) this;
            sendComponent.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // cloneInContext leaves the original inflater untouched and returns one whose context is
        // the fragment-bound wrapper.
        return inflater
                .cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return HiltViewModelProviders.createForFragment(this, super.getDefaultViewModelProviderFactory());
    }
}
