package app.client.plugin

/* Left out of the build (README): imports used only by the left-out ProviderFactory kinds (payment-SDK internals), which no served version exposes.
import androidx.lifecycle.ViewModelLazy
import com.garvatro.components.card.CardComponent
import com.garvatro.components.card.operations.PaymentOperationManager
import com.garvatro.components.card.operations.usecase.DetermineSchemeChoiceUiVisibilityUseCase
import com.garvatro.components.cardcvv.CardCvvComponentViewRenderer
import com.garvatro.components.cardcvv.CardCvvInputController
import com.garvatro.components.core.N0_2
import com.garvatro.components.wallet.WalletComponentFactory
*/
/* Left out of the build (README): imports used only by the left-out ProviderFactory kind 6 (Ktor client-logging internals), which no served version exposes.
import com.google.android.gms.internal.measurement.N1_2
*/
import com.zenmefen.home.R
import com.zenmefen.loyalty.LoyaltyActivity
import com.zenmefen.model.PromotionOrderType
import com.zenmefen.utils.helper.SessionStore
import com.ixravel.solosdk.api.models.objects.OrderType
import com.ixravel.solosdk.api.models.objects.PromotionRules
/* Left out of the build (README): imports used only by the left-out ProviderFactory kinds (payment-SDK internals), which no served version exposes.
import config.AppConfig
import config.DefaultConfig
*/
import kotlinx.coroutines.Dispatchers
import kotlin.time.AbstractLongTimeSource
/* Left out of the build (README): imports used only by the left-out ProviderFactory kind 6 (Ktor client-logging internals), which no served version exposes.
import logging.DefaultLogsLoggerProvider
*/
import app.loyalty.ui.LoyaltyTierAdapter
/* Left out of the build (README): imports used only by the left-out ProviderFactory kind 6 (Ktor client-logging internals), which no served version exposes.
import org.slf4j.LoggerFactory
*/
/* Left out of the build (README): imports used only by the left-out ProviderFactory kind 6 (Ktor client-logging internals), which no served version exposes.
import org.slf4j.helpers.NOPLoggerFactory
*/
import app.promotions.adapter.PromotionOrderTypeAdapter
import app.promotions.PromotionRulesAdapter
/* Left out of the build (README): imports used only by the left-out ProviderFactory kind 6 (Ktor client-logging internals), which no served version exposes.
import sinks.BaseLogger
*/
/* Left out of the build (README): imports used only by the left-out ProviderFactory kinds (payment-SDK internals), which no served version exposes.
import styles.CheckoutCallback
import ui.UiLocals
import values.LongValue
*/

/**
 * Each kind selects one branch below. Any kind not listed, including negative values, throws
 * IllegalArgumentException (the ViewModelLazy.a() branch is left out). Kinds 8 and 9, and 19 and 20, build equal values.
 */
class ProviderFactory(val kind: Int) : () -> Any? {

    /**
     * The argument is ignored; this always builds kind 14, which yields 0L.
     */
    constructor(source: AbstractLongTimeSource?) : this(14)

    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                Unit
            }

            /* Left out of the build (README): no project code constructs ProviderFactory with these kinds; they call the accessor methods R8 generated for the payment SDK's own compiled lambdas, which no served version exposes.
            1 -> {
                com.garvatro.components.ui.view.g()
            }
            2 -> {
                com.garvatro.components.ui.view.e()
            }
            3 -> {
                com.garvatro.components.ui.view.b()
            }
            4 -> {
                CardComponent.f()
            }

            5 -> {
                com.garvatro.components.ui.view.field.b()
            }
            */

            /* Left out of the build (README): only app/logging2/LoggerHolder (a whole-file copy nothing reads) constructs kind 6; it copies Ktor client-logging's Logger.ANDROID (LogcatLogger / MessageLengthLimitingLogger) internals, which no served version exposes.
            // Falls back to android.util.Log when slf4j has no real binding
            6 -> {
                val baseLogger = BaseLogger(11)
                // If the Log class cannot be loaded, the plain provider is returned before slf4j
                // is checked.
                val logClass = try {
                    Class.forName("android.util.Log")
                } catch (e: ClassNotFoundException) {
                    return DefaultLogsLoggerProvider(baseLogger)
                }
                // A NOPLoggerFactory means slf4j found no binding; only then does output go
                // through the loaded Log class.
                if (LoggerFactory.getILoggerFactory() !is NOPLoggerFactory) {
                    DefaultLogsLoggerProvider(baseLogger)
                } else {
                    DefaultLogsLoggerProvider(N1_2(logClass, baseLogger))
                }
            }
            */

            /* Left out of the build (README): no project code constructs ProviderFactory with kinds 7-12 (MeasurementExecutor's kind 7 is left out); they read the payment SDK's Compose locals and value holders and call the accessor methods R8 generated for its compiled lambdas, which no served version exposes.
            // Reading the field makes sure its holder class is initialised
            7 -> {
                UiLocals.local
                null
            }

            8 -> {
                LongValue(0L)
            }

            9 -> {
                LongValue(0L)
            }

            10 -> {
                PaymentOperationManager.b()
            }

            11 -> {
                WalletComponentFactory.b()
            }

            12 -> {
                DetermineSchemeChoiceUiVisibilityUseCase.b()
            }
            */

            13 -> {
                // A linked map keeps iteration in insertion order.
                linkedMapOf<Any?, Any?>()
            }

            14 -> {
                0L
            }

            15 -> {
                // Each call yields a new adapter holding an empty rules array.
                val itemsList = emptyArray<PromotionRules>()
                PromotionRulesAdapter().apply {
                    rules = itemsList
                }
            }

            16 -> {
                val itemsList = arrayListOf<PromotionOrderType>()
                PromotionOrderTypeAdapter().apply {
                    items = itemsList
                }
            }

            17 -> {
                // Entries follow a fixed order (delivery, pickup, dine in, elvetro, drive-thru)
                // whatever the order of orderTypes. Only types the session's application lists get
                // an entry.
                val session = SessionStore.getInstance()
                val orderTypes = session.application.attributes.orderTypes
                val orderTypolist = arrayListOf<PromotionOrderType>()
                val delivery = orderTypes.find { it == OrderType.DELIVERY }
                delivery?.let {
                    orderTypolist?.add(
                        PromotionOrderType(
                            session.getTranslations("delivery"),
                            R.drawable.ic_delivery_promo
                        )
                    )
                }
                val pickup = orderTypes.find { it == OrderType.PICKUP }
                pickup?.let {
                    orderTypolist?.add(
                        PromotionOrderType(
                            session.getTranslations("pickup"),
                            R.drawable.ic_pickup_promo
                        )
                    )
                }
                val dine_in = orderTypes.find { it == OrderType.DINE_IN }
                dine_in?.let {
                    orderTypolist?.add(
                        PromotionOrderType(
                            session.getTranslations("dine_in"),
                            R.drawable.ic_dine_in_promo
                        )
                    )
                }
                // Elvetro and drive-thru share one promo icon but use different translation keys.
                val elvetro = orderTypes.find { it == OrderType.ELVETRO }
                elvetro?.let {
                    orderTypolist?.add(
                        PromotionOrderType(
                            session.getTranslations("elvetro_pickup"),
                            R.drawable.ic_drive_thru_promo
                        )
                    )
                }
                val drive_thru = orderTypes.find { it == OrderType.DRIVE_THRU }
                drive_thru?.let {
                    orderTypolist?.add(
                        PromotionOrderType(
                            session.getTranslations("drive_thru"),
                            R.drawable.ic_drive_thru_promo
                        )
                    )
                }
                // Empty when none of the five types is listed. A type repeated in orderTypes still
                // adds one entry, because find stops at the first match.
                orderTypolist
            }

            /* Left out of the build (README): no project code constructs ProviderFactory with this kind; it reads one of the payment SDK's Compose locals (styles.CheckoutCallback), which no served version exposes.
            // Reading the field makes sure its holder class is initialised
            18 -> {
                CheckoutCallback.local
                null
            }
            */

            19 -> {
                val itemsList = arrayListOf<Any?>()
                itemsList
            }
            20 -> {
                val itemsList = arrayListOf<Any?>()
                itemsList
            }
            21 -> {
                // The value is discarded. Only the read of LoyaltyActivity before the adapter is
                // built matters here.
                LoyaltyActivity.DEFAULT_INDEX
                LoyaltyTierAdapter()
            }
            // Initialises the dispatcher holder before handing out the IO dispatcher
            22 -> {
                Dispatchers.Default
                Dispatchers.IO
            }

            /* Left out of the build (README): no project code constructs ProviderFactory with these kinds; they read the payment SDK's Compose locals and call the accessor methods R8 generated for its compiled lambdas (and lifecycle's ViewModelLazy.a), which no served version exposes.
            // Reading the field makes sure its holder class is initialised
            23 -> {
                AppConfig.local
                null
            }
            24 -> {
                DefaultConfig.value
            }

            25 -> {
                com.garvatro.components.card.ui.component.paybutton.g()
            }

            26 -> {
                CardCvvComponentViewRenderer.b()

            }
            27 -> {
                CardCvvInputController.b()
            }
            28 -> {
                N0_2.a()
            }
            else -> {
                ViewModelLazy.a()
            }
            */
            else -> throw IllegalArgumentException("ProviderFactory kind $kind")
        }
    }
}
