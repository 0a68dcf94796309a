package app.mapping2;

import com.garvatro.components.core.ui.FlowComponentViewRenderer;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

/**
 * Binds a renderer to one of four static calls, and indexes other than 0-2 use the default. first
 * must be a Composer and second an Integer.
 */
public final class RendererFunction2 implements Function2 {
    public final int caseIndex;
    public final FlowComponentViewRenderer renderer;

    public RendererFunction2(FlowComponentViewRenderer renderer, int caseIndex) {
        this.caseIndex = caseIndex;
        this.renderer = renderer;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch (this.caseIndex) {
            case 0:
                return FlowComponentViewRenderer.h(this.renderer, (Composer) first, ((Integer) second).intValue());
            case 1:
                return FlowComponentViewRenderer.m(this.renderer, (Composer) first, ((Integer) second).intValue());
            case 2:
                return FlowComponentViewRenderer.i(this.renderer, (Composer) first, ((Integer) second).intValue());
            default:
                return FlowComponentViewRenderer.n(this.renderer, (Composer) first, ((Integer) second).intValue());
        }
    }
}
