/*
 * Sorts a List in place with the stored comparator and returns that same list instance.
 */
package app.util.sort;

import function.Mapper;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import codec.HexDigits;

import tc.x_2;

import timeout.TimeoutDefaults;

import connection.TimeoutPolicy;

public final class ListSorter implements Mapper {

    // Set differently by each constructor; apply uses it as the comparator.
    public Object comparator;

    public ListSorter(int unused) {
        // With a null comparator, Collections.sort uses natural order, so [3, 1, 2] becomes [1, 2,
        // 3].
        comparator = null;
    }

    @Override
    public Object apply(Object o) {
        List list = (List) o;
        // The list must be mutable; Collections.sort throws UnsupportedOperationException for an
        // unmodifiable list.
        Collections.sort(list, (Comparator) comparator);
        return list;
    }

    public ListSorter() {
        TimeUnit timeUnit = TimeUnit.MINUTES;
        x_2.i(timeUnit, "timeUnit");
        TimeoutPolicy timeoutPolicy = new TimeoutPolicy(TimeoutDefaults.DEFAULT_TIMEOUT, timeUnit);
        comparator = timeoutPolicy;
    }

    public ListSorter(HexDigits digits) {
            this.comparator = digits;
    }
}
