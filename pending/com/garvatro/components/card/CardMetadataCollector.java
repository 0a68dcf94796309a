/*
 * Handles each card metadata emission for the card number view model. It first recomputes which
 * scheme choices are visible. For non-null metadata it also runs the BIN-changed callback and
 * validates the number. It then sets the preferred card scheme according to whether the visibility
 * map is empty. The visibility state must be written first, because the preferred-scheme decision
 * reads it back.
 */
package com.garvatro.components.card;

import kotlinx.coroutines.flow.MutableStateFlow;

import com.garvatro.components.card.ui.component.cardnumber.CardNumberViewModel;
import com.garvatro.components.interfaces.model.CardMetadata;
import com.garvatro.components.ui.model.CardScheme;

import java.util.Map;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class CardMetadataCollector implements kotlinx.coroutines.flow.FlowCollector {
   public final CardNumberViewModel cardNumberViewModel;

   public CardMetadataCollector(CardNumberViewModel cardNumberViewModel) {
      this.cardNumberViewModel = cardNumberViewModel;
   }

   @Override
   public final Object emit(Object value, Continuation continuation) {
      CardMetadata cardMetadata = (CardMetadata) value;
      kotlinx.coroutines.flow.MutableStateFlow schemeVisibility = this.cardNumberViewModel.schemeVisibility;
      // The use case runs even for null metadata, so the visibility map is refreshed on every
      // emission, while the callback and validation run only for non-null metadata.
      Object visibility = this.cardNumberViewModel.getSchemeChoiceUiVisibilityUseCase().execute(cardMetadata);
      ((MutableStateFlow) schemeVisibility).setValue(visibility);
      if (cardMetadata != null) {
         CardNumberViewModel._access$processCardBinChangedCallback(this.cardNumberViewModel, cardMetadata);
         this.cardNumberViewModel.cardNumberValidator.validate$card_standardRelease(cardMetadata);
      }

      // Cartes Bancaires is preferred whenever a scheme choice is shown
      if (((Map) ((MutableStateFlow) this.cardNumberViewModel.schemeVisibility).getValue()).isEmpty()) {
         kotlinx.coroutines.flow.MutableStateFlow preferredCardScheme = this.cardNumberViewModel.getPaymentStateManager().getPreferredCardScheme();
         MutableStateFlow schemeFlow;
         Object current;
         do {
            schemeFlow = (MutableStateFlow) preferredCardScheme;
            current = schemeFlow.getValue();
         } while (!schemeFlow.compareAndSet(current, CardScheme.UNKNOWN));
      } else {
         kotlinx.coroutines.flow.MutableStateFlow preferredCardScheme = this.cardNumberViewModel.getPaymentStateManager().getPreferredCardScheme();
         MutableStateFlow schemeFlow;
         Object current;
         do {
            schemeFlow = (MutableStateFlow) preferredCardScheme;
            current = schemeFlow.getValue();
         } while (!schemeFlow.compareAndSet(current, CardScheme.CARTES_BANCAIRES));
      }

      return Unit.INSTANCE;
   }
}
