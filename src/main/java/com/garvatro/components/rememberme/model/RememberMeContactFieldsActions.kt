/*
 * Bundles the change and edit-click callbacks for the email and phone fields.
 */
package com.garvatro.components.rememberme.model

internal data class RememberMeContactFieldsActions(
    val onEmailChange: (String) -> Unit,
    val onPhoneNumberChange: (String) -> Unit,
    val onEmailEditClick: () -> Unit,
    val onPhoneEditClick: () -> Unit,

) {
    companion object {
        /**
         * Each callback here ignores its input and does nothing, for callers with no field events
         * to handle.
         */
        val NONE = RememberMeContactFieldsActions(
            onEmailChange = { },
            onPhoneNumberChange = { },
            onEmailEditClick = { },
            onPhoneEditClick = { }
        )
    }
}
