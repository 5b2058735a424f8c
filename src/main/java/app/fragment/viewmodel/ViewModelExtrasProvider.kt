package app.fragment.viewmodel

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Reads the lazy owner only when invoked, so building this provider never creates the owner.
 */
class ViewModelExtrasProvider(val ownerProducer: Lazy<ViewModelStoreOwner>, val index: Int) : () -> CreationExtras {

    // Falls back to empty extras when the owner has no default factory
    override fun invoke(): CreationExtras {
        return (ownerProducer.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
    }
}
