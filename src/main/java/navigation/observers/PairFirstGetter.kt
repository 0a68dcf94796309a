/*
 * Function object returning the String component of a pair.
 */
package navigation.observers

internal object PairFirstGetter : Function1<Pair<String, Boolean>, String> {
    override fun invoke(obj: Pair<String, Boolean>): String = obj.first
}
