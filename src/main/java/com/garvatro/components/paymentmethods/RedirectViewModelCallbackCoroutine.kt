/*
 * Invokes the redirect view model's field-change callback from a suspending context.
 */
package com.garvatro.components.paymentmethods

import com.garvatro.components.paymentmethods.core.BaseRedirectViewModel

internal class RedirectViewModelCallbackCoroutine(
    private val viewModel: BaseRedirectViewModel,
) {
    suspend operator fun invoke() {
        // Nothing runs when onFieldChange is null.
        viewModel.onFieldChange?.invoke()
    }
}
