/*
 * Wraps a zero-argument function and casts its result by case: 0 through 18 gives a
 * ViewModelStoreOwner, any other case a List, and SSLPeerUnverifiedException from the function
 * yields an empty list.
 */
package app.orderrefund

import androidx.lifecycle.ViewModelStoreOwner
import javax.net.ssl.SSLPeerUnverifiedException
import kotlin.jvm.internal.Lambda

class StoreOwnerProvider(
    val function: Function0<*>,
    val case: Int
) : Lambda<Any>(0), Function0<Any> {
    private fun storeOwner(): ViewModelStoreOwner = function.invoke() as ViewModelStoreOwner
    override fun invoke(): Any {
        return when (case) {
            in 0..18 -> {
                storeOwner()
            }
            else -> {
                try {
                    function.invoke() as List<*>
                } catch (e: SSLPeerUnverifiedException) {
                    emptyList<Any>()
                }
            }
        }
    }
}
