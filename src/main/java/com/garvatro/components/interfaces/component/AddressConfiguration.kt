/*
 * Configures an address component with optional prefilled contact data, the address fields to use
 * (a default list unless given), and a callback that receives the completed ContactData.
 */
package com.garvatro.components.interfaces.component

import com.garvatro.components.interfaces.annotations.CkoPublicApi
import com.garvatro.components.interfaces.model.AddressField
import com.garvatro.components.interfaces.model.contact.ContactData

@CkoPublicApi
data class AddressConfiguration(
    val data: ContactData? = null,
    val fields: List<AddressField> = AddressField.defaultFields,
    val onComplete: (ContactData) -> Unit
) : StandaloneComponentOption
