/*
 * A mutable pair of Counter values that also implements AreaPickerDialog.
 */
package app.http.plugins;

import app.dispatch6.Counter;

public final class LazyListItemPair implements AreaPickerDialog {
    public Counter first;
    public Counter second;
}
