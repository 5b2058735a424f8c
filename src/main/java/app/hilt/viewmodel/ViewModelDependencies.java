package app.hilt.viewmodel;

import android.app.Application;

import com.google.common.collect.m_2;

import java.util.Set;

import component.Notification;

/**
 * Holds the things required to create view models.
 */
public final class ViewModelDependencies {

    public final Application application;
    /**
     * Fully qualified class names. HiltViewModelProviderFactory sends these to its saved-state
     * factory and all others to its delegate.
     */
    public final Set<String> viewModelKeys;
    public final gb.a_2 factories;

    public ViewModelDependencies(Application application, m_2 viewModelKeys, Notification factories) {
        this.application = application;
        this.viewModelKeys = viewModelKeys;
        this.factories = factories;
    }
}
