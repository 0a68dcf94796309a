/*
 * Exception that carries an integer code alongside its optional message.
 */
package com.garvatro.components.rememberme.model

class HttpErrorException(val code: Int, message: String?) : Exception(message)
