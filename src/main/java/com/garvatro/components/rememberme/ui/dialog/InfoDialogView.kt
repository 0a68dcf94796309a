/*
 * Renders an information dialog body as a scrolling column: a spacer, a tinted header image, one
 * row per entry of the file-level rememberMeItems list, and a full-width button that calls
 * onButtonClick. Colours and button shape come from the optional design tokens through Utils. The
 * close button's text style and state come from styleProvider. Values derived from tokens and
 * styleProvider are remembered, so they are rebuilt only when those arguments change.
 */
package com.garvatro.components.rememberme.ui.dialog

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.garvatro.components.interfaces.ui.ResourceProvider
import com.garvatro.components.interfaces.uicustomisation.designtoken.DesignTokens
import com.garvatro.components.rememberme.InfoRow
import com.garvatro.components.rememberme.R
import com.garvatro.components.rememberme.di.DefaultStyleProvider
import com.garvatro.components.ui.model.TextLabelViewItem
import com.garvatro.components.ui.utils.extensions.Utils
import com.garvatro.components.ui.view.TextLabelView

/**
 * The caller supplies the dialog container and the dismiss handling through onButtonClick;
 * modifier applies only to the outer LazyColumn.
 */
@Composable
fun InfoDialogView(
    styleProvider: DefaultStyleProvider,
    resourceProvider: ResourceProvider,
    tokens: DesignTokens?,
    onButtonClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Tint applied to the header image and the row icons
    val primaryColorFilter = remember(tokens) { ColorFilter.tint(Color(Utils.primaryColor(tokens))) }
    // Keyed on tokens, so a new tokens instance rebuilds the shape, while recompositions with the
    // same instance reuse it.
    val buttonShape = remember(tokens) { Utils.toButtonShape(tokens) }
    // Keyed on styleProvider alone, so a changed style under the same provider instance is not
    // picked up until the provider changes.
    val closeCtaViewItem: TextLabelViewItem = remember(styleProvider) { styleProvider.infoDialogCloseCtaViewItem() }

    // Arrangement.Center takes effect only when the items are shorter than the height the modifier
    // gives; taller content scrolls from the top.
    LazyColumn(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        item {
            Spacer(modifier = Modifier.height(16.dp))
        }

        item {
            Image(
                painter = painterResource(R.drawable.cko_where_the_world_checks_out),
                contentDescription = null,
                modifier = Modifier.padding(top = 32.dp, bottom = 36.dp),
                colorFilter = primaryColorFilter
            )
        }

        // The key lambda receives an index and uses the row's icon drawable id as the item key, so
        // every icon in rememberMeItems must be distinct, because LazyColumn rejects duplicate
        // keys.
        items(
            count = rememberMeItems.size,
            key = { key -> rememberMeItems[key].icon }
        ) { index ->
            rememberMeItems[index].apply {
                InfoDialogRowView(
                    styleProvider,
                    primaryColorFilter,
                    icon,
                    resourceProvider.getString(subtitle),
                    resourceProvider.getString(body),
                    Modifier.padding(top = 32.dp)
                )
            }
        }

        item {
            Button(
                onClick = onButtonClick,
                modifier = Modifier.fillMaxWidth().padding(top = 48.dp),
                shape = buttonShape,
                colors = ButtonDefaults.buttonColors(
                    containerColor = Color(Utils.actionColor(tokens)),
                    contentColor = Color(
                        Utils.inverseColor(
                            tokens
                        )
                    ),
                    disabledContainerColor = Color(Utils.disabledColor(tokens)),
                    disabledContentColor = Color(Utils.disabledColor(tokens)),
                ),
                contentPadding = PaddingValues(horizontal = 16.dp, vertical = 12.dp),
            ) {
                // Only the label is taken from the style provider; the button's colours and shape
                // come from the tokens above.
                TextLabelView(closeCtaViewItem.style, closeCtaViewItem.state)
            }
        }
    }
}

/**
 * Built once per process as a top-level value, and its order is the on-screen order of the rows.
 */
private val rememberMeItems = buildList {
    add(
        InfoRow(
            R.drawable.cko_ic_check_in_box,
            R.string.cko_remember_me_modal_line1_subtitle,
            R.string.cko_remember_me_modal_line1_body,
        )
    )
    add(
        InfoRow(
            R.drawable.cko_ic_thunder,
            R.string.cko_remember_me_modal_line2_subtitle,
            R.string.cko_remember_me_modal_line2_body,
        )
    )
    add(
        InfoRow(
            R.drawable.cko_ic_shield,
            R.string.cko_remember_me_modal_line3_subtitle,
            R.string.cko_remember_me_modal_line3_body,
        )
    )
}
