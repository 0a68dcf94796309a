/*
 * Validates the address whenever a true flag arrives while the view model's checkbox is unchecked,
 * and otherwise does nothing. It keeps the configuration's non-optional fields and tests each one
 * against the contact data held by the payment state manager. It then shows or hides a
 * required-field error on the address component and publishes the result to the shared
 * address-valid state. Nothing happens if the configuration or its field list is null.
 */
package com.garvatro.components.card;

import kotlinx.coroutines.flow.MutableStateFlow;

import com.garvatro.address.AddressComponent;
import com.garvatro.components.card.ui.component.address.AddressViewModel;
import com.garvatro.components.card.utils.extensions.CommonExtensionsKt;
import com.garvatro.components.interfaces.component.AddressConfiguration;
import com.garvatro.components.interfaces.model.AddressField;
import com.garvatro.components.interfaces.model.contact.ContactData;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class AddressValidationCollector implements kotlinx.coroutines.flow.FlowCollector {
   public final AddressViewModel addressViewModel;

   public AddressValidationCollector(AddressViewModel addressViewModel) {
      this.addressViewModel = addressViewModel;
   }

   @Override
   public final Object emit(Object value, Continuation continuation) {
      boolean isVisibleAndFilled = (Boolean) value;
      // A checked checkbox skips validation entirely, leaving the address-valid state and the
      // error display as they were.
      if (isVisibleAndFilled && !(Boolean)this.addressViewModel.isCheckBoxChecked().getValue()) {
         AddressConfiguration addressConfiguration = this.addressViewModel.getAddressConfiguration();
         if (addressConfiguration != null) {
            Iterable fields = addressConfiguration.getFields();
            if (fields != null) {
               // Optional fields are filtered out here; if none remain, the loop below never runs
               // and the address is reported valid with its error hidden.
               ArrayList requiredFields = new ArrayList();
               for (Object element : fields) {
                  AddressField it = (AddressField) element;
                  if (!it.isOptional()) {
                     requiredFields.add(element);
                  }
               }

               // Without contact data every required field counts as invalid
               boolean anyFieldInvalid = false;
               for (Object element : requiredFields) {
                  AddressField it = (AddressField) element;
                  // The contact data is re-read for each field, and the loop stops at the first
                  // failing field: with required fields name and city where name fails, city is
                  // never checked.
                  ContactData contactData = (ContactData) ((MutableStateFlow) this.addressViewModel.getPaymentStateManager().getContactData()).getValue();
                  if (contactData == null || CommonExtensionsKt.isFieldInvalid(contactData, it.getName())) {
                     anyFieldInvalid = true;
                     break;
                  }
               }

               if (anyFieldInvalid) {
                  AddressComponent component = this.addressViewModel.getAddressComponent$card_standardRelease();
                  if (component != null) {
                     component.showError(this.addressViewModel.getResourceProvider().getString(com.garvatro.components.ui.ResourceIds.string.cko_form_required));
                  }
               } else {
                  AddressComponent component = this.addressViewModel.getAddressComponent$card_standardRelease();
                  if (component != null) {
                     component.hideError();
                  }
               }

               kotlinx.coroutines.flow.MutableStateFlow addressValid = this.addressViewModel.getPaymentStateManager().isAddressValid();
               Boolean isValid = !anyFieldInvalid;
               ((MutableStateFlow) addressValid).setValue(isValid);
            }
         }
      }

      return Unit.INSTANCE;
   }
}
