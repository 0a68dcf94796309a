/*
 * Picks the ViewModelProvider.Factory for a lazily resolved owner, using the owner's default
 * factory when it has one and otherwise falling back to the given HomeFragment's default factory.
 */
package app.home.loaders

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.zenmefen.home.views.HomeFragment

class ViewModelFactoryLambda(
    private val fragment: HomeFragment,
    private val ownerLazy: Lazy<ViewModelStoreOwner>,
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        val owner = ownerLazy.value as? HasDefaultViewModelProviderFactory
        return owner?.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
    }
}
