/*
 * Folds an item's hashCode into a running hash as (item + hash) * multiplier, wrapping on int
 * overflow.
 */
package com.garvatro.components.rememberme;

import com.garvatro.components.ui.model.TextLabelViewItem;

public abstract class TextLabelHashUtils {

    public static int combineHash(TextLabelViewItem item, int hash, int multiplier) {
        return (item.hashCode() + hash) * multiplier;
    }
}
