/*
 * Sends each view model request to one of two factories by class name. If the class's binary name
 * is in viewModelKeys, the saved-state factory builds it from the injected providers. Every other
 * class goes to the delegate factory.
 */
package app.hilt.viewmodel;

import android.os.Bundle;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.savedstate.SavedStateRegistryOwner;

import java.util.Set;

import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;

public final class HiltViewModelProviderFactory implements ViewModelProvider.Factory {

    public final Set<String> viewModelKeys;
    public final ViewModelProvider.Factory delegateFactory;
    public final SavedStateHiltFactory savedStateFactory;

    public HiltViewModelProviderFactory(SavedStateRegistryOwner owner, Bundle defaultArgs, Set<String> viewModelKeys, ViewModelProvider.Factory delegateFactory, ViewModelComponentBuilder factories) {
        this.viewModelKeys = viewModelKeys;
        this.delegateFactory = delegateFactory;
        // One saved-state factory is made per provider factory. It gets the same owner and default
        // arguments that the caller passed here.
        this.savedStateFactory = new SavedStateHiltFactory(owner, defaultArgs, factories);
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass, CreationExtras extras) {
        // The extras are dropped, so both create overloads take the same path through
        // create(Class).
        return create(modelClass);
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        if (viewModelKeys.contains(modelClass.getName())) {
            return savedStateFactory.create(modelClass);
        }
        return delegateFactory.create(modelClass);
    }
}
