/*
 * Holds five long values for a context menu's background, text, icon, disabled text and disabled
 * icon colors, and gives them value-based equality, hashing and a readable form. equals compares
 * each field in turn with LengthValue.areEqual. hashCode folds the fields in declaration order
 * through StringUtils.combine. toString writes each field through ColorText and LengthValue.
 */
package contextmenu;

import app.format.ColorText;
import app.graphics.LengthValue;
import app.text.StringUtils;

import kotlin.ULong;

public final class ContextMenuColors {
    public final long backgroundColor;
    public final long textColor;
    public final long iconColor;
    public final long disabledTextColor;
    public final long disabledIconColor;

    public ContextMenuColors(long backgroundColor, long textColor, long iconColor, long disabledTextColor, long disabledIconColor) {
        this.backgroundColor = backgroundColor;
        this.textColor = textColor;
        this.iconColor = iconColor;
        this.disabledTextColor = disabledTextColor;
        this.disabledIconColor = disabledIconColor;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Null and any object that is not a ContextMenuColors are unequal; the five comparisons
        // stop at the first mismatch.
        if (obj == null || !(obj instanceof ContextMenuColors)) {
            return false;
        }
        ContextMenuColors contextMenuColors = (ContextMenuColors) obj;
        long j = contextMenuColors.backgroundColor;
        return LengthValue.areEqual(this.backgroundColor, j) && LengthValue.areEqual(this.textColor, contextMenuColors.textColor) && LengthValue.areEqual(this.iconColor, contextMenuColors.iconColor) && LengthValue.areEqual(this.disabledTextColor, contextMenuColors.disabledTextColor) && LengthValue.areEqual(this.disabledIconColor, contextMenuColors.disabledIconColor);
    }

    @Override
    public final int hashCode() {
        int i = LengthValue.initMarker;
        ULong.Companion companion = ULong.Companion;
        // Starts from backgroundColor's hash times 31, then combines textColor, iconColor and
        // disabledTextColor in that order with multiplier 31, and finally adds disabledIconColor's
        // hash.
        return Long.hashCode(this.disabledIconColor) + StringUtils.combine(StringUtils.combine(StringUtils.combine(Long.hashCode(this.backgroundColor) * 31, 31, this.textColor), 31, this.iconColor), 31, this.disabledTextColor);
    }

    @Override
    public final String toString() {
        StringBuilder p = new StringBuilder("ContextMenuColors(backgroundColor=");
        // Each appendColor call writes one field followed by the label of the next, so the last
        // field is appended separately before the closing parenthesis.
        ColorText.appendColor(this.backgroundColor, ", textColor=", p);
        ColorText.appendColor(this.textColor, ", iconColor=", p);
        ColorText.appendColor(this.iconColor, ", disabledTextColor=", p);
        ColorText.appendColor(this.disabledTextColor, ", disabledIconColor=", p);
        p.append(LengthValue.describe(this.disabledIconColor));
        p.append(')');
        return p.toString();
    }
}
