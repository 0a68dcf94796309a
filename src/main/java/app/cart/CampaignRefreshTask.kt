package app.cart

/* Left out of the build (README): copies Room's InvalidationTracker refresh internals, which no served version exposes.
import M.s0_2
import androidx.room.M_2
*/
import com.ixravel.solosdk.api.models.objects.Campaign
import com.ixravel.solosdk.api.models.objects.MenuItem
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Suspend block with two forms, picked by [kind]:
 * 0 hands an [OrderSubmitter] for a campaign to the cart presenter's cache helper,
 * 1 runs a block for the given table names on a Room database's connection manager.
 */
class CampaignRefreshTask private constructor(
    private val kind: Int,
    private val target: Any,
    private val argument: Any,
    private val flag: Boolean
) : suspend (CoroutineScope) -> Unit {

    /**
     * Form 0: the cart presenter, campaign and loading flag are held as target, argument and flag.
     */
    constructor(cartPresenter: CartPresenter, campaign: Campaign, showLoading: Boolean) :
        this(0, cartPresenter, campaign, showLoading)

    /** Form 0 in the compiled suspend-lambda form the cart presenter launches (the continuation is not kept). */
    constructor(
        cartPresenter: CartPresenter,
        campaign: Campaign,
        showLoading: Boolean,
        @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
    ) : this(cartPresenter, campaign, showLoading)

    /* Left out of the build (README): copies Room's InvalidationTracker refresh internals, which no served version exposes.
    /**
     * The flag comes before the table names here but is stored last, so the table names land in
     * argument.
     */
    constructor(database: M_2, flag: Boolean, tableNames: Array<String>) :
        this(1, database, tableNames, flag)
    */

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        // Only the two secondary constructors set kind, so it is always 0 or 1.
        when (kind) {
            0 -> {
                val cartPresenter = target as CartPresenter
                val campaign = argument as Campaign
                cartPresenter.cacheHelper.loadCartMenuItems(
                    OrderSubmitter(
                        cartPresenter,
                        campaign,
                        flag
                    ) as (List<MenuItem>) -> Unit
                )
            }
            /* Left out of the build (README): copies Room's InvalidationTracker refresh internals, which no served version exposes.
            else -> {
                // Each cast relies on the constructor that chose this kind.
                val database = target as M_2
                val connectionManager = database.connectionManager
                val tableNames = argument as Array<String>
                connectionManager.f.o(false, s0_2(database, flag, tableNames, null, 1))
            }
            */
            else -> throw IllegalStateException("kind " + kind)
        }
    }
}
