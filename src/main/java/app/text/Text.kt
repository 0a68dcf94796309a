/*
 * Wraps a single string in a data class, giving it equality, hashing and copying based on that
 * value.
 */
package app.text

data class Text(val value: String)
