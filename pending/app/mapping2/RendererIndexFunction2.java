/*
 * Binds a renderer and an int i. On invoke it passes them, with a Composer and an Integer, to
 * FlowComponentViewRenderer.l for index 0 or to p for any other index.
 */
package app.mapping2;

import com.garvatro.components.core.ui.FlowComponentViewRenderer;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class RendererIndexFunction2 implements Function2 {
    public final int caseIndex;
    public final FlowComponentViewRenderer renderer;
    /**
     * Passed to the renderer call ahead of the Composer.
     */
    public final int i;

    public RendererIndexFunction2(FlowComponentViewRenderer renderer, int i, int caseIndex) {
        this.caseIndex = caseIndex;
        this.renderer = renderer;
        this.i = i;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch (this.caseIndex) {
            case 0:
                return FlowComponentViewRenderer.l(this.renderer, this.i, (Composer) first, ((Integer) second).intValue());
            default:
                return FlowComponentViewRenderer.p(this.renderer, this.i, (Composer) first, ((Integer) second).intValue());
        }
    }
}
