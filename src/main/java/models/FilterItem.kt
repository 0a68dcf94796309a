package models

/**
 * One option of the subscription plans' filter list: its shown [name] and whether it is
 * [selected] (FilterOptionsAdapter draws the check box from it; a click flips it).
 */
class FilterItem {
    @JvmField var name: String? = null
    @JvmField var selected: Boolean = false
}
