/*
 * Forwards lookupIndex to a_2.d, moving the string argument from first to last.
 */
package com.garvatro.components.interfaces;

import Pf.a_2;

public abstract class IndexRangeHelper {
    public static int lookupIndex(String str, int range, int index) {
        return a_2.d(range, index, str);
    }
}
