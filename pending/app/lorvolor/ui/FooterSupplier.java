/*
 * Deferred, no-argument Kotlin function bound to one renderer; invoking it forwards that renderer
 * to a static helper chosen by kind and returns the helper's result unchanged.
 */
package app.lorvolor.ui;

import com.garvatro.components.merchantstoredcards.StoredCardComponentViewRenderer;

import kotlin.jvm.functions.Function0;

public final class FooterSupplier implements Function0 {
    public final int kind;
    public final StoredCardComponentViewRenderer renderer;

    public FooterSupplier(StoredCardComponentViewRenderer renderer, int kind) {
        this.kind = kind;
        this.renderer = renderer;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Kind 0 selects e; every other value, negatives included, selects n.
        switch (this.kind) {
            case 0:
                return StoredCardComponentViewRenderer.e(renderer);
            default:
                return StoredCardComponentViewRenderer.n(renderer);
        }
    }
}
