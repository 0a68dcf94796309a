/*
 * Picks the view model factory for the fragment: the lazily resolved owner's default factory when
 * the owner offers one, and the fragment's own default factory when the owner lacks that interface
 * or its factory is null.
 */
package menuitem

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.zenmefen.menuitem.view.MenuItemDetailFragment

class ViewModelFactoryProvider(
    private val fragment: MenuItemDetailFragment,
    private val ownerProvider: Lazy<ViewModelStoreOwner>
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        val owner = ownerProvider.value
        return if (owner is HasDefaultViewModelProviderFactory) {
            (owner as HasDefaultViewModelProviderFactory).defaultViewModelProviderFactory
                ?: fragment.defaultViewModelProviderFactory
        } else {
            fragment.defaultViewModelProviderFactory
        }
    }
}
