/*
 * Produces a ViewModelProvider.Factory on demand, preferring the default factory of a lazily
 * resolved store owner and falling back to the fragment's own.
 */
package app.fragment.viewmodel

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class DefaultViewModelFactoryLambda(
    val fragment: Fragment,
    val ownerProvider: Lazy<ViewModelStoreOwner>,
    val caseIndex: Int,
) : () -> ViewModelProvider.Factory {
    /**
     * Reading ownerProvider.value resolves the lazy owner, and an owner without
     * HasDefaultViewModelProviderFactory makes the safe cast null, so the fragment's factory is
     * used.
     */
    override fun invoke(): ViewModelProvider.Factory =
        (ownerProvider.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
}
