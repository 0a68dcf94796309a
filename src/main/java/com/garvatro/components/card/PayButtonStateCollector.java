/*
 * Maps each emitted payment state onto the pay button: its label text, whether it is enabled, and
 * the UI payment error message. Default and Declined show the pay label and enable the button,
 * while InProgress and Completed disable it. Any other PaymentState subtype throws
 * NoWhenBranchMatchedException.
 */
package com.garvatro.components.card;

import kotlinx.coroutines.flow.MutableStateFlow;

import com.garvatro.components.card.ui.component.paybutton.PayButtonViewModel;
import com.garvatro.components.interfaces.model.PaymentState;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class PayButtonStateCollector implements kotlinx.coroutines.flow.FlowCollector {
   public final PayButtonViewModel payButtonViewModel;

   public PayButtonStateCollector(PayButtonViewModel payButtonViewModel) {
      this.payButtonViewModel = payButtonViewModel;
   }

   @Override
   public final Object emit(Object value, Continuation continuation) {
      PaymentState buttonState = (PaymentState) value;
      if (buttonState instanceof PaymentState.Default) {
         this.payButtonViewModel.getButtonState().getTextState().getText().setValue(this.payButtonViewModel.resourceProvider.getString(com.garvatro.components.ui.ResourceIds.string.cko_pay_button));
         // Default leaves the error message untouched, so a decline reason stays visible until a
         // new payment starts processing.
         this.payButtonViewModel.buttonEnabled.setValue(Boolean.TRUE);
      } else if (buttonState instanceof PaymentState.InProgress) {
         this.payButtonViewModel.getButtonState().getTextState().getText().setValue(this.payButtonViewModel.resourceProvider.getString(com.garvatro.components.ui.ResourceIds.string.cko_pay_button_payment_processing));
         // Clearing the message when processing starts removes any earlier decline reason before
         // the new attempt.
         kotlinx.coroutines.flow.MutableStateFlow uiPaymentErrorMessage = this.payButtonViewModel.paymentStateViewModel.getUiPaymentErrorMessage();
         // Clear the error message with a compare-and-set loop
         MutableStateFlow messageFlow;
         Object current;
         do {
            messageFlow = (MutableStateFlow) uiPaymentErrorMessage;
            current = messageFlow.getValue();
         } while (!messageFlow.compareAndSet(current, ""));
         this.payButtonViewModel.buttonEnabled.setValue(Boolean.FALSE);
      } else if (buttonState instanceof PaymentState.Declined) {
         this.payButtonViewModel.getButtonState().getTextState().getText().setValue(this.payButtonViewModel.resourceProvider.getString(com.garvatro.components.ui.ResourceIds.string.cko_pay_button));
         kotlinx.coroutines.flow.MutableStateFlow uiPaymentErrorMessage = this.payButtonViewModel.paymentStateViewModel.getUiPaymentErrorMessage();
         // The decline reason replaces the message, and the button is re-enabled, allowing another
         // attempt.
         String reason = ((PaymentState.Declined) buttonState).getReason();
         MutableStateFlow messageFlow;
         Object current;
         do {
            messageFlow = (MutableStateFlow) uiPaymentErrorMessage;
            current = messageFlow.getValue();
         } while (!messageFlow.compareAndSet(current, reason));
         this.payButtonViewModel.buttonEnabled.setValue(Boolean.TRUE);
      } else {
         if (!(buttonState instanceof PaymentState.Completed)) {
            throw new NoWhenBranchMatchedException();
         }

         this.payButtonViewModel.getButtonState().getTextState().getText().setValue(this.payButtonViewModel.resourceProvider.getString(com.garvatro.components.ui.ResourceIds.string.cko_pay_button_payment_complete));
         // Completed keeps the button disabled and leaves the error message as it is.
         this.payButtonViewModel.buttonEnabled.setValue(Boolean.FALSE);
      }

      return Unit.INSTANCE;
   }
}
