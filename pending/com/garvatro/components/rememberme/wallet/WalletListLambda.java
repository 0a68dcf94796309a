/*
 * Captures the settings of a wallet title area, including its texts, label, button, click action,
 * design tokens and a list state holder. As a Function3 it forwards them, together with the
 * String, Composer and Integer it is called with, to renderWalletTitle.
 */
package com.garvatro.components.rememberme.wallet;

import com.garvatro.components.interfaces.uicustomisation.designtoken.DesignTokens;
import com.garvatro.components.ui.model.ButtonItem;
import com.garvatro.components.ui.model.TextLabelViewItem;


import runtime.MutableValueHolder;
import runtime.ValueHolder;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class WalletListLambda implements Function3 {
    public final boolean isEnabled;
    public final ButtonItem button;
    public final DesignTokens designTokens;
    public final TextLabelViewItem titleLabel;
    public final String subtitleText;
    public final Function0 onClick;
    /**
     * Declared as the read-only ValueHolder type, but the constructor only accepts a
     * MutableValueHolder, so callers must supply a writable holder.
     */
    public final ValueHolder listState;
    public final String titleText;

    /**
     * titleText and subtitleText are adjacent Strings, so swapping them compiles without error.
     * The arguments are stored as they are, and invoke passes them on in a different order from
     * this one.
     */
    public WalletListLambda(String titleText, String subtitleText, TextLabelViewItem titleLabel, boolean isEnabled, ButtonItem button, Function0 onClick, DesignTokens designTokens, MutableValueHolder listState) {
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.titleLabel = titleLabel;
        this.isEnabled = isEnabled;
        this.button = button;
        this.onClick = onClick;
        this.designTokens = designTokens;
        this.listState = listState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Call arguments arrive as (String, Composer, Integer). The String is passed after all the
        // stored values, in the position just before the Composer.
        int intValue = (Integer) obj3;
        return WalletListViewKt.renderWalletTitle(this.titleText, this.subtitleText, this.titleLabel, this.isEnabled, this.button, this.onClick, this.designTokens, this.listState, (String) obj, (androidx.compose.runtime.Composer) obj2, intValue);
    }
}
