/*
 * Two-argument Kotlin function that binds a renderer and a PaymentState at construction and, on
 * each call, forwards both with the given Composer and integer flags to a static renderer helper,
 * returning its result.
 */
package app.lorvolor.ui;

import com.garvatro.components.interfaces.model.PaymentState;
import com.garvatro.components.merchantstoredcards.StoredCardComponentViewRenderer;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class RenderCallback implements Function2 {
    public final int kind;
    public final StoredCardComponentViewRenderer renderer;
    public final PaymentState paymentState;

    public RenderCallback(StoredCardComponentViewRenderer renderer, PaymentState paymentState, int kind) {
        this.kind = kind;
        this.renderer = renderer;
        this.paymentState = paymentState;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        // p1 must be a Composer and p2 a non-null Integer, or the casts throw.
        Composer composer = (Composer) p1;
        int flags = (Integer) p2;
        // Casts and unboxing run before the switch, so bad arguments fail whatever kind is; kind 0
        // then selects g and any other value m.
        switch (this.kind) {
            case 0:
                return StoredCardComponentViewRenderer.g(renderer, paymentState, composer, flags);
            default:
                return StoredCardComponentViewRenderer.m(renderer, paymentState, composer, flags);
        }
    }
}
