package app.hilt.viewmodel;

import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateViewModelFactory;
import androidx.lifecycle.ViewModelProvider;

import app.base.MapFragmentComponent;
import app.base.ViewModelFactoryComponent;
import app.common.CommonViewUtils;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class HiltViewModelProviders {

    public static HiltViewModelProviderFactory createForActivity(ComponentActivity activity, ViewModelProvider.Factory factory) {
        // The entry point found for the activity is cast to ViewModelFactoryComponent, so a
        // component of any other type throws ClassCastException here.
        ViewModelDependencies deps = ((ViewModelFactoryComponent) (DefaultViewModelFactories.ActivityEntryPoint) CommonViewUtils.findComponent(DefaultViewModelFactories.ActivityEntryPoint.class, activity))
                .createViewModelFactory();

        Bundle defaultArgs = null;

        // Default arguments are the intent extras. They stay null when the activity has no intent
        // or the intent has no extras.
        if (activity.getIntent() != null && activity.getIntent().getExtras() != null) {
            defaultArgs = activity.getIntent().getExtras();
        }
        ViewModelProvider.Factory delegateFactory;
        if (factory == null) {
            delegateFactory = new SavedStateViewModelFactory(deps.application, activity, defaultArgs);
        } else {
            delegateFactory = factory;
        }

        return new HiltViewModelProviderFactory(activity, defaultArgs, deps.viewModelKeys, delegateFactory, deps.factories);
    }

    public static HiltViewModelProviderFactory createForFragment(Fragment fragment, ViewModelProvider.Factory factory) {
        // For a fragment, the dependencies come from the viewModelFactoryComponent field of the
        // found component, not from the component itself.
        ViewModelDependencies deps = ((MapFragmentComponent) (DefaultViewModelFactories.FragmentEntryPoint) CommonViewUtils.findComponent(DefaultViewModelFactories.FragmentEntryPoint.class, fragment)).viewModelFactoryComponent.createViewModelFactory();
        // getArguments can be null. In that case both saved-state factories are built without
        // default arguments.
        Bundle defaultArgs = fragment.getArguments();
        ViewModelProvider.Factory delegateFactory;
        if (factory == null) {
            delegateFactory = new SavedStateViewModelFactory(deps.application, fragment, defaultArgs);
        } else {
            delegateFactory = factory;
        }

        return new HiltViewModelProviderFactory(fragment, defaultArgs, deps.viewModelKeys, delegateFactory, deps.factories);
    }

}
