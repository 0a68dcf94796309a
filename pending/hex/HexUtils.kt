package hex

import app.auth.ui.ValueDecoder
/* Left out of the build (README): copies Glide's and Ktor's internals (imports), which no served version exposes.
import network.protocol.ImageConfig
import executors.ExecutorFactory
*/

const val seed = 0

/* Left out of the build (README): copies Glide's internal lookup-tree builder, which no served version exposes.
private val lookupTree = com.bumptech.glide.d_2.h(ImageConfig.defaults, ValueDecoder(9), ExecutorFactory(11))
*/

/**
 * Hex digit value for each code from 0 to 255, or -1 for non-hex codes; 'B' (66) gives 11.
 */
private val charMap = (0..255).map { code ->
    when (code) {
        in '0'.code..'9'.code -> code - '0'.code
        in 'a'.code..'f'.code -> 10 + (code - 'a'.code)
        in 'A'.code..'F'.code -> 10 + (code - 'A'.code)
        else -> -1
    }.toLong()
}.toLongArray()

/**
 * Lower-case ASCII byte for each value 0 to 15; 11 gives 'b'.
 */
private val digits = (0..15).map { code ->
    when (code) {
        in 0..9 -> '0'.code + code
        else -> 'a'.code + (code - 10)
    }.toChar().code.toByte()
}.toByteArray()

// Hash code of the range with ASCII upper-case letters folded to lower case
fun CharSequence.caseInsensitiveHashCode(startIndex: Int, endIndex: Int): Int {
    // An empty range hashes to 0.
    var hashCode = 0
    for (pos in startIndex until endIndex) {
        var code = this[pos].code
        if (code in 'A'.code..'Z'.code) {
            // Adding 32 turns 'A' (65) into 'a' (97); only ASCII letters are folded.
            code += 32
        }
        // Overflow wraps silently, using the same formula as String.hashCode.
        hashCode = hashCode * 31 + code
    }
    return hashCode
}

/* Left out of the build (README): copies Ktor's number parser internals (CharArraySequence), which no served version exposes.
fun throwInvalidNumber(sequence: CharArraySequence, position: Int): Nothing {
    // The position must lie inside the sequence, or indexing throws before this exception is
    // built.
    throw NumberFormatException("Invalid number: $sequence, wrong digit: ${sequence[position]} at position $position")
}
*/
