/*
 * Reacts to a text field's focus changes by recording the new focus in the state holder, starting
 * or stopping text input, and then running follow-up work that depends on whether focus was gained
 * or lost. Nothing happens when the reported focus already matches the holder.
 */
package app.async;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FocusChangeHandler implements Function1 {

    public final f1.x_2 textFieldValue;

    public final f1.r_2 focusManager;

    public final X.Y scope;
    public final Tj.F_2 onFocusChanged;
    public final boolean singleLine;
    public final TextFieldStateHolder state;
    public final J.b_2 textFieldState;
    public final f1.k keyboardController;
    public final f1.y_2 textInputService;

    public FocusChangeHandler(TextFieldStateHolder state, boolean singleLine, f1.y_2 textInputService, f1.x_2 textFieldValue, f1.k keyboardController, f1.r_2 focusManager, X.Y scope, Tj.F_2 onFocusChanged, J.b_2 textFieldState) {
        this.state = state;
        this.singleLine = singleLine;
        this.textInputService = textInputService;
        this.textFieldValue = textFieldValue;
        this.keyboardController = keyboardController;
        this.focusManager = focusManager;
        this.scope = scope;
        this.onFocusChanged = onFocusChanged;
        this.textFieldState = textFieldState;
    }

    @Override
    public final Object invoke(Object p1) {
        v0.v_2 focusState = (v0.v_2) p1;
        TextFieldStateHolder a0 = this.state;
        // Repeated reports of the same focus are ignored, so input is not started or stopped
        // twice.
        if (a0.hasFocus() == focusState.isFocused()) {
            return Unit.INSTANCE;
        }

        boolean focused = focusState.isFocused();
        a0.hasFocusState.setValue(focused);
        boolean active = a0.hasFocus();
        f1.x_2 value = this.textFieldValue;
        f1.r_2 r = this.focusManager;

        // Input starts only when the holder reports focus and singleLine is true; any other
        // combination stops it.
        if (active && this.singleLine) {
            HostCollector.startInput(this.textInputService, a0, value, this.keyboardController, r);
        } else {
            HostCollector.stopInput(a0);
        }
        // The gained-focus step runs after input has been started and only once a layout result
        // exists; with none yet, it is skipped.
        if (focusState.isFocused()) {
            SelectionLayoutMapper mapper = a0.getLayoutResult();
            if (mapper != null) {
                C.i_2 l = new C.i_2(this.textFieldState, value, a0, mapper, r, null, 5);
                Tj.K_2.q(
                        this.onFocusChanged,
                        null,
                        null,
                        l,
                        3
                );
            }
        }
        // On focus loss, scope.g gets null, after input has already been stopped above.
        if (!focusState.isFocused()) {
            this.scope.g(null);
        }
        return Unit.INSTANCE;
    }
}
