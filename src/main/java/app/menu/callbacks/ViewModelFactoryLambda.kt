/*
 * Supplies a view-model factory on demand. It uses the default factory of the owner read from
 * ownerLazy, and falls back to the fragment's default factory when that owner has none.
 */
package app.menu.callbacks

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.zenmefen.menu.view.MenuFragment

class ViewModelFactoryLambda(val fragment: MenuFragment, val ownerLazy: Lazy<*>) : () -> ViewModelProvider.Factory {
        override fun invoke(): ViewModelProvider.Factory {
            // The cast throws ClassCastException when the lazy value is not a ViewModelStoreOwner.
            val owner: ViewModelStoreOwner = ownerLazy.value as ViewModelStoreOwner
            return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                ?: fragment.defaultViewModelProviderFactory
        }
    }
