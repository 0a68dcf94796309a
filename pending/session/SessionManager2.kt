/*
 * Builds a session id once, at construction: the UUID supplier's value is turned into text with
 * its hyphens removed and then lowercased. sessionIndex starts at -1.
 */
package session

import java.util.UUID

/**
 * Session Manager
 *
 */
class SessionManager2 {
  // Session Unique Identifier
  val sessionId: String
  val idSource: TimeSource
  // Current Session
  private lateinit var currentSession: Session
  // Session Position
  var sessionIndex: Int
  val uuidGenerator: () -> UUID

  /**
   * For example, a 36-character hyphenated UUID string becomes 32 lowercase hex characters.
   */
  private fun generateSessionId(): String {
    return uuidGenerator().toString()
      .replace("-", "")
      .lowercase()
  }

  fun getCurrentSession() = currentSession

  init {
    // uuidGenerator has to be assigned before the generateSessionId call below, because that call
    // reads it.
    idSource = TimeSource.instance
    uuidGenerator = UuidGenerator.instance
    sessionIndex = -1
    sessionId = generateSessionId()
  }
}
