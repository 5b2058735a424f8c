/*
 * Holds the application, the set of class names sent to Hilt creation and the component builder.
 * The constructor takes the builder as Notification but stores it as ViewModelComponentBuilder.
 */
package app.hilt.viewmodel;

import android.app.Application;

import java.util.Set;

import component.Notification;

import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;

/**
 * Holds the things required to create view models.
 */
public final class ViewModelDependencies {

    public final Application application;
    public final Set<String> viewModelKeys;
    public final ViewModelComponentBuilder factories;

    public ViewModelDependencies(Application application, Set<String> viewModelKeys, Notification factories) {
        this.application = application;
        this.viewModelKeys = viewModelKeys;
        this.factories = factories;
    }
}
