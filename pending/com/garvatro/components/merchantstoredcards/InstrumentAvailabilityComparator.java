/*
 * Takes the availability category that the view model reports for each of two stored card
 * instruments, and passes the two category ordinals to c_2.j, whose result becomes the comparison
 * result.
 */
package com.garvatro.components.merchantstoredcards;

import com.garvatro.components.interfaces.model.paymentsession.StoredCardInstrument;
import com.bumptech.glide.c_2;

import java.util.Comparator;

public final class InstrumentAvailabilityComparator implements Comparator {
    public final StoredCardViewModel viewModel;

    public InstrumentAvailabilityComparator(StoredCardViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        // Orders instruments by the ordinal of their availability category
        Integer num = Integer.valueOf(StoredCardViewModel._access$instrumentAvailability(this.viewModel, (StoredCardInstrument) obj).getCategory().ordinal());
        return c_2.j(num, Integer.valueOf(StoredCardViewModel._access$instrumentAvailability(this.viewModel, (StoredCardInstrument) obj2).getCategory().ordinal()));
    }
}
