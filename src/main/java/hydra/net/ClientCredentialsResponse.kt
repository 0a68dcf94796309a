/*
 * Immutable value pairing a client id with its client secret.
 */
package hydra.net

data class ClientCredentialsResponse(
    val clientId: String,
    val clientSecret: String
)
