/*
 * Returns the lazy owner's default ViewModel factory when the owner offers one, and otherwise
 * falls back to the detail fragment's own default factory; reading the owner forces the lazy
 * value.
 */
package app.auth2

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.zenmefen.authentication.views.InputUserDetailFragment

class InputUserFactoryLambda(
    private val fragment: InputUserDetailFragment,
    private val ownerLazy: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        val owner = ownerLazy.value as? HasDefaultViewModelProviderFactory
        return owner?.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
    }
}
