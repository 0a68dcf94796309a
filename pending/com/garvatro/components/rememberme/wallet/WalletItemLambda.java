/*
 * Binds a content function and one saved-card row item into a Function2 that a Composer calls. The
 * kind chosen at construction selects one of four row-rendering functions: a list row, the row's
 * entries, its title or its subtitle. All four receive the same stored content and item.
 */
package com.garvatro.components.rememberme.wallet;

import com.garvatro.components.paymentmethods.core.savedcard.SavedCardListViewKt;
import com.garvatro.components.paymentmethods.core.savedcard.model.SavedCardRowItem;



import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class WalletItemLambda implements Function2 {
    public final int kind;
    public final Function3 content;
    public final SavedCardRowItem item;

    public WalletItemLambda(Function3 content, SavedCardRowItem item, int kind) {
        this.kind = kind;
        this.content = content;
        this.item = item;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        int i = this.kind;
        // Both casts run before the switch, so every kind needs a Composer and an Integer whatever
        // it renders.
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) arg1;
        int intValue = (Integer) arg2;
        // Any kind other than 0, 1 or 2 falls through to walletRowSubtitle.
        switch (i) {
            case 0:
                return WalletListViewKt.listRow(this.content, this.item, composer, intValue);
            case 1:
                return SavedCardListViewKt.walletRowEntries(this.content, this.item, composer, intValue);
            case 2:
                return SavedCardListViewKt.walletRowTitle(this.content, this.item, composer, intValue);
            default:
                return SavedCardListViewKt.walletRowSubtitle(this.content, this.item, composer, intValue);
        }
    }
}
