/*
 * Holds a transaction id and an amount, both kept as strings.
 */
package com.zenmefen.model.payment

data class OTPData(
    val transactionId: String,
    val amount: String
)
