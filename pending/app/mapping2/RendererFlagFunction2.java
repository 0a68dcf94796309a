/*
 * Binds a renderer, a flag, a nested function and two ints. On invoke it passes them, followed by
 * the Composer and the Integer it receives, to one of two static FlowComponentViewRenderer
 * methods.
 */
package app.mapping2;

import com.garvatro.components.core.ui.FlowComponentViewRenderer;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class RendererFlagFunction2 implements Function2 {
    public final int caseIndex;
    public final FlowComponentViewRenderer renderer;
    public final boolean flag;
    public final Function2 function;
    public final int firstValue;
    public final int secondValue;

    public RendererFlagFunction2(FlowComponentViewRenderer renderer, boolean flag, Function2 function, int firstValue, int secondValue, int caseIndex) {
        this.caseIndex = caseIndex;
        this.renderer = renderer;
        this.flag = flag;
        this.function = function;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        // Index 0 calls j, and every other index calls e, with the same arguments in the same
        // order.
        switch (this.caseIndex) {
            case 0:
                // first must be a Composer and second an Integer, or the casts throw
                // ClassCastException.
                return FlowComponentViewRenderer.j(this.renderer, this.flag, this.function, this.firstValue, this.secondValue, (Composer) first, ((Integer) second).intValue());
            default:
                return FlowComponentViewRenderer.e(this.renderer, this.flag, this.function, this.firstValue, this.secondValue, (Composer) first, ((Integer) second).intValue());
        }
    }
}
