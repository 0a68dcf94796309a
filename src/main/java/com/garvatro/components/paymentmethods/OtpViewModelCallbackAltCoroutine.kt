/*
 * Invokes the view model's field-change callback from a suspending context.
 */
package com.garvatro.components.paymentmethods

import com.garvatro.components.paymentmethods.core.BaseOtpViewModel

internal class OtpViewModelCallbackAltCoroutine(
    private val viewModel: BaseOtpViewModel,
) {
    suspend operator fun invoke() {
        // Nothing runs when onFieldChange is null.
        viewModel.onFieldChange?.invoke()
    }
}
