package app.text2

// True if current equals s, or is s (ignoring surrounding whitespace) wrapped in one outer pair of parentheses.
fun matchesWrapped(current: String, s: String?): Boolean {
    // Equal strings match at once, so an empty current only matches an empty s.
    if (current == s) return true
    if (current.isEmpty()) return false
    var pos = 0
    var wrappedCount = 0
    for (char in current) {
        when (char) {
            '(' -> wrappedCount += 1
            ')' -> {
                wrappedCount -= 1
                // Closing the outer '(' before the last character means the string is not wrapped
                // as one whole, e.g. "(a)(b)" closes at index 2 of 5.
                if (wrappedCount == 0 && pos != current.length - 1) return false
            }
        }
        if (pos == 0 && char != '(') return false
        pos++
    }
    if (wrappedCount == 0) {
        // Drops only the outer pair; "( x )" trimmed gives "x".
        val chopped = current.substring(1, current.length - 1)
        return chopped.trim() == s
    }
    return false
}

fun Collection<*>.formatItems(): String {
    return if (isNotEmpty()) "${joinToString(",\n", "\n", "\n").prependIndent()}}," else " }"
}
