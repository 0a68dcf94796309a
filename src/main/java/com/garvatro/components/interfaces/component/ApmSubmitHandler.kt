package com.garvatro.components.interfaces.component

/**
 * Submit callback for an APM; receives the APM type and its form fields.
 */
interface ApmSubmitHandler {

    /**
     * Implementations inherit this default and cannot restate it; calls through the interface that
     * omit the flag pass true.
     */
    suspend operator fun invoke(
        apmType: String,
        fields: Map<String, Any>,
        shouldHandleSubmissionCallbacks: Boolean = true
    )

    /**
     * Returns whether submission callbacks should be handled for the given APM type.
     */
    suspend fun handleSubmissionCallbacks(apmType: String): Boolean

    /** Submits the APM with its form's payload; fields without a value are left out. */
    suspend fun submit(apmType: String, payload: Map<String, Any?>) =
        invoke(apmType, payload.filterNonNullValues())

    /** The same as [submit], for the OTP-based APMs. */
    suspend fun submitAPM(apmType: String, payload: Map<String, Any?>) = submit(apmType, payload)

    companion object {
        /**
         * Submits nothing and reports true for every APM type.
         */
        val noOp: ApmSubmitHandler = object : ApmSubmitHandler {
            override suspend fun handleSubmissionCallbacks(apmType: String): Boolean = true

            override suspend fun invoke(
                apmType: String,
                fields: Map<String, Any>,
                shouldHandleSubmissionCallbacks: Boolean
            ) = Unit
        }
    }
}

private fun Map<String, Any?>.filterNonNullValues(): Map<String, Any> =
    buildMap<String, Any> { for ((key, value) in this@filterNonNullValues) if (value != null) put(key, value) }
