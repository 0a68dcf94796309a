/*
 * Captures the full state of the wallet view, including its labels, saved cards, selection,
 * callbacks, flags, session coordinator, styling and four padding values. When called with a
 * Composer and an Integer, it forwards all of them to one of two renderers. The constructor used
 * fixes the renderer: the first yields kind 0, which calls walletListContent. The second yields
 * kind 1, which calls walletScreenContent. The instance is immutable, so a change to any input
 * needs a new lambda.
 */
package com.garvatro.components.rememberme.wallet;

import session.SessionCoordinator;

import com.garvatro.components.interfaces.uicustomisation.designtoken.DesignTokens;
import com.garvatro.components.kmp.rememberme.shared.CheckoutKMPRememberMe;
import com.garvatro.components.paymentmethods.core.savedcard.model.SavedCardRowItem;
import com.garvatro.components.ui.model.ButtonItem;
import com.garvatro.components.ui.model.TextLabelViewItem;
import com.garvatro.components.ui.model.style.base.ImageStyle;



import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class WalletViewLambda implements Function2 {
    /**
     * Never passed in directly: each constructor sets kind itself, so kind only ever holds 0 or 1.
     */
    public final int kind;
    public final ButtonItem actionButton;
    public final TextLabelViewItem emptyLabel;
    public final Function0 onAction;
    public final String cvvValue;
    public final Function3 footerContent;
    public final boolean isCompact;
    public final Function3 itemContent;
    public final List savedCards;
    public final boolean isLoading;
    public final SavedCardRowItem selectedCard;
    public final TextLabelViewItem footerLabel;
    public final String footerText;
    public final boolean isVisible;
    public final TextLabelViewItem titleLabel;
    public final Function0 onCardSelect;
    public final Function0 onHeaderClick;
    public final SessionCoordinator walletState;
    public final ImageStyle logoStyle;
    public final Function1 onValueChange;
    public final DesignTokens designTokens;
    public final CheckoutKMPRememberMe kmpRememberMe;
    public final TextLabelViewItem headerLabel;
    /**
     * The four paddings are plain ints with no range checks here. They are passed in start, top,
     * end, bottom order, and swapping any two still compiles.
     */
    public final int paddingBottom;
    public final int paddingEnd;
    public final int paddingStart;
    public final int paddingTop;
    public final TextLabelViewItem subtitleLabel;

    /**
     * Java picks this overload when the first argument is a DesignTokens. Parameters of the same
     * type, such as the TextLabelViewItem labels or the Function0 callbacks onHeaderClick and
     * onCardSelect, can be swapped without any compiler error.
     */
    public WalletViewLambda(DesignTokens designTokens, boolean isLoading, CheckoutKMPRememberMe kmpRememberMe, TextLabelViewItem headerLabel, Function0 onHeaderClick, String cvvValue, TextLabelViewItem titleLabel, TextLabelViewItem subtitleLabel, ImageStyle logoStyle, List savedCards, SavedCardRowItem selectedCard, Function0 onCardSelect, TextLabelViewItem footerLabel, boolean isVisible, Function1 onValueChange, Function3 itemContent, boolean isCompact, ButtonItem actionButton, TextLabelViewItem emptyLabel, String footerText, Function0 onAction, SessionCoordinator walletState, Function3 footerContent, int paddingStart, int paddingTop, int paddingEnd, int paddingBottom) {
        this.kind = 0;
        this.designTokens = designTokens;
        this.isLoading = isLoading;
        this.kmpRememberMe = kmpRememberMe;
        this.headerLabel = headerLabel;
        this.onHeaderClick = onHeaderClick;
        this.cvvValue = cvvValue;
        this.titleLabel = titleLabel;
        this.subtitleLabel = subtitleLabel;
        this.logoStyle = logoStyle;
        this.savedCards = savedCards;
        this.selectedCard = selectedCard;
        this.onCardSelect = onCardSelect;
        this.footerLabel = footerLabel;
        this.isVisible = isVisible;
        this.onValueChange = onValueChange;
        this.itemContent = itemContent;
        this.isCompact = isCompact;
        this.actionButton = actionButton;
        this.emptyLabel = emptyLabel;
        this.footerText = footerText;
        this.onAction = onAction;
        this.walletState = walletState;
        this.footerContent = footerContent;
        this.paddingStart = paddingStart;
        this.paddingTop = paddingTop;
        this.paddingEnd = paddingEnd;
        this.paddingBottom = paddingBottom;
    }

    /**
     * The parameters come in a different order from the first constructor, starting with a
     * boolean. For example, isVisible is third here but fourteenth there. The three booleans
     * isLoading, isVisible and isCompact each receive a literal true or false, so mixing them up
     * compiles silently. Code that moves between constructors must reorder its arguments to match.
     */
    public WalletViewLambda(boolean isLoading, DesignTokens designTokens, boolean isVisible, CheckoutKMPRememberMe kmpRememberMe, TextLabelViewItem headerLabel, Function0 onHeaderClick, String cvvValue, TextLabelViewItem titleLabel, TextLabelViewItem subtitleLabel, TextLabelViewItem footerLabel, String footerText, ButtonItem actionButton, ImageStyle logoStyle, List savedCards, SavedCardRowItem selectedCard, Function0 onCardSelect, Function0 onAction, SessionCoordinator walletState, TextLabelViewItem emptyLabel, boolean isCompact, Function1 onValueChange, Function3 itemContent, Function3 footerContent, int paddingStart, int paddingTop, int paddingEnd, int paddingBottom) {
        this.kind = 1;
        this.isLoading = isLoading;
        this.designTokens = designTokens;
        this.isVisible = isVisible;
        this.kmpRememberMe = kmpRememberMe;
        this.headerLabel = headerLabel;
        this.onHeaderClick = onHeaderClick;
        this.cvvValue = cvvValue;
        this.titleLabel = titleLabel;
        this.subtitleLabel = subtitleLabel;
        this.footerLabel = footerLabel;
        this.footerText = footerText;
        this.actionButton = actionButton;
        this.logoStyle = logoStyle;
        this.savedCards = savedCards;
        this.selectedCard = selectedCard;
        this.onCardSelect = onCardSelect;
        this.onAction = onAction;
        this.walletState = walletState;
        this.emptyLabel = emptyLabel;
        this.isCompact = isCompact;
        this.onValueChange = onValueChange;
        this.itemContent = itemContent;
        this.footerContent = footerContent;
        this.paddingStart = paddingStart;
        this.paddingTop = paddingTop;
        this.paddingEnd = paddingEnd;
        this.paddingBottom = paddingBottom;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Both kinds need the Composer, so the cast runs once before the switch. The Integer is
        // cast inside each branch.
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        switch (this.kind) {
            case 0:
                {
                    int intValue = (Integer) obj2;
                    // Both renderers receive the stored fields in one fixed order, whichever
                    // constructor set them. Constructor order therefore affects only which field
                    // each argument lands in, not the call itself.
                    return WalletListViewKt.walletListContent(this.designTokens, this.isLoading, this.kmpRememberMe, this.headerLabel, this.onHeaderClick, this.cvvValue, this.titleLabel, this.subtitleLabel, this.logoStyle, this.savedCards, this.selectedCard, this.onCardSelect, this.footerLabel, this.isVisible, this.onValueChange, this.itemContent, this.isCompact, this.actionButton, this.emptyLabel, this.footerText, this.onAction, this.walletState, this.footerContent, this.paddingStart, this.paddingTop, this.paddingEnd, this.paddingBottom, composer, intValue);
                }
            // Any kind except 0 reaches this branch. In practice that is only kind 1, from the
            // second constructor.
            default:
                {
                    int intValue = (Integer) obj2;
                    return WalletScreenViewKt.walletScreenContent(this.designTokens, this.isLoading, this.kmpRememberMe, this.headerLabel, this.onHeaderClick, this.cvvValue, this.titleLabel, this.subtitleLabel, this.logoStyle, this.savedCards, this.selectedCard, this.onCardSelect, this.footerLabel, this.isVisible, this.onValueChange, this.itemContent, this.isCompact, this.actionButton, this.emptyLabel, this.footerText, this.onAction, this.walletState, this.footerContent, this.paddingStart, this.paddingTop, this.paddingEnd, this.paddingBottom, composer, intValue);
                }
        }
    }
}
