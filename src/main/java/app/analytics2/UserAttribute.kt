package app.analytics2

/**
 * Which user attribute an SDK user update carries; PushTokenProcessor sends FCM_TOKEN when the
 * stored push token changes.
 */
enum class UserAttribute {
    FCM_TOKEN
}
