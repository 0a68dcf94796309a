/*
 * Pairs an error message with whether to show it; closePage defaults to false.
 */
package com.zenmefen.model

data class ErrorMsgItem(val showError: Boolean, val message: String, val closePage: Boolean = false)
