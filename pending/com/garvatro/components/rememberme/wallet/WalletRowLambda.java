/*
 * Holds everything needed to draw one saved-card row: the card id, row item, row content, design
 * tokens, label, selection flag and a selection callback. When Compose calls it with a Composer
 * and an Integer, it forwards them with these values to renderWalletRow.
 */
package com.garvatro.components.rememberme.wallet;

import com.garvatro.components.interfaces.uicustomisation.designtoken.DesignTokens;
import com.garvatro.components.paymentmethods.core.savedcard.model.SavedCardRowItem;
import com.garvatro.components.ui.model.TextLabelViewItem;

import composable.ContentLambda;



import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class WalletRowLambda implements Function2 {
    public final String cardId;
    public final SavedCardRowItem cardRow;
    public final DesignTokens designTokens;
    public final boolean isSelected;
    public final TextLabelViewItem label;
    public final Function1 onSelect;
    /**
     * Typed as the general Function3, but the constructor only accepts a ContentLambda, which
     * fixes what callers can pass in.
     */
    public final Function3 rowContent;

    public WalletRowLambda(String cardId, SavedCardRowItem cardRow, ContentLambda rowContent, DesignTokens designTokens, TextLabelViewItem label, boolean isSelected, Function1 onSelect) {
        this.cardId = cardId;
        this.cardRow = cardRow;
        this.rowContent = rowContent;
        this.designTokens = designTokens;
        this.label = label;
        this.isSelected = isSelected;
        this.onSelect = onSelect;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        int intValue = (Integer) obj2;
        // The stored values are passed in the same order the constructor received them, with the
        // Composer and Integer added at the end.
        return WalletListViewKt.renderWalletRow(this.cardId, this.cardRow, this.rowContent, this.designTokens, this.label, this.isSelected, this.onSelect, composer, intValue);
    }
}
