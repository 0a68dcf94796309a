/*
 * Copies each emitted card scheme into the payment state manager's card-scheme state. It skips
 * UNKNOWN, so an UNKNOWN emission leaves the last known scheme in place.
 */
package com.garvatro.components.card;

import kotlinx.coroutines.flow.MutableStateFlow;

import com.garvatro.components.card.ui.component.cardnumber.CardNumberViewModel;
import com.garvatro.components.ui.model.CardScheme;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class CardSchemeCollector implements kotlinx.coroutines.flow.FlowCollector {
   public final CardNumberViewModel cardNumberViewModel;

   public CardSchemeCollector(CardNumberViewModel cardNumberViewModel) {
      this.cardNumberViewModel = cardNumberViewModel;
   }

   @Override
   public final Object emit(Object value, Continuation continuation) {
      CardScheme it = (CardScheme) value;
      // A known scheme followed by an UNKNOWN emission leaves the state holding the known scheme,
      // because the second emission writes nothing.
      if (it != CardScheme.UNKNOWN) {
         kotlinx.coroutines.flow.MutableStateFlow cardScheme = this.cardNumberViewModel.getPaymentStateManager().getCardScheme();
         // Compare-and-set until the new scheme is stored
         MutableStateFlow schemeFlow;
         Object current;
         do {
            schemeFlow = (MutableStateFlow) cardScheme;
            current = schemeFlow.getValue();
         } while (!schemeFlow.compareAndSet(current, it));
      }

      return Unit.INSTANCE;
   }
}
