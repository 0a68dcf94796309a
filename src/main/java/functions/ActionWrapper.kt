package functions

import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate

/**
 * Hands a Kotlin function to RxJava: as a Consumer (the global error handler, kind 3), a Predicate (the location
 * checks of MatchSingle) or a Function (the mappers of MappedStream). Whatever the role, the call goes to [function];
 * [kind] only tells the roles apart.
 */
class ActionWrapper(@JvmField val function: (Any?) -> Any?, @JvmField val kind: Int) :
    Consumer<Any>, Predicate<Any>, Function<Any, Any?> {

    override fun accept(value: Any) {
        function(value)
    }

    /** A result other than true, null included, fails the test. */
    override fun test(value: Any): Boolean = function(value) == true

    override fun apply(value: Any): Any? = function(value)
}
