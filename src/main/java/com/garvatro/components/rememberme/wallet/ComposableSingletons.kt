/*
 * Supplies a preview composable that shows the wallet list inside a Surface padded by 16 dp, with
 * every argument filled from shared fixtures. The three callbacks are empty lambdas wrapped in
 * remember, so recomposition reuses the same instances. The payment state is a new flow that holds
 * its default value.
 */
package com.garvatro.components.rememberme.wallet

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.garvatro.components.interfaces.model.PaymentState
import com.garvatro.components.rememberme.utils.PreviewFixtures
import kotlinx.coroutines.flow.MutableStateFlow

// Preview content: the wallet list built from fixtures, padded inside a Surface.
internal val previewWalletList: @Composable () -> Unit = {
    Surface(
        modifier = Modifier.padding(16.dp)
    ) {
        // Arguments are passed by position, so their order must match the parameter list of
        // WalletListView exactly. Moving a fixture between two parameters of the same type still
        // compiles but changes what the preview shows.
        WalletListView(
            null,
            false,
            PreviewFixtures.previewKmpRememberMe,
            PreviewFixtures.emailItem,
            remember<() -> Unit>(
                calculation = {
                    {}
                }
            ),
            "1",
            PreviewFixtures.emailItem,
            PreviewFixtures.emailItem,
            PreviewFixtures.overflowImageStyle,
            PreviewFixtures.walletListItems,
            PreviewFixtures.addCardItem,
            remember<() -> Unit>(
                calculation = {
                    {}
                }
            ),
            PreviewFixtures.emailItem,
            false,
            remember<(Boolean) -> Unit>(
                calculation = {
                    {}
                }
            ),
            null,
            true,
            PreviewFixtures.buttonItem,
            PreviewFixtures.emailItem,
            null,
            remember<() -> Unit>(
                calculation = {
                    {}
                }
            ),
            MutableStateFlow(PaymentState.Default)
        )
    }
}
