package app.callback

/**
 * The name the FAQ screen, its auto-clear observers and the add-address flow use for
 * [FavoritesStateCollector]: kind 5 is an auto-cleared value (its [target] starts empty and is
 * emptied when the view it belongs to is destroyed), kind 15 the add-address form's
 * GeocodeCallback for an AddNewAddressActivity.
 */
class MultiCallback : FavoritesStateCollector {
    constructor(kind: Int) : super(kind)

    constructor(target: Any?, kind: Int) : super(target, kind)
}
