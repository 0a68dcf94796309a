package app.cart

import kotlinx.coroutines.CoroutineScope
/* Left out of the build (README): copies Room's RoomDatabase.withTransaction internals, which no served version exposes.
import Tj.K_2
import androidx.room.M_2
*/
import com.ixravel.solosdk.api.models.objects.Concept
import com.ixravel.solosdk.api.models.objects.Customer
/* Left out of the build (README): copies Room's RoomDatabase.withTransaction internals, which no served version exposes.
import app.text2.b_2
*/
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

/**
 * Suspend block with two forms, picked by [kind]:
 * 0 hands an [OrderSubmitAction] for a concept and customer to the cart presenter's cache helper,
 * 1 runs a database block in the given coroutine context and returns its result.
 */
class ConceptCustomerTask private constructor(
    private val kind: Int,
    private val owner: Any,
    private val isLoading: Boolean,
    private val first: Any,
    private val second: Any?,
    private val update: Boolean
) : suspend (CoroutineScope) -> Any? {

    // The customer is null while a guest edits the cart (refreshCartView passes the session's).
    constructor(
        cartPresenter: CartPresenter,
        isLoading: Boolean,
        concept: Concept,
        `object`: Customer?,
        update: Boolean
    ) : this(0, cartPresenter, isLoading, concept, `object`, update)

    /** The compiled suspend-lambda form, as the cart presenter builds it (the continuation is not kept). */
    constructor(
        cartPresenter: CartPresenter,
        isLoading: Boolean,
        concept: Concept,
        `object`: Customer?,
        update: Boolean,
        @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
    ) : this(cartPresenter, isLoading, concept, `object`, update)

    /* Left out of the build (README): copies Room's RoomDatabase.withTransaction internals, which no served version exposes.
    /**
     * The context is kept in owner and the database in first, so both forms share the same fields.
     */
    constructor(
        context: CoroutineContext,
        database: M_2,
        isLoading: Boolean,
        update: Boolean,
        function: Function1<*, *>
    ) : this(1, context, isLoading, database, function, update)
    */

    override suspend fun invoke(scope: CoroutineScope): Any? {
        // Each branch casts its fields back to the types its constructor stored.
        return when (kind) {
            0 -> {
                val cartPresenter = owner as CartPresenter
                val concept = first as Concept
                val `object` = second as Customer?
                cartPresenter.cacheHelper.loadCartMenuItems(
                    OrderSubmitAction(
                        cartPresenter,
                        isLoading,
                        concept,
                        `object`,
                        update
                    )
                )
                // Form 0 yields Unit so both branches give a value for the Any? result.
                Unit
            }
            /* Left out of the build (README): copies Room's RoomDatabase.withTransaction internals, which no served version exposes.
            else -> {
                val context = owner as CoroutineContext
                // Whatever K_2.v returns becomes this block's result.
                K_2.v(context, b_2(first as M_2, null, second as Function1<*, *>, isLoading, update))
            }
            */
            else -> throw IllegalStateException("kind " + kind)
        }
    }
}
