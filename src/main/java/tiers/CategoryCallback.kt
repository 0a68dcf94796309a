package tiers

/**
 * Receives the answer of the loyalty tiers request (app.callback2.MultiCallback kind 20): the
 * tiers, sorted, or why the request failed (a Throwable carrying the translated error text when
 * the failure was not one already).
 */
interface CategoryCallback {
    fun onResult(result: List<*>)

    fun onError(error: Throwable)
}
