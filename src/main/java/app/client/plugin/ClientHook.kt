/*
 * Contract for objects that attach a typed handler to an HttpClient.
 */
package app.client.plugin

import io.ktor.client.HttpClient

internal interface ClientHook<T> {
    public fun install2(client: HttpClient, handler: T)
}
