/*
 * Two-argument Kotlin function bound only to a renderer; each call casts its arguments to a
 * Composer and integer flags and passes them with the renderer to a static helper, returning its
 * result.
 */
package app.lorvolor.ui;

import com.garvatro.components.merchantstoredcards.StoredCardComponentViewRenderer;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class StateCallback implements Function2 {
    public final int kind;
    public final StoredCardComponentViewRenderer renderer;

    public StateCallback(StoredCardComponentViewRenderer renderer, int kind) {
        this.kind = kind;
        this.renderer = renderer;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        // p1 must be a Composer and p2 a non-null Integer.
        Composer composer = (Composer) p1;
        int flags = (Integer) p2;
        // Kind 0 selects h; any other value selects o.
        switch (this.kind) {
            case 0:
                return StoredCardComponentViewRenderer.h(renderer, composer, flags);
            default:
                return StoredCardComponentViewRenderer.o(renderer, composer, flags);
        }
    }
}
