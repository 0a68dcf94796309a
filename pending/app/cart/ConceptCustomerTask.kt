package app.cart

import Tj.F_2
import Tj.K_2
import androidx.room.M_2
import com.ixravel.solosdk.api.models.objects.Concept
import com.ixravel.solosdk.api.models.objects.Customer
import app.text2.b_2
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
    private val second: Any,
    private val update: Boolean
) : suspend (F_2) -> Any? {

    constructor(
        cartPresenter: CartPresenter,
        isLoading: Boolean,
        concept: Concept,
        `object`: Customer,
        update: Boolean
    ) : this(0, cartPresenter, isLoading, concept, `object`, update)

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

    override suspend fun invoke(scope: F_2): Any? {
        // Each branch casts its fields back to the types its constructor stored.
        return when (kind) {
            0 -> {
                val cartPresenter = owner as CartPresenter
                val concept = first as Concept
                val `object` = second as Customer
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
            else -> {
                val context = owner as CoroutineContext
                // Whatever K_2.v returns becomes this block's result.
                K_2.v(context, b_2(first as M_2, null, second as Function1<*, *>, isLoading, update))
            }
        }
    }
}
