/*
 * Carries a single session id; equality and hashing come from that id.
 */
package app.state2

data class SessionDetails(
    val sessionId: String
)
