package com.garvatro.components.interfaces.error.model

/**
 * Why an operation on the customer's input (validating a field) failed; message is the text the
 * field shows.
 */
open class BaseOperationsError(val message: String)
