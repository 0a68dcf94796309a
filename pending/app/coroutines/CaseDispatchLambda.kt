package app.coroutines

/* Left out of the build (README): imports of the library-internal copies left out below.
import com.garvatro.address.ui.edit.`ComposableSingletons$AddressEditScreenKt`
import com.garvatro.components.rememberme.webview.BottomSheetWebViewContentViewKt
import com.garvatro.components.rememberme.webview.BottomSheetWebViewImpl
import com.garvatro.components.ui.model.CountryPickerType
*/
import com.zenmefen.payment.views.MoyasarActivity
import com.zenmefen.utils.helper.DynamicHolder as SessionHelper
import com.ixravel.solosdk.api.models.objects.MenuItem
import kotlin.jvm.functions.Function1
import kotlinx.serialization.KSerializer
import actions.Trigger
import errors.Errors
import geometry.IntPair
import androidx.compose.ui.input.pointer.PointerEvent
/* Left out of the build (README): imports of the library-internal copies left out below.
import layout.LayoutScope
*/
import okhttp3.OkHttpClient.Builder as ClientOptions
import okhttp3.OkHttpClient
/* Left out of the build (README): imports of the library-internal copies left out below.
import semantics.BindingHelper
import semantics.Keys
import semantics.Modes
import semantics.RequestContext
*/
import kotlinx.serialization.builtins.ListSerializer as ElementListSerializer

class CaseDispatchLambda(
    private val caseId: Int,
) : Function1<Any?, Any?>
{
    /**
     * caseId picks the branch. p1 must have the type that branch casts to, otherwise
     * ClassCastException is thrown.
     */
    override fun invoke(p1: Any?): Any? {
        val fallbackMatch = false
when (caseId) {
            0 -> {
                (p1 as Trigger).fire()
            }

/* Left out of the build (README): copies Compose UI's layout placement-scope lambdas internals, which no served version exposes.
            1 -> {
                val scope = p1 as LayoutScope
            }
*/

            2 -> {
                (p1 as Long)
            }

/* Left out of the build (README): copies Compose UI's semantics property-binding lambda internals, which no served version exposes.
            4 -> {
                val request = p1 as RequestContext
                val mode = Modes.defaultMode
                val properties = BindingHelper.properties
                val key = Keys.key
                val property = BindingHelper.properties[1]
                key.set(request, mode)
            }
*/

            5 -> {
                val intValue = p1 as Int
                return AnimationCallbacks(intValue)
            }

            7 -> {
                val event = p1 as PointerEvent
                return true
            }

            8 -> {
                (p1 as Long)
            }

            // fallbackMatch is always false, so this returns false only for events whose type is
            // Release (type 2).
            9 -> return !((p1 as PointerEvent).type == androidx.compose.ui.input.pointer.PointerEventType.Release || fallbackMatch)
            11 -> {
                // Throws NullPointerException when p1 is null, and the value is otherwise
                // discarded.
                p1!!
            }

            12 -> {
                val list = p1 as List<*>
                // Only the first element serializer is used, and an empty list throws
                // NoSuchElementException.
                return ElementListSerializer(list.first() as KSerializer<*>)
            }

/* Left out of the build (README): copies Compose UI's layout placement-scope lambdas internals, which no served version exposes.
            13, 14, 15, 16, 21, 28 -> {
                val scope = p1 as LayoutScope
            }
*/

            // These cases never return: p1 is always turned into an exception and thrown.
            17, 18, 19, 20 -> throw Errors.toException(p1)
/* Left out of the build (README): copies the payment components SDK's (com.garvatro) compiled lambda bodies (synthetic static methods of its address screen and web-view sheet), which its sources in this project do not have; no project code builds these cases.
            22 -> return `ComposableSingletons$AddressEditScreenKt`.e(p1 as CountryPickerType)
            23 -> return BottomSheetWebViewContentViewKt.g(p1 as BottomSheetWebViewImpl)
*/
            24 -> {
                val item = p1 as MenuItem
                val requestCode = MoyasarActivity.requestCode
                // The name is looked up in the language held by the SessionHelper instance.
                val name = item.getName(SessionHelper.getInstance().languageCode)
                return name
            }

            25 -> {
                val options = p1 as ClientOptions
                // Redirects of both kinds are turned off while retry on failure is turned on.
                options.followRedirects(false)
                options.followSslRedirects(false)
                options.retryOnConnectionFailure(true)
            }

            26 -> {
                p1 as OkHttpClient
            }

            27 -> {
                p1 as Int
                return null
            }

            else -> {
                val list = p1 as List<*>
                // Needs at least two numeric elements, and extra ones are ignored. [3, 4.9] gives
                // IntPair(3, 4), as toInt truncates.
                return IntPair((list[0] as Number).toInt(), (list[1] as Number).toInt())
            }
        }
        // Branches that do not return yield Unit.
        return Unit
    }
}
