/*
 * Updates the shared remember-me token on each emission, ignoring the emitted value itself. If the
 * save-card option is checked, the customer token from the remember-me helper is stored. Otherwise
 * the fixed marker "save_card_unchecked" is stored, so a token from an earlier checked state is
 * replaced once the box is unchecked.
 */
package com.garvatro.components.card;

import kotlinx.coroutines.flow.MutableStateFlow;

import com.garvatro.components.card.ui.component.savecard.SaveCardContainerViewModel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class SaveCardCollector implements kotlinx.coroutines.flow.FlowCollector {
   public final SaveCardContainerViewModel saveCardContainerViewModel;

   public SaveCardCollector(SaveCardContainerViewModel saveCardContainerViewModel) {
      this.saveCardContainerViewModel = saveCardContainerViewModel;
   }

   @Override
   public final Object emit(Object value, Continuation continuation) {
      // The checkbox state is read on each emission, so the stored token follows the latest
      // checkbox value.
      if (this.saveCardContainerViewModel.getRememberMe$card_standardRelease().isSaveCardChecked()) {
         // The token is fetched once, before the loop, so a retried compare-and-set does not fetch
         // it again.
         String customerJWTToken = this.saveCardContainerViewModel.getRememberMe$card_standardRelease().getCustomerJWTTokenOrShowError();
         kotlinx.coroutines.flow.MutableStateFlow rememberMeJWTToken = this.saveCardContainerViewModel.stateManager.getRememberMeJWTToken();
         // Compare-and-set until the token is stored
         MutableStateFlow tokenFlow;
         Object current;
         do {
            tokenFlow = (MutableStateFlow) rememberMeJWTToken;
            current = tokenFlow.getValue();
         } while (!tokenFlow.compareAndSet(current, customerJWTToken));
      } else {
         kotlinx.coroutines.flow.MutableStateFlow rememberMeJWTToken = this.saveCardContainerViewModel.stateManager.getRememberMeJWTToken();
         MutableStateFlow tokenFlow;
         Object current;
         do {
            tokenFlow = (MutableStateFlow) rememberMeJWTToken;
            current = tokenFlow.getValue();
         } while (!tokenFlow.compareAndSet(current, "save_card_unchecked"));
      }

      return Unit.INSTANCE;
   }
}
