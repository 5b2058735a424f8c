/*
 * Orders Comparable values descending and rejects nulls through Kotlin parameter checks. Its
 * reverse is the shared NaturalOrder singleton.
 */
package app.util.comparator;

import java.util.Comparator;

import kotlin.jvm.internal.Intrinsics;

public final class ReverseOrder implements Comparator {

    public static final ReverseOrder instance = new ReverseOrder();

    @Override
    public final int compare(Object first, Object second) {
        Comparable a = (Comparable) first;
        Comparable b = (Comparable) second;
        Intrinsics.checkNotNullParameter(a, "a");
        Intrinsics.checkNotNullParameter(b, "b");
        // Swapping the operands reverses the order: compare(1, 2) becomes 2.compareTo(1), which is
        // positive, so 2 sorts first.
        return b.compareTo(a);
    }

    @Override
    public final Comparator reversed() {
        return NaturalOrder.instance;
    }
}
