package app.network.client

import io.ktor.utils.io.t_2

/**
 * Suspend predicate over a converted body: accepts a non-null result, or any
 * result once [t_2.e] reports true for the channel.
 */
class EmptyCheckLambda(private val channel: t_2) : suspend (Any?) -> Boolean {

    /**
     * A null value passes only when e() is true; e() is skipped for non-null values.
     */
    override suspend fun invoke(value: Any?): Boolean = value != null || channel.e()
}
