/*
 * Ordinal-indexed case numbers for a RoundingMode switch: UNNECESSARY 1, FLOOR 2, CEILING 3, DOWN
 * 4, UP 5, HALF_EVEN 6, HALF_UP 7, HALF_DOWN 8. This numbering differs from
 * RoundingModeOrdinalTable, so values from one table must not drive a switch built for the other.
 */
package app.math;

import java.math.RoundingMode;

public abstract class RoundingModeTable {
    // Maps each RoundingMode ordinal to its case index for switch statements.
    public static final int[] $SwitchMap$java$math$RoundingMode = new int[RoundingMode.values().length];

    static {
        // A NoSuchFieldError for an absent constant is swallowed per entry, leaving its slot 0, a
        // value no case uses, while the other entries are still set.
        try {
            $SwitchMap$java$math$RoundingMode[RoundingMode.UNNECESSARY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$java$math$RoundingMode[RoundingMode.FLOOR.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$java$math$RoundingMode[RoundingMode.CEILING.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$java$math$RoundingMode[RoundingMode.DOWN.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$java$math$RoundingMode[RoundingMode.UP.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$java$math$RoundingMode[RoundingMode.HALF_EVEN.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$java$math$RoundingMode[RoundingMode.HALF_UP.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$java$math$RoundingMode[RoundingMode.HALF_DOWN.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
    }
}
