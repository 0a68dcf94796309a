/*
 * Mirrors an error-message flow onto the card number field: a non-empty message is shown as the
 * error and an empty one hides it, so the flow signals no error with an empty string.
 */
package com.garvatro.components.card;

import com.garvatro.components.card.ui.component.cardnumber.CardNumberViewModel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class CardNumberErrorCollector implements kotlinx.coroutines.flow.FlowCollector {
   public final CardNumberViewModel cardNumberViewModel;

   public CardNumberErrorCollector(CardNumberViewModel cardNumberViewModel) {
      this.cardNumberViewModel = cardNumberViewModel;
   }

   @Override
   public final Object emit(Object value, Continuation continuation) {
      String error = (String) value;
      if (error.length() > 0) {
         this.cardNumberViewModel.showError(error);
      } else {
         this.cardNumberViewModel.hideError();
      }

      return Unit.INSTANCE;
   }
}
