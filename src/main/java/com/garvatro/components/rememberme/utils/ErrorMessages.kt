/*
 * Holds the Remember Me error texts as compile-time constants in one object, so callers read them
 * as ErrorMessages.NAME without creating an instance.
 */
package com.garvatro.components.rememberme.utils

/**
 * Error messages used by the Remember Me SDK.
 */
object ErrorMessages {
    
    // JWT and Token Related Errors
    const val INVALID_JWT_TOKEN_FORMAT = "Invalid JWT token format"
    const val JWT_TOKEN_CREATION_FAILED = "Could not create JWT token."
    /**
     * This message and the wallet one end in a space, so any detail appended to them reads as a
     * separate sentence.
     */
    const val MERCHANT_TOKEN_CREATION_FAILED = "Could not create merchant token. "
    const val MISSING_CONSUMER_TOKEN = "Consumer token is missing"
    
    const val NONE_PAYMENT_METHOD_SELECTED = "None of the payment methods are selected"
    const val MISSING_CVV_COMPONENT = "CVV is required for the selected card but its field was never shown"
    
    const val INPUT_FIELD_INVALID = "Email and/or phone number fields are invalid"
    
    const val GET_WALLET_REQUEST_FAILED = "Could not fetch user's wallet. "
    const val CONSUMER_TOKEN_DECODED_FAILED = "Failed to decode consumer token"
    
    /**
     * These three name a step of JWT handling rather than forming a full sentence.
     */
    const val JWT_FAILURE_TOKEN_CREATION = "JWT token creation"
    const val JWT_FAILURE_BASE64_ENCODING = "Base64 encoding of JWT payload"
    const val JWT_FAILURE_JSON_SERIALIZATION = "JSON serialization of JWT payload"
}
