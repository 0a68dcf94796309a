/*
 * Function2 that forwards a captured state, style, click callback, text and change mask, plus the
 * Composer and flag from each call, to W_2.a for arity 0 or to PickerFieldViewKt.c for any other
 * arity. Both targets take the seven arguments in the same order.
 */
package app.callbacks.fields;

import com.garvatro.components.address.W_2;
import com.garvatro.components.ui.model.state.InputComponentState;
import com.garvatro.components.ui.model.style.view.InputComponentViewStyle;
import com.garvatro.components.ui.view.field.PickerFieldViewKt;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PickerFieldInvoker implements Function2 {
    // selects which target the call is dispatched to
    public final int $arity;
    public final int $changed;
    public final Function0 $onClick;
    public final String $pickerText;
    public final InputComponentViewStyle $style;
    public final InputComponentState $uiState;

    /**
     * Parameters follow the target argument order, with changed placed after pickerText and arity
     * last, since arity is only used for the switch.
     */
    public PickerFieldInvoker(InputComponentState uiState, InputComponentViewStyle style, Function0 onClick, String pickerText, int changed, int arity) {
        this.$arity = arity;
        this.$uiState = uiState;
        this.$style = style;
        this.$onClick = onClick;
        this.$pickerText = pickerText;
        this.$changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object flagsArg) {
        int arity = this.$arity;
        Composer composer = (Composer) composerArg;
        // Needs a non-null Integer. Unboxing happens before the switch, so a bad flag fails for
        // either arity.
        int flags = ((Integer) flagsArg).intValue();
        int changed = this.$changed;
        InputComponentState uiState = this.$uiState;
        InputComponentViewStyle style = this.$style;
        Function0 onClick = this.$onClick;
        String pickerText = this.$pickerText;
        switch (arity) {
            case 0:
                return W_2.a(uiState, style, onClick, pickerText, changed, composer, flags);
            default:
                return PickerFieldViewKt.c(uiState, style, onClick, pickerText, changed, composer, flags);
        }
    }
}
