/*
 * Suspending operation contract that takes input D and may return null instead of T.
 */
package com.garvatro.components.interfaces.usecase

interface SuspendUseCase<D, T> {
    suspend fun execute(data: D): T?
}
