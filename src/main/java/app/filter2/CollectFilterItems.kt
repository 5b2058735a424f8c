/*
 * Appends every filter item, in order, to the list held by a Kotlin Ref.
 */
package app.filter2

import com.belrator.android.network.model.product.FilterItem
import kotlin.jvm.internal.Ref

/**
 * listRef.element must already hold an ArrayList, or the cast throws ClassCastException.
 */
internal fun collectFilterItems(items: List<FilterItem>, listRef: Ref.ObjectRef<Any>) {
    for (item in items) {
        (listRef.element as ArrayList<FilterItem?>).add(item)
    }
}
