/*
 * Lays out the secured-by footer as a full-width row with its content centred both horizontally
 * and vertically. useNewRememberMe chooses between two pairs of secured and info text views. The
 * new pair receives the design tokens, the get-to-know-us label and the info click callback.
 */
package com.garvatro.components.rememberme.footer

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.garvatro.components.interfaces.uicustomisation.designtoken.DesignTokens
import com.garvatro.components.kmp.rememberme.shared.CheckoutKMPRememberMe
import com.garvatro.components.rememberme.ui.InfoTextView
import com.garvatro.components.rememberme.ui.SecuredTextView
import com.garvatro.components.ui.model.TextLabelViewItem

@Composable
internal fun SecuredByCheckoutFooterContainer(
    useNewRememberMe: Boolean,
    kmpRememberMe: CheckoutKMPRememberMe,
    tokens: DesignTokens?,
    getToKnowUsItem: TextLabelViewItem,
    onInfoClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        if (useNewRememberMe) {
            SecuredTextView(tokens)
            InfoTextView(tokens, getToKnowUsItem, onInfoClick)
        } else {
            // These are the parameterless overloads from the same ui package, so tokens,
            // getToKnowUsItem and onInfoClick have no effect on this branch.
            com.garvatro.components.rememberme.ui.SecuredTextView()
            com.garvatro.components.rememberme.ui.InfoTextView()
        }
    }
}
