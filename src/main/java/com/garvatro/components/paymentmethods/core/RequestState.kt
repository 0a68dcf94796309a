package com.garvatro.components.paymentmethods.core

/**
 * Generic state holder for request operations.
 */
public sealed class RequestState {
    public data object Idle : RequestState()
    public data object InProgress : RequestState()
}
