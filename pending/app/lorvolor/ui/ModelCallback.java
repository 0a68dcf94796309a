/*
 * One-argument Kotlin function bound to a StoredCardViewModel; each call passes that model and the
 * argument to a static helper chosen by kind, returning its result.
 */
package app.lorvolor.ui;

import com.garvatro.components.interfaces.model.paymentsession.StoredCardInstrument;
import com.garvatro.components.merchantstoredcards.StoredCardViewModel;

import kotlin.jvm.functions.Function1;

public final class ModelCallback implements Function1 {
    public final int kind;
    public final StoredCardViewModel viewModel;

    public ModelCallback(StoredCardViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object p1) {
        // The argument is cast to StoredCardInstrument, so another type throws ClassCastException
        // while null passes through; kind 0 selects e, any other value d.
        switch (this.kind) {
            case 0:
                return StoredCardViewModel.e(viewModel, (StoredCardInstrument) p1);
            default:
                return StoredCardViewModel.d(viewModel, (StoredCardInstrument) p1);
        }
    }
}
