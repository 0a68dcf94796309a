/*
 * Holds an iframe url and extra parameters, both defaulting to empty.
 */
package app.loyalty.ui

data class IframeRemoteConfig(
    val url: String = "",
    val additionalParams: List<Any> = emptyList()
)
