package app.state2

import app.lock.Logger2
import app.sessions.SessionSubscriber

data class Dependency2 @JvmOverloads constructor(
    val mutex: Logger2,
    var subscriber: SessionSubscriber? = null
) {
    /**
     * Prints "Dependency(" rather than the class name, replacing the generated data class text.
     */
    override fun toString(): String =
        "Dependency(mutex=" + mutex + ", subscriber=" + subscriber + ")"
}
