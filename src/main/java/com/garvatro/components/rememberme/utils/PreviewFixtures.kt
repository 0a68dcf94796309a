/*
 * Builds fixed preview values once, when the object is first used. Every text goes through label,
 * which wraps a string in a default-styled TextLabelViewItem. card turns an id and a title into a
 * SavedCardRowItem with a shared scheme icon and status labels. The wallet list, the add-card row
 * and the pay button are plain values, and previewKmpRememberMe stubs the account lookup with a
 * fixed answer.
 */
package com.garvatro.components.rememberme.utils

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.Color
import com.garvatro.components.kmp.rememberme.shared.CheckoutKMPRememberMe
import com.garvatro.components.paymentmethods.core.savedcard.model.SavedCardRowItem
import com.garvatro.components.paymentmethods.core.savedcard.model.SchemeImageStyle
import com.garvatro.components.ui.R
import com.garvatro.components.ui.model.ButtonItem
import com.garvatro.components.ui.model.TextLabelViewItem
import com.garvatro.components.ui.model.state.InternalButtonState
import com.garvatro.components.ui.model.state.TextLabelState
import com.garvatro.components.ui.model.style.base.ImageStyle
import com.garvatro.components.ui.model.style.view.InternalButtonViewStyle
import com.garvatro.components.ui.model.style.view.TextLabelViewStyle

/** Sample data for the remember-me previews (wallet list): no repository or network behind it. */
internal object PreviewFixtures {

    /**
     * Each call creates its own mutableStateOf, so no two fixtures share text state.
     */
    private fun label(text: String) = TextLabelViewItem(TextLabelViewStyle(), TextLabelState(text = mutableStateOf(text)))

    val emailItem: TextLabelViewItem = label("shopper@example.com")

    /**
     * The overflow image reuses the info drawable.
     */
    val overflowImageStyle: ImageStyle = ImageStyle(resId = R.drawable.cko_ic_info)

    /**
     * Every card gets the same card drawable and the same Expired, Default and Not available
     * labels. Only the id, the title and the two flags vary.
     */
    private fun card(id: String, title: String, isDefault: Boolean = false, isNewCard: Boolean = false) =
        SavedCardRowItem(
            id = id,
            schemeImageStyle = SchemeImageStyle(ImageStyle(resId = R.drawable.cko_ic_card)),
            isDefault = isDefault,
            isNewCard = isNewCard,
            expiredLabel = label("Expired"),
            defaultLabel = label("Default"),
            titleLabel = label(title),
            unavailableLabel = label("Not available"),
        )

    /**
     * Two saved rows, with only the first marked as default.
     */
    val walletListItems: List<SavedCardRowItem> = listOf(
        card("1", "•••• 4242", isDefault = true),
        card("2", "•••• 5454"),
    )

    /**
     * Its distinct id and the isNewCard flag set this row apart from the saved cards.
     */
    val addCardItem: SavedCardRowItem = card("new_card", "Add a new card", isNewCard = true)

    /**
     * A fixed colour is given for each button state, so previews render without design tokens.
     */
    val buttonItem: ButtonItem = ButtonItem(
        InternalButtonViewStyle(
            containerColor = Color.Black,
            disabledContainerColor = Color.Gray,
            successContainerColor = Color.Green,
            contentColor = Color.White,
            disabledContentColor = Color.LightGray,
        ),
        InternalButtonState(textState = TextLabelState(text = mutableStateOf("Pay"))),
    )

    /** Says no account exists for any address, so the previews never reach the service. */
    val previewKmpRememberMe: CheckoutKMPRememberMe = object : CheckoutKMPRememberMe {
        // No coordinator helper is provided, so preview paths that read it get null.
        override val coordinatorHelper: CheckoutKMPRememberMe.CoordinatorHelper? = null
        override suspend fun isAccountAvailable(email: String): Result<Boolean> = Result.success(false)
    }
}
