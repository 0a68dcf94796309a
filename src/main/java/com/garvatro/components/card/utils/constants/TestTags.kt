/*
 * Holds fixed string keys, one per card form element, from the input fields and scheme views to
 * the info sheet, checkboxes and pay button. Every value here is distinct, so no two listed
 * elements share a key.
 */
package com.garvatro.components.card.utils.constants

/**
 * Used for UI testing
 */
internal object TestTags {
    // Input fields
    const val CARD_NUMBER_INPUT = "card_number_input"
    const val CARD_HOLDER_NAME_INPUT = "card_holder_name_input"
    const val EXPIRY_DATE_INPUT = "expiry_date_input"
    const val CVV_INPUT = "cvv_input"

    // Scheme related
    const val SCHEME_CHOICE_VIEW = "scheme_choice_view"
    /**
     * This tag is kept apart from the trailing-icon scheme tag below, so a test can tell the two
     * scheme placements apart.
     */
    const val SCHEME_COMPONENT_BELOW_CARD_NUMBER = "scheme_component_below_card_number"
    const val TRAILING_ICON_SCHEME_COMPONENT = "trailing_icon_scheme_component"
    const val CARD_SCHEME_ITEM_SELECTED = "card_scheme_item_selected"
    const val CARD_SCANNER_ICON = "card_scanner_icon"
    const val INFO_VIEW = "info_view"
    const val INFO_BOTTOM_SHEET = "info_bottom_sheet"
    /**
     * The close button has its own tag, apart from the sheet's tag.
     */
    const val BOTTOM_SHEET_CLOSE_BUTTON = "bottom_sheet_close_button"

    // Checkboxes
    const val STORE_PAYMENT_DETAILS_CONSENT_CHECKBOX = "store_payment_details_consent_checkbox"
    const val ADDRESS_CHECKBOX = "address_checkbox"

    // Buttons
    const val PAY_BUTTON = "pay_button"
}
