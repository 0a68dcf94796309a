package deeplink

/**
 * A deep link that waits for the menu's categories: openAppName says what it opens ("categories"
 * or "items" in the name) and openAppValue which one. The menu page consumes it once the categories
 * are shown and clears both.
 */
object PendingDeepLink {
    @JvmStatic
    var openAppName: String = ""

    @JvmStatic
    var openAppValue: String = ""
}
