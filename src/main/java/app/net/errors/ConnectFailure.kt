/*
 * A ConnectException whose cause reports the wrapped IOException, which may be null.
 */
package app.net.errors

import java.io.IOException
import java.net.ConnectException

class ConnectFailure(
    message: String,
    val wrappedCause: IOException?
) : ConnectException(message) {
    override val cause: Throwable?
        get() = wrappedCause
}
