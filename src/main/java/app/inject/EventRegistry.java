/*
 * Builds an event registry with a default storage source, a default policy and an empty listener
 * list. It then registers a BaseBindingFragment bound to itself with the given host, so the host's
 * onAvailable callback can reach it.
 */
package app.inject;

import app.component.PendingValueHolder;
import app.deferral.PendingValue;
import di.AppComponentHolder;
import app.policy.EventPolicy;
import app.storage.DefaultStorageSource;
import app.storage.StorageSource;

import java.util.ArrayList;

public final class EventRegistry {

    /**
     * Volatile, so a replacement storage or policy set on one thread is seen by readers on other
     * threads.
     */
    public volatile StorageSource storage;
    public final ArrayList listeners;
    public volatile EventPolicy policy;

    public EventRegistry(PendingValue host) {
        DefaultStorageSource storageImpl = new DefaultStorageSource();
        AppComponentHolder policyImpl = new AppComponentHolder(0);
        storage = storageImpl;
        listeners = new ArrayList();
        policy = policyImpl;
        // Every field is assigned before this listener is handed to the host, so a callback that
        // fires right away sees a fully built registry.
        BaseBindingFragment listener = new BaseBindingFragment(this);
        ((PendingValueHolder) host).onAvailable(listener);
    }
}
