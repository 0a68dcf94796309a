/*
 * Mutable holder for an access token with its scope, type and expiresIn.
 */
package hydra.net

data class Authorization(
    var accessToken: String,
    var scope: String,
    var tokenType: String,
    var expiresIn: Int
)
