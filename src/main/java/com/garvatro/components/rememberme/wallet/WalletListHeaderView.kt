/*
 * Draws the wallet's header row. The email label fills the width the overflow icon leaves. Tapping
 * the icon opens a dropdown menu with one item, which closes the menu and then runs the log-out
 * callback. Whether the menu is open is local composition state that no caller can read or set.
 */
package com.garvatro.components.rememberme.wallet

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import com.garvatro.components.interfaces.uicustomisation.designtoken.DesignTokens
import com.garvatro.components.ui.model.TextLabelViewItem
import com.garvatro.components.ui.model.style.base.ImageStyle
import com.garvatro.components.ui.view.StyledImageView
import com.garvatro.components.ui.view.TextLabelView

/**
 * The wallet's header: the shopper's email and an overflow icon whose menu holds the log-out item.
 */
@Composable
fun WalletListHeaderView(
    tokens: DesignTokens?,
    logoutTextItem: TextLabelViewItem,
    emailItem: TextLabelViewItem,
    overflowImageStyle: ImageStyle,
    onLogoutClick: () -> Unit,
) {
    // Open flag of the dropdown. It starts closed each time the header enters composition, and
    // remember keeps it across recompositions.
    var menuOpen by remember { mutableStateOf(false) }
    Row(
        modifier = Modifier.fillMaxWidth().padding(start = 24.dp, top = 16.dp, end = 16.dp, bottom = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The weight gives the email box all the width the icon does not take, so the icon keeps
        // its size however long the email is.
        Box(modifier = Modifier.weight(1f)) {
            TextLabelView(emailItem.style, emailItem.state)
        }
        // The menu sits in the same Box as the icon, so DropdownMenu opens anchored to the icon.
        Box {
            // Because clickable comes before padding in the chain, the tap target includes the 8dp
            // padding around the icon.
            StyledImageView(
                overflowImageStyle,
                Modifier.testTag("rm_wallet_overflow_menu").clickable { menuOpen = true }.padding(8.dp),
            )
            // A tap outside the menu or a back press only closes the menu; it never logs out.
            DropdownMenu(expanded = menuOpen, onDismissRequest = { menuOpen = false }) {
                // The item closes the menu before running the callback, so the menu does not stay
                // open if the header remains on screen.
                DropdownMenuItem(
                    text = { TextLabelView(logoutTextItem.style, logoutTextItem.state) },
                    onClick = {
                        menuOpen = false
                        onLogoutClick()
                    },
                    modifier = Modifier.testTag("rm_wallet_logout"),
                )
            }
        }
    }
}
