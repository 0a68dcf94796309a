/*
 * Module-internal string tags used to find UI nodes in tests.
 */
package com.garvatro.components.ui.utils.constants

internal object TestTags {
    const val PAY_BUTTON_SUCCESS_ICON = "cko_pay_button_success_icon"
    const val PICKER_SEARCH_VIEW = "picker_search_view"
}
