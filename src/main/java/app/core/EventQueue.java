/*
 * Store that holds queued byte arrays in a list; Bootstrap creates and assigns the shared
 * instance.
 */
package app.core;

import java.util.LinkedList;

import storage.Store;

public final class EventQueue implements Store {
    public static final Integer maxSize = 100;
    public static EventQueue instance;

    public final LinkedList<byte[]> queue = new LinkedList<>();
}
