package com.garvatro.components.card;

import Wj.p0_2;

import com.garvatro.components.card.ui.component.paybutton.PayButtonViewModel;
import com.garvatro.components.interfaces.model.PaymentState;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Maps each PaymentState to the pay button's label and enabled flag, and to the shared error
 * message.
 */
public final class PayButtonStateCollector implements Wj.i_2 {
   public final PayButtonViewModel payButtonViewModel;

   public PayButtonStateCollector(PayButtonViewModel payButtonViewModel) {
      this.payButtonViewModel = payButtonViewModel;
   }

   @Override
   public final Object emit(Object value, Continuation continuation) {
      PaymentState buttonState = (PaymentState) value;
      // Default re-enables the button but leaves any existing error message untouched.
      if (buttonState instanceof PaymentState.Default) {
         this.payButtonViewModel.getButtonState().getTextState().getText().setValue(this.payButtonViewModel.resourceProvider.getString(com.garvatro.components.ui.ResourceIds.string.cko_pay_button));
         this.payButtonViewModel.buttonEnabled.setValue(Boolean.TRUE);
      } else if (buttonState instanceof PaymentState.InProgress) {
         this.payButtonViewModel.getButtonState().getTextState().getText().setValue(this.payButtonViewModel.resourceProvider.getString(com.garvatro.components.ui.ResourceIds.string.cko_pay_button_payment_processing));
         Wj.U_2 uiPaymentErrorMessage = this.payButtonViewModel.paymentStateViewModel.getUiPaymentErrorMessage();
         // Clear the error message with a compare-and-set loop
         p0_2 messageFlow;
         Object current;
         do {
            messageFlow = (p0_2) uiPaymentErrorMessage;
            current = messageFlow.getValue();
         } while (!messageFlow.i(current, ""));
         this.payButtonViewModel.buttonEnabled.setValue(Boolean.FALSE);
      } else if (buttonState instanceof PaymentState.Declined) {
         this.payButtonViewModel.getButtonState().getTextState().getText().setValue(this.payButtonViewModel.resourceProvider.getString(com.garvatro.components.ui.ResourceIds.string.cko_pay_button));
         Wj.U_2 uiPaymentErrorMessage = this.payButtonViewModel.paymentStateViewModel.getUiPaymentErrorMessage();
         String reason = ((PaymentState.Declined) buttonState).getReason();
         p0_2 messageFlow;
         Object current;
         do {
            messageFlow = (p0_2) uiPaymentErrorMessage;
            current = messageFlow.getValue();
         } while (!messageFlow.i(current, reason));
         this.payButtonViewModel.buttonEnabled.setValue(Boolean.TRUE);
      } else {
         // Every PaymentState subtype must have a branch. A new subtype reaching this point throws
         // NoWhenBranchMatchedException.
         if (!(buttonState instanceof PaymentState.Completed)) {
            throw new NoWhenBranchMatchedException();
         }

         // A completed payment keeps the button disabled so it cannot be paid twice.
         this.payButtonViewModel.getButtonState().getTextState().getText().setValue(this.payButtonViewModel.resourceProvider.getString(com.garvatro.components.ui.ResourceIds.string.cko_pay_button_payment_complete));
         this.payButtonViewModel.buttonEnabled.setValue(Boolean.FALSE);
      }

      return Unit.INSTANCE;
   }
}
