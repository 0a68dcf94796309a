package app.paybutton
/* Left out of the build (README): copies Navigation's RouteSerializer argument builder (mode 0) and Play Services Wallet's PayButton creation (mode 1) internals, which no served version exposes; no project code constructs this class.

import android.content.Context
import android.content.res.Resources
import android.content.res.TypedArray
import android.os.IBinder
import android.os.IInterface
import android.os.RemoteException
import android.text.TextUtils
import android.util.Log
import android.util.TypedValue
import android.view.View
import androidx.navigation.NavArgumentBuilder
import availability.ApiAvailabilityChecker
import checks.Checks
import com.google.android.gms.wallet.R
import com.google.android.gms.wallet.button.ButtonOptions
import dynamite.DynamiteException
import dynamite.DynamiteLoader
import kotlinx.serialization.KSerializer
import app.ui.lambdas2.ButtonThemeValue
import app.ui.lambdas2.ButtonTypeValue
import payview.PayButtonCreatorStub
import payview.PayButtonView
import wrapper.ViewWrapper

// mode 0 fills in a navigation argument, mode 1 builds a pay button view for a context
class PayButtonLambda private constructor(val mode: Int, val source: Any?, val index: Int, val options: Any?, val paymentMethods: String?) : Function1<Any?, Any?>
{

        /**
         * Mode 0 keeps the serializer in source, the element index in index, the map in options
         * and startDestId in paymentMethods, so the non-null startDestId is what the later !!
         * reads.
         */
        constructor(serializer: KSerializer<*>, route: Int, jsObject: Map<*, *>, startDestId: String) : this(0, serializer, route, jsObject, startDestId)
        /**
         * Mode 1 crosses the order: cornerRadius goes to index and the button type to options, so
         * invoke must read them from those fields.
         */
        constructor(theme: ButtonThemeValue, type: ButtonTypeValue, cornerRadius: Int, allowedPaymentMethods: String?) : this(1, theme, cornerRadius, type, allowedPaymentMethods)

        override fun invoke(p1: Any?): Any?
        {
            when (mode)
            {
                0 ->
                {
                    val params = p1 as NavArgumentBuilder
                    val navArgument = params.a
                    val descriptor = (source as KSerializer<*>).descriptor
                    val elementDescriptor = descriptor.h(index)
                    val elementClarification =
                            elementDescriptor.b()
                    val value = options as Map<*, *>
                    // An element with no matching nav type is a hard failure; the message names
                    // the element, the owning serializer and the supplied map.
                    val type = NavTypes.navTypeFor(elementDescriptor, value)
                            ?: throw IllegalArgumentException(NavTypes.unknownTypeMessage(paymentMethods!!, elementDescriptor.i(), (source as KSerializer<*>).descriptor.i(), value.toString()))
                    navArgument.type = type
                    navArgument.isNullable = elementClarification
                    // The default flag is only ever set here, never cleared, so an argument built
                    // with it stays marked.
                    if ((source as KSerializer<*>).descriptor.j(index))
                    {
                        navArgument.defaultValuePresent = true
                    }
                    return Unit
                }

                else ->
                {

                    val params = p1 as Context
                    val payButton = PayButtonView(params, null, 0)
                    val builder = ButtonOptions.newBuilder()
                    // A null attribute set means only theme and style defaults are read; an unset
                    // theme falls back to 1.
                    val attributes: TypedArray = params.obtainStyledAttributes(null, R.styleable.PayButtonAttributes)
                    val themeAttribute: Int = attributes.getInt(R.styleable.PayButtonAttributes_buttonTheme, 1)
                    // The fallback radius is 100dp in pixels from the system metrics, e.g. 200 px
                    // at density 2.0.
                    val defaultCornerRadius: Int = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 100f, Resources.getSystem().displayMetrics).toInt()
                    val dimensionPixelSize: Int = attributes.getDimensionPixelSize(R.styleable.PayButtonAttributes_cornerRadius, defaultCornerRadius)
                    val buttonOptions = builder.options as ButtonOptions
                    buttonOptions.buttonTheme = themeAttribute
                    buttonOptions.cornerRadius = dimensionPixelSize
                    // cornerRadiusSet records that a radius was supplied rather than defaulted; a
                    // default alone leaves it unset.
                    if (attributes.hasValue(R.styleable.PayButtonAttributes_cornerRadius))
                    {
                        buttonOptions.cornerRadiusSet = true
                    }
                    // The TypedArray must not be read after recycle, so every attribute is taken
                    // before this line.
                    attributes.recycle()
                    buttonOptions.buttonType = 1
                    if (payButton.isInEditMode)
                    {
                        payButton.showFallbackButton(buttonOptions)
                    }
                    val theme = source as ButtonThemeValue
                    val type = options as ButtonTypeValue
                    // Caller values are staged in a second options object and merged onto
                    // buttonOptions; a type or theme of 0 keeps the styled value.
                    val requestedOptions = ButtonOptions.newBuilder().options as ButtonOptions
                    val buttonTheme = theme.getValue()
                    requestedOptions.buttonTheme = buttonTheme
                    val buttonType = type.getValue()
                    requestedOptions.buttonType = buttonType
                    requestedOptions.cornerRadius = index
                    requestedOptions.cornerRadiusSet = true
                    requestedOptions.allowedPaymentMethods = paymentMethods
                    val allowedPaymentMethods = paymentMethods
                    if (buttonType != 0)
                    {
                        buttonOptions.buttonType = buttonType
                    }
                    val buttonTheme2 = requestedOptions.buttonTheme
                    if (buttonTheme2 != 0)
                    {
                        buttonOptions.buttonTheme = buttonTheme2
                    }
                    // cornerRadiusSet is set true just above, so this branch always runs and the
                    // cornerRadius argument always replaces the styled radius.
                    if (requestedOptions.cornerRadiusSet)
                    {
                        buttonOptions.cornerRadius = requestedOptions.cornerRadius
                        buttonOptions.cornerRadiusSet = true
                    }
                    // The payment methods are copied even when null, overwriting any earlier
                    // value.
                    buttonOptions.allowedPaymentMethods = allowedPaymentMethods
                    if (!payButton.isInEditMode)
                    {
                        // Clears any earlier child so the button never holds two button views.
                        payButton.removeAllViews()
                        // A non-zero result means services cannot serve this version code; the
                        // fallback button is shown instead of loading the module.
                        if (ApiAvailabilityChecker.instance.checkAvailability(payButton.getContext(), 232100000) != 0)
                        {
                            payButton.showFallbackButton(buttonOptions)
                            Log.e("PayButton", "Failed to create latest buttonView: Google Play Services version is outdated.")
                        }
                        else if (TextUtils.isEmpty(buttonOptions.allowedPaymentMethods))
                        {
                            // Empty or null payment methods leave the button with no child and no
                            // fallback.
                            Log.e("PayButton", "Failed to create buttonView: allowedPaymentMethods cannot be empty.")
                        }
                        else
                        {
                            val context = payButton.getContext()
                            Checks.checkNotNull(context)
                            // A load failure escapes invoke as an unchecked exception, while
                            // failures after loading are only logged.
                            val dynamiteModule = try
                            {
                                DynamiteLoader.load(context, DynamiteLoader.defaultStrategy, "com.google.android.gms.wallet_dynamite")
                            }
                            catch (e: DynamiteException)
                            {
                                throw IllegalStateException(e)
                            }
                            var view: View? = null
                            try
                            {
                                val binder: IBinder? = dynamiteModule.instantiate("com.google.android.gms.wallet.dynamite.PayButtonCreatorChimeraImpl")
                                val payButtonCreatorStub = if (binder == null)
                                {
                                    null
                                }
                                else
                                {
                                    val queryLocalInterface: IInterface? = binder.queryLocalInterface("com.google.android.gms.wallet.button.IPayButtonCreator")
                                    // A local interface from the same process is used directly;
                                    // otherwise the raw binder is wrapped with the interface
                                    // descriptor.
                                    if (queryLocalInterface is PayButtonCreatorStub) queryLocalInterface else PayButtonCreatorStub(binder, "com.google.android.gms.wallet.button.IPayButtonCreator", 2)
                                }
                                if (payButtonCreatorStub != null)
                                {
                                    // The module's context goes first and the caller's context
                                    // second.
                                    val contexts = arrayOf(dynamiteModule.moduleContext, context)
                                    val wrappedView = payButtonCreatorStub.newPayButton(ViewWrapper(contexts), buttonOptions)
                                    view = ViewWrapper.unwrap(wrappedView) as View?
                                }
                                else
                                {
                                    Log.e("PayButtonProxy", "Failed to get the actual PayButtonCreatorChimeraImpl.")
                                }
                            }
                            catch (e: RemoteException)
                            {
                                Log.e("PayButtonProxy", "Failed to create PayButton using dynamite package", e)
                            }
                            catch (e2: DynamiteException)
                            {
                                Log.e("PayButtonProxy", "Failed to create PayButton using dynamite package", e2)
                            }
                            // Assigned even when null, so a stale view from an earlier build is
                            // dropped.
                            payButton.buttonView = view
                            if (view == null)
                            {
                                Log.e("PayButton", "Failed to create buttonView")
                            }
                            else
                            {
                                payButton.addView(view)
                                // The container itself handles clicks on the created view.
                                payButton.buttonView!!.setOnClickListener(payButton)
                            }
                        }
                    }
                    else
                    {
                        payButton.showFallbackButton(buttonOptions)
                    }
                    // The container is returned in every branch, even when no child could be
                    // added.
                    return payButton
                }
            }
        }

}
*/
