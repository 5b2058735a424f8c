/*
 * Orders Comparable values ascending by their own compareTo and rejects nulls through Kotlin
 * parameter checks. Its reverse is the shared ReverseOrder singleton.
 */
package app.util.comparator;

import java.util.Comparator;

import kotlin.jvm.internal.Intrinsics;

public final class NaturalOrder implements Comparator {

    public static final NaturalOrder instance = new NaturalOrder();

    @Override
    public final int compare(Object first, Object second) {
        Comparable a = (Comparable) first;
        Comparable b = (Comparable) second;
        Intrinsics.checkNotNullParameter(a, "a");
        Intrinsics.checkNotNullParameter(b, "b");
        return a.compareTo(b);
    }

    @Override
    public final Comparator reversed() {
        // Returning the singleton means that reversing twice gives back NaturalOrder.instance
        // itself.
        return ReverseOrder.instance;
    }
}
