package logging

/**
 * Hands out the app's logger (HydraApiClient keeps one); there is a single Logger2 for the app.
 */
object LoggerFactory2 {
    @JvmStatic
    fun create(): Logger2 = Logger2
}
