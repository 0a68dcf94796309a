/*
 * Picks the lazy owner's default ViewModel factory when the owner provides one, and otherwise the
 * OTP fragment's own default factory; the owner is created on first read.
 */
package app.auth2

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.zenmefen.authentication.views.LoginOTPFragment

class OtpFactoryLambda(
    private val fragment: LoginOTPFragment,
    private val ownerLazy: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        val owner = ownerLazy.value as? HasDefaultViewModelProviderFactory
        return owner?.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
    }
}
