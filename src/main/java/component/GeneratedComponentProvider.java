package component;

import dagger.hilt.internal.GeneratedComponentManager;

/**
 * An object that holds a generated Hilt component and hands it out through generatedComponent():
 * the application, and each Hilt activity and fragment base. Being Hilt's own
 * GeneratedComponentManager, such an object is what dagger.hilt.EntryPoints looks through.
 */
public interface GeneratedComponentProvider extends GeneratedComponentManager<Object> {
}
