/*
 * Wraps a renderer as a no-argument function that calls one of three static
 * FlowComponentViewRenderer methods on it.
 */
package app.mapping2;

import com.garvatro.components.core.ui.FlowComponentViewRenderer;

import kotlin.jvm.functions.Function0;

public final class RendererFunction0 implements Function0 {
    public final int caseIndex;
    public final FlowComponentViewRenderer renderer;

    public RendererFunction0(FlowComponentViewRenderer renderer, int caseIndex) {
        this.caseIndex = caseIndex;
        this.renderer = renderer;
    }

    @Override
    public final Object invoke() {
        // 0 selects d, 1 selects k, and any other index falls to f.
        switch (this.caseIndex) {
            case 0:
                return FlowComponentViewRenderer.d(this.renderer);
            case 1:
                return FlowComponentViewRenderer.k(this.renderer);
            default:
                return FlowComponentViewRenderer.f(this.renderer);
        }
    }
}
