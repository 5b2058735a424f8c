/*
 * Wraps a fragment as a zero-argument function, and invoking it returns that same fragment
 * whatever type holds.
 */
package app.fragment.viewmodel

import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Lambda

class FragmentProvider(
    val fragment: Fragment,
    val type: Int
) : Lambda<Any>(0), Function0<Any> {

    override fun invoke(): Any {
        return when (type) {
            else -> {
                fragment
            }
        }
    }
}
