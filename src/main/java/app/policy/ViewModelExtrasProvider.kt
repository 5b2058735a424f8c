package app.policy

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

// caseIndex selects the merged lambda variant; every variant builds the extras the same way.
class ViewModelExtrasProvider(val viewModelLazy: Lazy<ViewModelStoreOwner>, val caseIndex: Int) : Lambda<CreationExtras>(0), Function0<CreationExtras> {

  override fun invoke(): CreationExtras {
    val thisRef = viewModelLazy.value
    val defaultOwner = if (thisRef is HasDefaultViewModelProviderFactory) thisRef else null
    val extras = defaultOwner?.defaultViewModelCreationExtras
    // Owners without a default factory, or with null default extras, fall back to
    // CreationExtras.Empty, so a non-null value is always returned.
    return extras ?: CreationExtras.Empty
  }
}
