package com.garvatro.components.rememberme

import com.garvatro.components.rememberme.rememberme.RememberMeNavHostViewModel

/** What runs when the client token expires: the shopper signs in again. */
internal fun TokenExpiryAction(viewModel: RememberMeNavHostViewModel): suspend () -> Unit =
    { AuthenticationScreenEmitter(viewModel) }
