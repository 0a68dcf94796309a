package app.analytics2

/**
 * Which user attributes an SDK user update carries (sent as its "updateType"): PushTokenProcessor
 * sends FCM_TOKEN when the stored push token changes, the sign-in screens PREFERENCES after the
 * push opt-in flags change, and a profile edit PROFILE.
 */
enum class UserAttribute(val type: String) {
    PROFILE("profile"),
    PREFERENCES("preferences"),
    FCM_TOKEN("fcm_token")
}
