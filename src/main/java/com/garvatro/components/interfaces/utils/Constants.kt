package com.garvatro.components.interfaces.utils

/**
 * Values the components send with every request.
 */
object Constants {
    /** The User-Agent of the components' HTTP clients: their name and version. */
    const val HEADER_USER_AGENT_VALUE = "CheckoutAndroidComponents/2.9.0"
}
