/*
 * Supplies a ViewModelProvider.Factory on demand: the lazily produced owner's default factory if
 * it has one, otherwise the fragment's own default factory.
 */
package app.policy

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

// Function0<ViewModelProvider.Factory> captures (fragment, ownerProducer, index)
class FragmentViewModelFactoryFunction(
    val fragment: Fragment,
    val ownerProducer: Lazy<ViewModelStoreOwner>,
    val index: Int
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        // Reading value creates the owner on the first call, not at construction.
        val owner = ownerProducer.value
        // An owner that lacks HasDefaultViewModelProviderFactory falls through to the fragment's
        // factory.
        return (owner as? HasDefaultViewModelProviderFactory)
            ?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
    }
}
