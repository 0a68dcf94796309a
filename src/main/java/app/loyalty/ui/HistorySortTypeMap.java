/*
 * Maps each HistorySortType ordinal to a fixed switch label (ALL 1, EARNED 2, USED 3), so switches
 * match labels rather than enum positions; unset slots stay 0.
 */
package app.loyalty.ui;

import com.zenmefen.enum_.HistorySortType;

public abstract class HistorySortTypeMap {
    public static final int[] $SwitchMap$com$zenmefen$enum_$HistorySortType;

    static {
        int[] is = new int[HistorySortType.values().length];
        try {
            is[HistorySortType.ALL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[HistorySortType.EARNED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[HistorySortType.USED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$zenmefen$enum_$HistorySortType = is;
    }
}
