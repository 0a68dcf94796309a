/*
 * Exception type that passes a message and an optional cause to BaseException.
 */
package app.network.client

import errors.BaseException

class WrappedException(message: String, cause: Throwable?) : BaseException(message, cause)
