/*
 * Supplies creation extras for a lazily created view model. The lazy's value must be a
 * ViewModelStoreOwner, or the cast throws; its default extras are used when it offers them, and
 * empty extras otherwise.
 */
package app.home.loaders

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.Lazy

class ViewModelExtrasProvider(
    private val ownerLazy: Lazy<*>
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        val owner = ownerLazy.value as ViewModelStoreOwner
        return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
    }
}
