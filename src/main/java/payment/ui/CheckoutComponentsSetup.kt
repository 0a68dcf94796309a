/*
 * Sets up the payment form for the checkout screen and then hands control back to the UI thread.
 * It reads the public key, brand colour and language from shared singletons. From those it builds
 * design tokens that style the form's fonts and colours. It packs the activity's payment session
 * id and secret into the configuration, along with callbacks that forward submit and error events
 * back to the activity. The resulting components are stored on the activity before its payment
 * button is shown, so the button never appears without them.
 */
package payment.ui

import com.garvatro.components.core.CheckoutComponentsFactory
import com.garvatro.components.interfaces.Environment
import com.garvatro.components.interfaces.component.CheckoutComponentConfiguration
import com.garvatro.components.interfaces.component.ComponentCallback
import com.garvatro.components.interfaces.localisation.Locale
import com.garvatro.components.interfaces.model.PaymentSessionResponse
import com.garvatro.components.interfaces.uicustomisation.BorderRadius
import com.garvatro.components.interfaces.uicustomisation.designtoken.ColorTokens
import com.garvatro.components.interfaces.uicustomisation.designtoken.DesignTokens
import com.garvatro.components.interfaces.uicustomisation.font.Font
import com.garvatro.components.interfaces.uicustomisation.font.FontFamily
import com.garvatro.components.interfaces.uicustomisation.font.FontName
import com.garvatro.components.interfaces.uicustomisation.font.FontStyle
import com.garvatro.components.interfaces.uicustomisation.font.FontWeight
import com.zenmefen.R
import com.zenmefen.payment.views.CheckoutFlowActivity
import com.zenmefen.utils.helper.DynamicHolder
import com.zenmefen.utils.helper.SessionStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Builds the Checkout components for the activity's payment session, then continues on the main thread.
suspend fun setupCheckoutComponentsSuspend(activity: CheckoutFlowActivity) {

    val integration = SessionStore.getInstance().integration
    // A null integration produces an empty key instead of throwing.
    val pk = integration?.value ?: ""
    // The environment is fixed here and is not taken from the session.
    val environment = Environment.PRODUCTION

    // colorMain must be non-null; the !! throws otherwise.
    val mainColor = SessionStore.getInstance().colorMain!!
    // The stored colour is expected as six hex digits, with an optional '#'. The "FF" prefix makes
    // it a fully opaque ARGB value. For example, "#1A2B3C" becomes "FF1A2B3C", which is 0xFF1A2B3C
    // = 4279905084. A non-hex string throws NumberFormatException.
    val color = ("FF" + mainColor.replace("#", "")).toLong(16)
    val fontId = FontFamily.Custom(
        R.font.ubuntu_regular,
        null,
        null,
        null,
        R.font.ubuntu_light,
        R.font.ubuntu_bold,
    )

    val tokens = ColorTokens(
        colorPrimary = color,
    )

    // Subheadings and buttons share the semi-bold weight, while inputs and labels share the normal
    // weight. All four use the same custom family.
    val subheadingStyle =
        Font(fontId, fontWeight = FontWeight.SemiBold, fontStyle = FontStyle.Normal)
    val inputStyle =
        Font(fontId, fontWeight = FontWeight.Normal, fontStyle = FontStyle.Normal)
    val buttonStyle =
        Font(fontId, fontWeight = FontWeight.SemiBold, fontStyle = FontStyle.Normal)
    val labelStyle =
        Font(fontId, fontWeight = FontWeight.Normal, fontStyle = FontStyle.Normal)

    // Equal form and button radius fix every corner at 16.
    val designTokens = DesignTokens(
        colorTokens = tokens,
        fonts = mapOf(
            FontName.Subheading to subheadingStyle,
            FontName.Input to inputStyle,
            FontName.Button to buttonStyle,
            FontName.Label to labelStyle,
        ),
        borderFormRadius = BorderRadius(16),
        borderButtonRadius = BorderRadius(16)
    )

    // Arabic is chosen only when the shared holder flags it; every other case falls back to
    // English.
    val locale: Locale =
        if (DynamicHolder.getInstance().isArabic) Locale.Ar else Locale.En

    // Missing session id or secret become empty strings. The onSubmit callback calls
    // onPaymentSubmitted on the activity, and onError calls onPaymentFailed. An empty error
    // message is replaced by "Payment Failed".
    val config = CheckoutComponentConfiguration(
        context = activity,
        publicKey = pk,
        environment = environment,
        paymentSession = PaymentSessionResponse(
            id = activity.paymentSessionId ?: "",
            paymentSessionSecret = activity.paymentSessionSecret ?: ""
        ),
        locale = locale,
        uiCustomisation = designTokens,
        componentCallback = ComponentCallback(
            onSubmit = {
                activity.onPaymentSubmitted()
            },
            onError = { _, error ->
                activity.onPaymentFailed(error.message.ifEmpty { "Payment Failed" })
            }
        )
    )
    // The components are assigned on the calling dispatcher, before the switch to Main.
    activity.checkoutComponents = CheckoutComponentsFactory(config = config).create()

    // The button is shown on the main thread, and only after checkoutComponents has been set.
    withContext(Dispatchers.Main) {
        activity.showPaymentButton()
    }
}
