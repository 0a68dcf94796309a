/*
 * Two-argument Kotlin function that captures a renderer, a StoredCardViewState, a one-argument
 * callback and an index, and on each call hands all four, with the Composer and flags it receives,
 * to a static renderer helper, returning that helper's result.
 */
package app.lorvolor.ui;

import com.garvatro.components.merchantstoredcards.StoredCardComponentViewRenderer;
import com.garvatro.components.merchantstoredcards.StoredCardViewState;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class RenderWithStateCallback implements Function2 {
    public final int kind;

    public final StoredCardComponentViewRenderer renderer;

    public final StoredCardViewState state;

    /**
     * Passed to the helper untouched; invoke never calls it itself.
     */
    public final Function1 callBack;

    /**
     * Forwarded as given, with no range check here.
     */
    public final int index;

    public RenderWithStateCallback(StoredCardComponentViewRenderer renderer, StoredCardViewState state, Function1 callBack, int index, int kind) {
        this.kind = kind;
        this.renderer = renderer;
        this.state = state;
        this.callBack = callBack;
        this.index = index;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        // Both branches cast alike: p1 must be a Composer and p2 a non-null Integer. Only kind 0 picks
        // l; any other value picks u.
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) p1;
                int flags = (Integer) p2;
                return StoredCardComponentViewRenderer.l(renderer, state, callBack, index, composer, flags);
            }
            default: {
                Composer composer = (Composer) p1;
                int flags = (Integer) p2;
                return StoredCardComponentViewRenderer.u(renderer, state, callBack, index, composer, flags);
            }
        }
    }
}
