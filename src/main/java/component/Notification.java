/*
 * Builds one view-model component from three parts. The constructor takes the application and
 * activity-retained components, savedStateHandle adds the handle, and build passes all three to
 * ProvidersViewModel.
 */
package component;

import androidx.lifecycle.SavedStateHandle;

import app.base.ActivityRetainedCImpl;
import app.base.ApplicationCImpl;
import app.base.ProvidersViewModel;

import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;

/**
 * Builder of the view-model component: keeps the application and activity-retained components
 * and the saved state handle that each view-model component is built with.
 */
public final class Notification implements ViewModelComponentBuilder {

    public final Object applicationComponent;
    public final Object activityRetainedComponent;
    public final int kind;
    /**
     * Stays null until savedStateHandle is called, so that call must come before build or the
     * component gets a null handle.
     */
    public SavedStateHandle savedStateHandle;

    public Notification(Object applicationComponent, Object activityRetainedComponent, int kind) {
        this.applicationComponent = applicationComponent;
        this.activityRetainedComponent = activityRetainedComponent;
        this.kind = kind;
    }

    @Override
    public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
        this.savedStateHandle = handle;
        return this;
    }

    @Override
    public ViewModelComponent build() {
        // Casts the stored components back to their concrete types; build throws
        // ClassCastException if other objects were passed in.
        return new ProvidersViewModel((ApplicationCImpl) applicationComponent, (ActivityRetainedCImpl) activityRetainedComponent, savedStateHandle);
    }
}
