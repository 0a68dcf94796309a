/*
 * Pairs a Mutex with an optional SessionSubscriber; toString prints the label Dependency rather
 * than the class name.
 */
package app.state2

import com.google.firebase.sessions.api.SessionSubscriber
import kotlinx.coroutines.sync.Mutex

data class Dependency2 @JvmOverloads constructor(
    val mutex: Mutex,
    var subscriber: SessionSubscriber? = null
) {
    override fun toString(): String =
        "Dependency(mutex=" + mutex + ", subscriber=" + subscriber + ")"
}
