package com.garvatro.components.interfaces.model.contact

import com.garvatro.components.interfaces.annotations.CkoPublicApi

/**
 * The customer's contact details an address component is prefilled with and reports on completion.
 */
@CkoPublicApi
class ContactData
