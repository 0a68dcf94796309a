/*
 * Pairs an error flag with a message describing a validation outcome.
 */
package eventreport

internal data class ValidationResult(
    val isError: Boolean,
    val message: String
)
