/*
 * Supplies a view model's creation extras on demand by resolving the lazy owner only when called.
 */
package app.fragment.hilt

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProvider(val owner: Lazy<ViewModelStoreOwner>, val mode: Int) :() -> CreationExtras {
    override fun invoke(): CreationExtras {
        // An owner that has no default factory yields CreationExtras.Empty.
        return  owner.value.let { storeOwner -> (storeOwner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras }
            ?: CreationExtras.Empty
    }
}
