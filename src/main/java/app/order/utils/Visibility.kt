package app.order.utils

/**
 * Words of a modifier group's visibility config: its initial value ("hidden" hides the group) and
 * its rules' target types and target states, the same words OrderTrackingPresenter compares.
 */
enum class Visibility(val value: String) {
    HIDDEN("hidden"),
    MODIFIER("modifier"),
    MODIFIER_GROUP("modifier-group"),
    SELECTED("selected"),
    MODIFIER_ITEM_SELECTED("selected"),
}
