/*
 * Holds process-wide singletons, including a sorter that uses a null comparator and so sorts by
 * natural order.
 */
package app.util.sort;

import app.analytics.AnalyticsEvents;

public final class SharedInstances {
    public static final ListSorter sorter = new ListSorter(0);
    public static final AnalyticsEvents helper = new AnalyticsEvents();
}
