/*
 * Maps HTTP and service status codes to a retry flag and an optional message. Entries default to
 * no retry and an empty message. Only the six codes 408, 429, 500, 502, 503 and 504 are marked
 * retryable, and those entries, plus 401, carry message text.
 */
package eventreport

internal enum class ResponseCode(
    val code: Int,
    val isRetrial: Boolean = false,
    val message: String = ""
) {
    // Success Codes
    OK(200),
    Created(201),

    // Client Error Codes
    BadRequest(400),
    /**
     * Carries a message but keeps the default of no retry.
     */
    Unauthorized(401, message = "Unauthorized Exception"),
    Forbidden(403),

    NotFound(404),
    MethodNotAllowed(405),

    /**
     * Marked retryable along with 429 and the 5xx gateway and server errors below.
     */
    RequestTimeOut(408, isRetrial = true, message = "Request Timeout Exception"),
    UnsupportedMediaType(415),
    TooManyRequests(429, isRetrial = true, message = "Too Many Request Exception"),
    SearchEngineBusy(461),

    // Server Error Codes
    InternalServerError(500, isRetrial = true, message = "Internal Server Exception"),
    NotImplemented(501),
    BadGateway(502, isRetrial = true, message = "Bad Gateway Exception"),
    ServiceUnavailable(503, isRetrial = true, message = "Service Unavailable Exception"),
    GatewayTimeout(504, isRetrial = true, message = "Gateway Timeout Exception"),
    HttpVersionNotSupported(505),
    NetworkAuthenticationRequired(511),

    // Other Codes
    MultipleActionAtTime(521),
    /**
     * These values are above 999, so they cannot be HTTP statuses and must come from the service's
     * own codes.
     */
    BatchLimitExceeded(1060),
    LookUpTypeRequired(1061),
    InvalidControl(1062),
    InvalidOrdId(1064),

    /**
     * Carries code 0, a value no HTTP status uses.
     */
    Unknown(0)
}
