/*
 * Sign-in options built from one server client id; an empty id makes construction throw
 * IllegalArgumentException.
 */
package signin

import android.support.v4.media.session.b_2
import app.credentials.BaseSignInOptions

class GoogleSignInConfig(
    val serverClientId: String,
) : BaseSignInOptions(
    b_2.D(serverClientId),
    b_2.D(serverClientId),
    emptySet(),
) {
    init {
        require(serverClientId.isNotEmpty()) { "serverClientId should not be empty" }
    }
}
