package com.garvatro.components.card;

import Wj.p0_2;

import com.garvatro.components.card.ui.component.cardnumber.CardNumberViewModel;
import com.garvatro.components.ui.model.CardScheme;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Copies every detected scheme except UNKNOWN into the payment state.
 */
public final class CardSchemeCollector implements Wj.i_2 {
   public final CardNumberViewModel cardNumberViewModel;

   public CardSchemeCollector(CardNumberViewModel cardNumberViewModel) {
      this.cardNumberViewModel = cardNumberViewModel;
   }

   @Override
   public final Object emit(Object value, Continuation continuation) {
      CardScheme it = (CardScheme) value;
      // UNKNOWN emissions are ignored, so the last recognised scheme stays in place rather than
      // being cleared.
      if (it != CardScheme.UNKNOWN) {
         Wj.U_2 cardScheme = this.cardNumberViewModel.getPaymentStateManager().getCardScheme();
         // Compare-and-set until the new scheme is stored
         p0_2 schemeFlow;
         Object current;
         do {
            schemeFlow = (p0_2) cardScheme;
            current = schemeFlow.getValue();
         } while (!schemeFlow.i(current, it));
      }

      return Unit.INSTANCE;
   }
}
