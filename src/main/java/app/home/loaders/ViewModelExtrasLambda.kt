/*
 * Supplies CreationExtras for a lazily resolved owner: the owner's default extras when it offers a
 * default factory, otherwise CreationExtras.Empty.
 */
package app.home.loaders

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelExtrasLambda(
    private val ownerLazy: Lazy<ViewModelStoreOwner>,
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        val owner = ownerLazy.value as? HasDefaultViewModelProviderFactory
        return owner?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
    }
}
