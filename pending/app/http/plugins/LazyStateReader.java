/*
 * A no-argument function that reads a state holder and turns its value into a result chosen by
 * variant. Variants 0 and 1 produce list content: a builder run on the stored lambda, or a
 * provider from a stored factory. Variants 2 and 3 return the stored list or boolean, 4 to 6
 * return a required layout handle, and every other value forwards the holder to a component
 * helper. The holder is read again on each invoke, so the result follows its current value.
 */
package app.http.plugins;

import com.garvatro.components.card.ui.component.base.InputComponentViewKt;
import com.garvatro.components.rememberme.wallet.WalletListHeaderViewKt;

import app.dispatch6.StateHolder;

import app.log.Logger;

import app.measure.LayoutHandle;

import java.util.List;

import kotlin.KotlinNothingValueException;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class LazyStateReader implements Function0 {
    // Selects which value this reader derives from the state.
    public final int variant;
    public final StateHolder state;

    public LazyStateReader(StateHolder state, int variant) {
        this.variant = variant;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // Each call builds a new LazyListBuilder, which runs the stored lambda at once.
                return new LazyListBuilder((Function1) this.state.getValue());
            case 1:
                return (LazyListItemProvider) ((Function0) this.state.getValue()).invoke();
            case 2:
                // Only this case tolerates a missing holder, and it returns null for it.
                return this.state != null ? (List) this.state.getValue() : null;
            case 3:
                Boolean bool = (Boolean) this.state.getValue();
                // Unboxing makes a null value throw NullPointerException instead of returning
                // null.
                bool.booleanValue();
                return bool;
            case 4: {
                LayoutHandle value = (LayoutHandle) this.state.getValue();
                if (value != null) {
                    return value;
                } else {
                    // On null the logger helper gets the message; if it returns,
                    // KotlinNothingValueException is thrown, so null never leaves this case.
                    Logger.throwIllegalState("Required value was null.");
                    throw new KotlinNothingValueException();
                }
            }
            case 5: {
                // Same required-value check as case 4.
                LayoutHandle value = (LayoutHandle) this.state.getValue();
                if (value != null) {
                    return value;
                } else {
                    Logger.throwIllegalState("Required value was null.");
                    throw new KotlinNothingValueException();
                }
            }
            case 6: {
                LayoutHandle value = (LayoutHandle) this.state.getValue();
                if (value != null) {
                    return value;
                } else {
                    Logger.throwIllegalState("Required value was null.");
                    throw new KotlinNothingValueException();
                }
            }
            case 7:
                return InputComponentViewKt.b(this.state);
            case 8:
                return WalletListHeaderViewKt.e(this.state);
            // Every variant outside 0 to 8, negative values included, ends up here.
            default: {
                return WalletListHeaderViewKt.c(this.state);
            }
        }
    }
}
