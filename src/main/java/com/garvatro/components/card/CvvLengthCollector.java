/*
 * Sets the CVV input's maximum length to the largest allowed CVV length of each emitted card
 * scheme.
 */
package com.garvatro.components.card;

import com.garvatro.components.card.ui.component.cvv.CVVViewModel;
import com.garvatro.components.ui.model.CardScheme;

import java.util.Collection;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;

public final class CvvLengthCollector implements kotlinx.coroutines.flow.FlowCollector {
   public final CVVViewModel cvvViewModel;

   public CvvLengthCollector(CVVViewModel cvvViewModel) {
      this.cvvViewModel = cvvViewModel;
   }

   @Override
   public final Object emit(Object value, Continuation continuation) {
      CardScheme it = (CardScheme) value;
      // maxOrThrow throws NoSuchElementException on an empty length list. Lengths [3, 4] give a
      // maximum of 4, so a four-digit CVV still fits.
      this.cvvViewModel.getState().getInputFieldState().getMaxLength().setValue(CollectionsKt.maxOrThrow((Iterable<Integer>) it.getCvvLength()));
      return Unit.INSTANCE;
   }
}
