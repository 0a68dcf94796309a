/*
 * Describes a URL scheme by its lower-case name and default port, with equality and hash based on
 * both fields, plus a table of predefined schemes keyed by name.
 */
package network.protocol

import java.io.Serializable

public class URLProtocol(public val name: String, public val defaultPort: Int) : Serializable {

    init {
        // A name like "HTTP" throws IllegalArgumentException, while digits and symbols pass
        // because lowercaseChar leaves them unchanged.
        name.forEach { require(it.lowercaseChar() == it) { "All characters should be lower case" } }
    }

    override fun equals(other: Any?): Boolean =
        this === other || (other is URLProtocol && name == other.name && defaultPort == other.defaultPort)
    override fun hashCode(): Int = 31 * name.hashCode() + defaultPort.hashCode()
    override fun toString(): String = "URLProtocol(name=$name, defaultPort=$defaultPort)"

    public companion object {
        public val HTTP: URLProtocol = URLProtocol("http", 80)
        public val HTTPS: URLProtocol = URLProtocol("https", 443)
        /**
         * The keys are the scheme names, so "ws" and "http" are separate entries even though both
         * use port 80.
         */
        public val byName: Map<String, URLProtocol> = listOf(
            HTTP,
            HTTPS,
            URLProtocol("ws", 80),
            URLProtocol("wss", 443),
            URLProtocol("socks", 1080)
        ).associateBy { it.name }
    }
}
