/*
 * Turns each emitted boolean into updates on the shared payment state. A true value copies the
 * configured address data into the contact-data state, marks the address valid and hides any error
 * on the address component. A false value only clears the contact data.
 */
package com.garvatro.components.card;

import kotlinx.coroutines.flow.MutableStateFlow;

import com.garvatro.address.AddressComponent;
import com.garvatro.components.card.ui.component.address.AddressViewModel;
import com.garvatro.components.interfaces.component.AddressConfiguration;
import com.garvatro.components.interfaces.model.contact.ContactData;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class AddressDataCollector implements kotlinx.coroutines.flow.FlowCollector {
   public final AddressViewModel addressViewModel;

   public AddressDataCollector(AddressViewModel addressViewModel) {
      this.addressViewModel = addressViewModel;
   }

   @Override
   public final Object emit(Object value, Continuation continuation) {
      // The value is unboxed as a Boolean, so a null emission throws a NullPointerException and a
      // non-boolean one a ClassCastException.
      boolean it = (Boolean) value;
      kotlinx.coroutines.flow.MutableStateFlow contactData = this.addressViewModel.getPaymentStateManager().getContactData();
      AddressConfiguration addressConfiguration;
      ContactData data;
      // When the flag is true but no configuration exists, the contact data becomes null, yet the
      // address is still marked valid below.
      if (it && (addressConfiguration = this.addressViewModel.getAddressConfiguration()) != null) {
         data = addressConfiguration.getData();
      } else {
         data = null;
      }

      ((MutableStateFlow) contactData).setValue(data);
      if (it) {
         kotlinx.coroutines.flow.MutableStateFlow addressValid = this.addressViewModel.getPaymentStateManager().isAddressValid();
         ((MutableStateFlow) addressValid).setValue(Boolean.TRUE);
         AddressComponent component = this.addressViewModel.getAddressComponent$card_standardRelease();
         if (component != null) {
            component.hideError();
         }
      }

      return Unit.INSTANCE;
   }
}
