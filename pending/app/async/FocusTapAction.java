/*
 * Handles a tap at the given offset on a text field. When the field is unfocused, v0.s_2.b is
 * called with focusRequester; otherwise the keyboard, if any, gets b(). Then, if the field is
 * focused and enabled, the tap either moves the cursor or, while the handle state is Selection,
 * goes to scope.g.
 */
package app.async;

import Q0.U0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FocusTapAction implements Function1 {

    public final v0.s_2 focusRequester;
    public final TextFieldStateHolder state;
    public final X.Y scope;
    public final boolean enabled;
    public final f1.r_2 offsetMapper;

    public FocusTapAction(TextFieldStateHolder state, v0.s_2 focusRequester, boolean enabled, X.Y scope, f1.r_2 offsetMapper) {
        this.state = state;
        this.focusRequester = focusRequester;
        this.enabled = enabled;
        this.scope = scope;
        this.offsetMapper = offsetMapper;
    }

    @Override
    public final Object invoke(Object p1) {
        w0.b_2 offset = (w0.b_2) p1;
        TextFieldStateHolder a0 = this.state;
        if (!a0.hasFocus()) {
            v0.s_2.b(this.focusRequester);
        } else {
            U0_2 keyboard = a0.keyboard;
            if (keyboard != null) {
                ((Q0.w0_2) keyboard).b();
            }
        }
        // hasFocus is read again rather than reused, so this check sees whatever state the step
        // above left.
        if (a0.hasFocus() && this.enabled) {
            if (a0.getHandleState() != AssetJsonLoader.Selection) {
                SelectionLayoutMapper mapper = a0.getLayoutResult();
                if (mapper != null) {
                    long rawOffset = offset.a;
                    f1.h_2 h = a0.processor;
                    ValueChangeCallback onValueChange = a0.onValueChange;
                    // The tap is clamped into the visible bounds and mapped to a layout offset,
                    // then converted back to an offset in the original text; if that yields 5, the
                    // new value has a collapsed selection from 5 to 5.
                    int position = mapper.getOffsetForPosition(true, rawOffset);
                    int i = this.offsetMapper.transformedToOriginal(position);
                    onValueChange.invoke(f1.x_2.a(h.a, null, app.mapping.F_2.b(i, i), 5));
                    if (a0.textDelegate.a.b.length() > 0) {
                        a0.handleState.setValue(AssetJsonLoader.Cursor);
                    }
                }
            } else {
                this.scope.g(offset);
            }
        }
        return Unit.INSTANCE;
    }
}
