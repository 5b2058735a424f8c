package app.base;

import javax.inject.Provider;

/** The application's generated component, as the application and its screens see it. */
public interface ApplicationComponent {

    /** Provider of the app's Retrofit ApiService. */
    Provider<Object> getApiServiceProvider();

    /** The loaded localized text for a string resource name, or null. */
    String getLocalizedValue(String key);
}
