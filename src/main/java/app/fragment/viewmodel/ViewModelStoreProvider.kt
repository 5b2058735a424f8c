/*
 * Supplies a ViewModelStore on demand: each invoke resolves the Lazy owner, which must hold a
 * ViewModelStoreOwner, and returns that owner's store.
 */
package app.fragment.viewmodel

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

class ViewModelStoreProvider(
    val owner: Lazy<*>,
    val type: Int
) : Lambda<ViewModelStore>(0), Function0<ViewModelStore> {

    fun viewModelStore(): ViewModelStore {
        return (owner.value as ViewModelStoreOwner).viewModelStore
    }

    override fun invoke(): ViewModelStore = viewModelStore()
}
