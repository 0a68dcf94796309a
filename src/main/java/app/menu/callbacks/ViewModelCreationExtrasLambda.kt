/*
 * Supplies view-model creation extras on demand. It reads the owner from ownerLazy and returns
 * that owner's default extras, or CreationExtras.Empty when the owner has no default factory.
 */
package app.menu.callbacks

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelCreationExtrasLambda(val ownerLazy: Lazy<*>) : () -> CreationExtras {
        override fun invoke(): CreationExtras {
            val owner: ViewModelStoreOwner = ownerLazy.value as ViewModelStoreOwner
            return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                ?: CreationExtras.Empty
        }
    }
