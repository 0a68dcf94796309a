/*
 * Deferred, no-argument Kotlin function bound to one StoredCardViewModel; invoking it forwards
 * that model to a static helper chosen by kind and returns the helper's result unchanged.
 */
package app.lorvolor.ui;

import com.garvatro.components.merchantstoredcards.CvvExtensionsKt;
import com.garvatro.components.merchantstoredcards.StoredCardViewModel;

import kotlin.jvm.functions.Function0;

public final class CvvSupplier implements Function0 {
    public final int kind;
    public final StoredCardViewModel viewModel;

    public CvvSupplier(StoredCardViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Kind 0 selects CvvExtensionsKt.a; every other value, negatives included, selects
        // StoredCardViewModel.f.
        switch (this.kind) {
            case 0:
                return CvvExtensionsKt.a(viewModel);
            default:
                return StoredCardViewModel.f(viewModel);
        }
    }
}
