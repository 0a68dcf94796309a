/*
 * Immutable value that bundles a session's ids, index, event time and collection status.
 */
package session

data class SessionInfo(
  val sessionId: String,
  val firstSessionId: String,
  val sessionIndex: Int,
  val eventTimestampUs: Long,
  val dataCollectionStatus: FavoritesItemListener,
  val firebaseInstallationId: String
)
