package flags

/** Cart-wide flags the screens raise: itemsAdded is set once the upsell screen puts an item in the cart. */
object CartFlags {
    @JvmField
    var itemsAdded: Boolean = false
}
