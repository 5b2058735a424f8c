/*
 * Supplies a ViewModelProvider.Factory on demand for a fragment's view models, choosing between
 * the factory of a lazily resolved ViewModelStoreOwner and the fragment's own default. The class
 * is itself a function type, so calling an instance runs invoke, which dispatches on the stored
 * variant to the createFactory extension on the owner lazy. The owner is read only inside
 * createFactory, so it is resolved when a factory is first requested rather than when the object
 * is built.
 */
package app.fragment.hilt

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/**
 * The fragment is the fallback factory source, viewModelLazy yields the store owner whose factory
 * is preferred, and variant selects the branch in both when expressions.
 */
class FragmentFactoryLambda(
    private val fragment: Fragment,
    private val viewModelLazy: Lazy<ViewModelStoreOwner>,
    private val variant: Int
) : () -> ViewModelProvider.Factory {

    /**
     * Every branch, including else, returns createFactory on viewModelLazy, so any Int variant,
     * negative ones too, reaches the same factory lookup.
     */
    override fun invoke(): ViewModelProvider.Factory = when (variant) {
        0 -> viewModelLazy.createFactory()
        1 -> viewModelLazy.createFactory()
        2 -> viewModelLazy.createFactory()
        3 -> viewModelLazy.createFactory()
        4 -> viewModelLazy.createFactory()
        5 -> viewModelLazy.createFactory()
        6 -> viewModelLazy.createFactory()
        7 -> viewModelLazy.createFactory()
        8 -> viewModelLazy.createFactory()
        9 -> viewModelLazy.createFactory()
        10 -> viewModelLazy.createFactory()
        11 -> viewModelLazy.createFactory()
        12 -> viewModelLazy.createFactory()
        13 -> viewModelLazy.createFactory()
        14 -> viewModelLazy.createFactory()
        15 -> viewModelLazy.createFactory()
        else -> viewModelLazy.createFactory()
    }

    // Prefers the owner's default factory and falls back to the fragment's own.
    private fun Lazy<ViewModelStoreOwner>.createFactory(): ViewModelProvider.Factory = when (variant) {
        // Reading value forces the lazy, and the safe cast yields null when the owner does not
        // implement HasDefaultViewModelProviderFactory, which sends the elvis to the fallback; for
        // example, a plain ViewModelStoreOwner gives null here and the fragment's factory is
        // returned, while an owner implementing the interface supplies its own.
        0 -> (value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
        1 -> (value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
        2 -> (value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
        3 -> (value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
        4 -> (value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
        5 -> (value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
        6 -> (value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
        7 -> (value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
        8 -> (value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
        9 -> (value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
        10 -> (value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
        11 -> (value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
        12 -> (value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
        13 -> (value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
        14 -> (value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
        // Values outside 0 to 15 fall to else, which runs the same owner-then-fragment lookup.
        15 -> (value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
        else -> (value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
    }
}
