/*
 * Supplies the view model store of the lazily resolved owner.
 */
package app.fragment.hilt

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProvider(val owner: Lazy<ViewModelStoreOwner>, val mode: Int) :() -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return  owner.value.viewModelStore

    }
}
