package ratingdata

/**
 * State of the ratings sheet: the ratings it lists (RatingsBottomSheetDialogFragment shares its own
 * list here), which MultiTypeAdapter kind 5 counts and binds row by row.
 */
class RatingsData {
    @JvmField
    var ratings: ArrayList<Any?> = ArrayList()
}
