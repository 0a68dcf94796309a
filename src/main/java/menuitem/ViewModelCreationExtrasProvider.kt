/*
 * Supplies creation extras for building a view model from a lazily resolved owner: its default
 * extras when it has a default factory, CreationExtras.Empty otherwise.
 */
package menuitem

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelCreationExtrasProvider(private val ownerLazy: Lazy<ViewModelStoreOwner>) :
    Function0<CreationExtras> {

    override fun invoke(): CreationExtras {
        val owner = ownerLazy.value
        return if (owner is HasDefaultViewModelProviderFactory) {
            owner.defaultViewModelCreationExtras
        } else {
            CreationExtras.Empty
        }
    }
}
