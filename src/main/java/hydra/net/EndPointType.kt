package hydra.net

/**
 * The SDK server's endpoints: path appended to the base URL, and whether the body goes out
 * encrypted. HydraApiClient.openConnection picks the headers by ordinal, so the order matters:
 * 0 sends a request id, 1 the bearer token, 2 a request id and Basic account credentials, 3
 * nothing more (the OAuth body carries the client secret), and the others the bearer token.
 */
enum class EndPointType(val endPoint: String, val encrypt: Boolean) {
    PULL_NOTIFICATIONS("v1/notifications/pull", false),
    EVENTS("v1/events", false),
    CLIENT_CREDENTIALS("v1/sdk/credentials", false),
    OAUTH("v1/oauth/token", false),
    /** The SDK's own log upload ({"mappsdk_logs": [{log_level, message, timestamp}]}), with the bearer token. */
    HYDRA_LOGS("v1/logs", false),
    /**
     * The user's profile (ActionDispatcher.buildUserPayload), with the bearer token: PUT when the update is forced (sign-in,
     * sign-up), POST otherwise (HydraApiClient.sendUserUpdate).
     */
    USERS("v1/users", false)
}
