package com.garvatro.components.core.network.model.response

/**
 * The "type" of the action an ActionRequired submission asks for.
 */
enum class PaymentActionType(val value: String) {
    Redirect("redirect"),
    ThreeDS("3ds"),
}
