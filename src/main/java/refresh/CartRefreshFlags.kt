package refresh

/**
 * Requests for the cart screen to update itself when it next resumes (CartFragment.onResume clears
 * both and runs one update).
 */
object CartRefreshFlags {
    @JvmField
    var refreshRequested = false

    @JvmField
    var reloadRequested = false
}
