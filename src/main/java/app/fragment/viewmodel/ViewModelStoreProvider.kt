package app.fragment.viewmodel

import androidx.lifecycle.ViewModelStore
import kotlin.jvm.internal.Lambda

/**
 * Supplies a ViewModelStore from owner on each invoke. type is never read.
 */
class ViewModelStoreProvider(
    val owner: Lazy<*>,
    val type: Int
) : Lambda<ViewModelStore>(0), Function0<ViewModelStore> {

    fun viewModelStore(): ViewModelStore {
        return androidx.fragment.app.e_2.l(owner, "owner.viewModelStore")
    }

    override fun invoke(): ViewModelStore = viewModelStore()
}
