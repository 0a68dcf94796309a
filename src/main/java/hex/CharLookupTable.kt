package hex

class CharLookupTable(
    val character: Char,
    val exact: List<*>,
    val producePartialMatches: ArrayList<CharLookupTable>
) {
    /**
     * Only codes 0 to 255 get a slot, so children with higher codes never appear.
     */
    init {
        // For every character code, the only child with that code, or null when none or several match
        val candidates: Array<CharLookupTable?> = Array(256) { code ->
            producePartialMatches.singleOrNull { candidate ->
                candidate.character.code == code
            }
        }
    }
}
