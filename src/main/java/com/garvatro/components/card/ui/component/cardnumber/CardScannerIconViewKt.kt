package com.garvatro.components.card.ui.component.cardnumber

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.unit.dp
import com.garvatro.components.card.R

/**
 * A composable icon button for card scanner functionality.
 *
 * This component displays a card scanner icon that can be clicked as a button.
 *
 * @param onClick Callback invoked when the icon is clicked
 * @param modifier Optional [Modifier] to be applied to the icon
 */
@Composable
internal fun CardScannerIconView(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val cardScannerIcon = painterResource(R.drawable.cko_card_scanner)
    val contentDescription = stringResource(R.string.cko_card_scanner_content_description)

    Image(
        painter = cardScannerIcon,
        contentDescription = contentDescription,
        modifier = modifier
            .clickable(role = Role.Button, onClick = onClick)
            .padding(8.dp)
            .semantics {
                // Exposes the test tag as a resource id so UI Automator tests can find the icon.
                testTagsAsResourceId = true
            }.testTag("card_scanner_icon")
    )
}
