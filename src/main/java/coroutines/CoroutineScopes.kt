package coroutines

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.GlobalScope

/**
 * The application-wide scope the cart, menu and loyalty code launch their background work in
 * (callers name it GLOBAL or global).
 */
@OptIn(DelicateCoroutinesApi::class)
object CoroutineScopes {

    @JvmField
    val GLOBAL: CoroutineScope = GlobalScope

    @JvmField
    val global: CoroutineScope = GlobalScope
}
