package app.core2

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.os.SystemClock
import com.zenmefen.checkout.CheckoutCallbacks
import android.text.TextUtils
import android.view.WindowManager
/* Left out of the build (README): copies data binding's ViewDataBinding.ObservableReference internals, which no served version exposes.
import androidx.databinding.o_2
*/
/* Left out of the build (README): copies data binding's ViewDataBinding.WeakListener internals, which no served version exposes.
import androidx.databinding.y_2
import androidx.databinding.z_2
*/
import androidx.lifecycle.LifecycleOwner
import navigation.NavigationHelper as FragmentActions
import app.addresspicker.AddressPickerPresenter
import app.addresspicker.AddressPickerView
import com.bumptech.glide.load.Option.CacheKeyUpdater
import com.google.android.gms.tasks.OnCompleteListener
import com.zenmefen.utils.helper.SessionStore2
/* Left out of the build (README): copies GMS measurement's obfuscated value-handler internals (a handler that rejects every value), which no served version exposes.
import app.core.ObjectHandler
*/
import kotlinx.coroutines.CancellableContinuation
import androidx.credentials.exceptions.GetCredentialException
import androidx.credentials.CredentialManagerCallback
import androidx.credentials.GetCredentialResponse
/* Left out of the build (README): copies Tink's EngineFactory.Policy internals, which no served version exposes.
import app.crypto.CipherProvider
import app.crypto.CipherSource
*/
import app.dialog.DialogListeners
/* Left out of the build (README): copies ExoPlayer's VideoFrameReleaseHelper.DisplayHelper internals, which no served version exposes.
import app.display.DisplayReceiver
*/
/* Left out of the build (README): copies GMS measurement's obfuscated value-handler internals (a handler that rejects every value), which no served version exposes.
import app.errors.Failures
*/
import json.GsonProvider
import app.login.IntentListener
import app.menu.data.ComboItemTypeToken
import app.menu.data.IngredientTypeToken
import app.menu.data.MenuItemTypeToken2
import app.menu.data.ModifierGroupTypeToken
import app.menu.data.ModifierItemTypeToken
import app.menu.data.OrderTrackingPresenter as ReorderPresenter
import app.menu.data.OrderTrackingView as ReorderView
import app.solo.ResultCallback
/* Left out of the build (README): copies Play services tasks' completion listener that cancels its pending operation, internals no served version exposes.
import app.operations.OperationHolder
*/
import app.permission.MainPresenter as QrPresenter
import app.loyalty.ui.LoyaltyView as QrView
/* Left out of the build (README): copies ExoPlayer's VideoFrameReleaseHelper.DisplayHelper internals, which no served version exposes.
import app.screen.DisplayProvider
*/
import logging.Logger2 as DebugLog
import com.google.android.gms.tasks.Task
import app.util.GeneralUtils
/* Left out of the build (README): copies GMS measurement's obfuscated value-handler internals (a handler that rejects every value), which no served version exposes.
import app.values.ValueConsumer
*/
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.gson.Gson
import com.zenmefen.account.AccountPresenter
import com.zenmefen.account.LocationView as AccountView
import com.zenmefen.account.account.CardDetailsFragment
import com.zenmefen.auth.views.AuthFragment
import com.zenmefen.checkout.CheckoutActivity
import com.zenmefen.model.HomeResponse
import com.zenmefen.model.auth.CustomerResponse
import com.zenmefen.utils.handler.ErrorHandler
import com.zenmefen.utils.helper.SessionStore
import com.ixravel.solosdk.api.models.objects.combo.ComboItemMain
import com.ixravel.solosdk.api.models.objects.Customer
import com.ixravel.solosdk.api.models.objects.Ingredient
import com.ixravel.solosdk.api.models.objects.MenuItem
import com.ixravel.solosdk.api.models.objects.ModifierGroup
import com.ixravel.solosdk.api.models.objects.ModifierItem
import com.ixravel.solosdk.api.models.objects.QrData
import com.ixravel.solosdk.api.models.objects.Slide
import java.lang.ref.ReferenceQueue
import java.lang.reflect.Type
import java.nio.Buffer
import java.nio.ByteBuffer
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.UUID
import javax.crypto.NoSuchPaddingException
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * One class backs many callback roles. The constructor and type fix what value holds, and each
 * method casts value to the class its role needs, so calling a method meant for another role
 * throws ClassCastException.
 */
class TypedHolder : CredentialManagerCallback<Any, Any>, ResultCallback, CacheKeyUpdater<Any>,
    IntentListener, DialogListeners /* Left out of the build (README): ObjectHandler, OnCompleteListener<Any?>, ValueConsumer */ {
    companion object {
        /** Refreshes the cached id from the uptime clock once every 5903301 calls. */
        @JvmStatic
        fun nextId(): Int {
            // The counter starts at 0, so the first call refreshes. After that a refresh comes
            // only on calls 5903301, 11806602, and so on; calls in between return the cached
            // value.
            if (callCounter % 5903301 == 0) {
                // Uptime in milliseconds is narrowed to Int, so high bits are dropped on long
                // uptimes.
                lastRequestId = SystemClock.elapsedRealtime().toInt()
            }
            callCounter++
            return lastRequestId
        }

        /* Left out of the build (README): copies GMS auth's sign-in account Storage internals, which no served version exposes.
        @JvmStatic
        fun getInstance(context: Context): TypedHolder {
            // Only the application context reaches the shared instance, so it holds no reference
            // to the caller's activity or service.
            val applicationContext = context.applicationContext
            // Locking the class object means concurrent first calls build exactly one instance.
            synchronized(TypedHolder::class.java) {
                var instance = instance

                if (instance == null) {
                    instance = TypedHolder(applicationContext)
                    Companion.instance = instance
                }

                return instance
            }
        }
        */

        @JvmField
        var sessionTag = 0
        @JvmField
        var version = 1
        @JvmField
        var callCounter = 0
        @JvmField
        var lastRequestId = 0
        @JvmField
        var instance: TypedHolder? = null
    }

    /**
     * Holds the object the current role works on; its class depends on type.
     */
    @JvmField
    var value: Any? = null

    /** Selects which of the merged roles this instance plays. */
    @JvmField
    val type: Int

    /* Left out of the build (README): copies data binding's ViewDataBinding.ObservableReference internals, which no served version exposes.
    override fun a(owner: LifecycleOwner) {}
    */

    override fun onDismissed() {}

    override fun onConfirmed() {
        // The checkout map's camera move has finished: the same follow-up move as CheckoutCallbacks kind 0 (its onFinish).
        CheckoutCallbacks(value as CheckoutActivity, 0).refreshCheckout()
    }

    /* Left out of the build (README): copies ExoPlayer's VideoFrameReleaseHelper.DisplayHelper internals, which no served version exposes.
    override fun provideDisplay(receiver: DisplayReceiver) {
        receiver.accept((value as WindowManager).defaultDisplay)
    }
    */

    override fun update(bytes: ByteArray, option: Any, digest: MessageDigest) {
        val l = option as Long
        digest.update(bytes)
        // The buffer is shared by all callers, so the reset-write-read sequence must not
        // interleave.
        synchronized(value as ByteBuffer) {
            ((value as ByteBuffer) as Buffer).position(0)
            // The digest gets the bytes, then the long as 8 big-endian bytes, the ByteBuffer
            // default order.
            digest.update(
                (value as ByteBuffer).putLong(l)
                    .array()
            )
        }
    }

    /* Left out of the build (README): copies GMS measurement's obfuscated value-handler internals (a handler that rejects every value), which no served version exposes.
    override fun handle(item: Any) {
        throw Failures.unexpected(item)
    }
    */

    override fun onIntentResult(intent: Intent) {
        try {
            val launcher = (value as AuthFragment).intentLauncher
            launcher?.launch(intent)
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
        }
    }

    /* Left out of the build (README): copies Play services tasks' completion listener that cancels its pending operation, internals no served version exposes.
    override fun onComplete(task: Task<Any?>) {
        (value as OperationHolder).operation.cancel()
    }
    */

    /* Left out of the build (README): copies GMS measurement's obfuscated value-handler internals (a handler that rejects every value), which no served version exposes.
    override fun consume(item: Any) {
        throw ClassCastException()
    }
    */

    /* Left out of the build (README): copies Tink's EngineFactory.Policy internals, which no served version exposes.
    @Throws(NoSuchAlgorithmException::class, NoSuchPaddingException::class)
    override fun getInstance(algorithm: String): Any {
        return (value as CipherProvider).create(algorithm, null)
    }
    */

    override fun onError(error: Any) {
        when (type) {
            1 -> {
                val credentialError = error as GetCredentialException
                val continuation = value as CancellableContinuation<Any?>
                // A continuation that already finished or was cancelled is left alone rather than
                // resumed twice.
                if (continuation.isActive) {
                    continuation.resumeWith(Result.failure(credentialError))
                }
            }

            5 -> {
                val fragment = value as CardDetailsFragment
                fragment.dismissDialogs()
                DebugLog.log(error)
                if (error is JSONObject) {
                    try {
                        // The server may send "error" as an object or an array; for an array only
                        // the first entry's detail is used.
                        val `object`: Any = error.get("error")
                        var errorMessage = SessionStore.getInstance().getTranslation("sorry_error_payment")
                        if (`object` is JSONObject) {
                            errorMessage = `object`.getString("detail")
                        } else if (`object` is JSONArray) {
                            errorMessage = `object`.getJSONObject(0).getString("detail")
                        }
                        fragment.showMessage(errorMessage)
                    } catch (e: JSONException) {
                        e.printStackTrace()
                        fragment.showMessage(SessionStore.getInstance().getTranslation("sorry_error_payment"))
                    }
                } else {
                    fragment.showMessage(SessionStore.getInstance().getTranslation("sorry_error_payment"))
                }
            }

            7 -> {
                DebugLog.log(error.toString())
                ((value as ReorderPresenter).view as ReorderView).showMessage(
                    ErrorHandler.getErrorMessage(
                        error,
                        "",
                        SessionStore.getInstance().getTranslationOrDefault(
                            "reorder_error",
                            "Some items are no longer available in this order."
                        )
                    )
                )
            }

            8 -> {
                DebugLog.log(error)
                ((value as AddressPickerPresenter).view as AddressPickerView).showError(
                    ErrorHandler.getErrorMessage(error, SessionStore.getInstance().getTranslation("unable_to_save_address"), null)
                )
            }

            18 -> {
                error.toString()
            }

            19 -> {
                val handler = value as (CustomerResponse) -> Unit
                DebugLog.log(error)
                if (error is JSONObject) {
                    try {
                        val `object`: Any = error["error"]
                        var errorMessage: String = SessionStore.getInstance().getTranslation("an_error_occurred")
                        if (`object` is JSONObject) {
                            errorMessage = `object`.getString("detail")
                        } else if (`object` is JSONArray) {
                            errorMessage = `object`.getJSONObject(0).getString("detail")
                        }
                        handler.invoke(CustomerResponse(false, null, errorMessage))
                    } catch (e: JSONException) {
                        e.printStackTrace()
                        val errorMessage = SessionStore.getInstance().getTranslation("verifying_number_error")
                        handler.invoke(CustomerResponse(false, null, errorMessage))
                    }
                } else {
                    val errorMessage = SessionStore.getInstance().getTranslation("verifying_number_error")
                    handler.invoke(CustomerResponse(false, null, errorMessage))
                }
            }

            20 -> {
                // The failure reaches the same callback as success, with the error text as the
                // message.
                val onSettled = value as (HomeResponse) -> Unit
                onSettled.invoke(HomeResponse(false, null, error.toString()))
            }

            else -> {
                DebugLog.log(error)
                ((value as AccountPresenter).view as AccountView).showMessage(
                    ErrorHandler.getErrorMessage(error, SessionStore.getInstance().getTranslation("an_error_occurred"), null)
                )
            }
        }
    }

    override fun onResult(result: Any) {
        val credentialResult = result as GetCredentialResponse
        val continuation = value as CancellableContinuation<Any?>
        if (continuation.isActive) {
            continuation.resumeWith(Result.success(credentialResult))
        }
    }

    override fun onSuccess(response: Any) {
        when (type) {
            5 -> {
                val fragment = value as CardDetailsFragment
                fragment.dismissDialogs()
                FragmentActions.navigateBack(fragment)
            }

            7 -> {
                val presenter = value as ReorderPresenter
                val items = presenter.comboItems
                try {
                    val jSONArray = (response as JSONObject).getJSONArray("included")
                    // The list is cleared before parsing. If validation stops early, it keeps only
                    // the combos added before the stop.
                    items.clear()
                    for (i in 0 until jSONArray.length()) {
                        val jSONObject = jSONArray.getJSONObject(i)
                        val itemType = jSONObject.getString("type")
                        if (itemType.equals("order-item", true)) {
                            val menuItem = GsonProvider.getGson().fromJson<MenuItem>(
                                jSONObject.toString(),
                                MenuItemTypeToken2().type
                            )
                            if (!menuItem.attributes.isActive) {
                                // One inactive menu item rejects the whole reorder; the type 7
                                // error branch reports it and onItemsValidated is skipped.
                                onError("")
                                return
                            }
                        } else if (itemType.equals("modifier-group", true)) {
                            val modifierGroup = GsonProvider.getGson().fromJson<ModifierGroup>(
                                jSONObject.toString(),
                                ModifierGroupTypeToken().type
                            )
                            if (modifierGroup.attributes.enabled == 0) {
                                onError("")
                                return
                            }
                        } else if (itemType.equals("modifier", true)) {
                            val modifierItem = GsonProvider.getGson().fromJson<ModifierItem>(
                                jSONObject.toString(),
                                ModifierItemTypeToken().type
                            )
                            if (modifierItem.attributes.enabled == 0) {
                                onError("")
                                return
                            }
                        } else if (itemType.equals("item-ingredient", true)) {
                            val ingredient = GsonProvider.getGson().fromJson<Ingredient>(
                                jSONObject.toString(),
                                IngredientTypeToken().type
                            )
                            if (ingredient.attributes.enabled == 0) {
                                onError("")
                                return
                            }
                        } else if (itemType.equals("combo", true)) {
                            try {
                                val comboItem: ComboItemMain? = GsonProvider.getGson().fromJson<ComboItemMain>(
                                    jSONObject.toString(),
                                    ComboItemTypeToken().type
                                )
                                items.add(comboItem!!)
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    }

                    presenter.processNextItem()
                } catch (e: JSONException) {
                    e.printStackTrace()
                    onError("")
                }
            }

            8 -> {
                val presenter = value as AddressPickerPresenter
                // The saved lists are loaded again so the updated address shows; showError closes the
                // loading dialog and shows the text in an alert (the picker view's only text message).
                presenter.onSaveResult(true)
                (presenter.view as AddressPickerView).showError(
                    SessionStore.getInstance().getTranslationOrDefault("address_updated", "Address successfully updated")
                )
            }

            18 -> {
                try {
                    val jsonBody = JSONObject(response.toString())
                    val dataObject = jsonBody.getJSONObject("data")
                    val qrJsonObject = dataObject.getJSONObject("qr-data")
                    val qrData = Gson().fromJson(qrJsonObject.toString(), QrData::class.java)
                    ((value as QrPresenter).view as QrView).showQrData(Gson().toJson(qrData))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            19 -> {
                val handler = value as (CustomerResponse) -> Unit
                if (response is JSONObject) {
                    try {
                        val dataObj = response.getJSONObject("data")
                        val attributesObj = dataObj.getJSONObject("attributes")
                        val token = attributesObj.getString("token")
                        // The token is saved before the customer is parsed, so it remains saved
                        // even if a later step throws.
                        SessionStore2.getInstance().setToken(token)

                        val customerModel: Customer = Gson().fromJson(dataObj.toString(), Customer::class.java)
                        val successMessage: String = SessionStore.getInstance().getTranslation("verifying_number_error")
                        handler.invoke(CustomerResponse(true, customerModel, successMessage))
                    } catch (e: JSONException) {
                        e.printStackTrace()
                        val errorMessage = SessionStore.getInstance().getTranslation("verifying_number_error")
                        handler.invoke(CustomerResponse(false, null, errorMessage))
                    }
                } else {
                    val errorMessage = SessionStore.getInstance().getTranslation("verifying_number_error")
                    handler.invoke(CustomerResponse(false, null, errorMessage))
                }
            }

            20 -> {
                val slidersArrayList = ArrayList<Slide>()
                try {
                    val jsonBody = JSONObject(response.toString())
                    val dataArray = jsonBody.getJSONArray("data")
                    val length = dataArray.length()
                    var i = 0
                    while (i < length) {
                        val jsonObject = dataArray.getJSONObject(i)
                        slidersArrayList.add(Slide.parse(jsonObject))
                        i++
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                val onSettled = value as (HomeResponse) -> Unit
                onSettled.invoke(HomeResponse(true, slidersArrayList, ""))
            }

            else -> {
                val c = value as AccountPresenter
                // The saved customer (the re-fetched profile, or the password update's reply) is kept in the
                // session; then the screen's success path (EditProfileFragment: toast, back; ChangePasswordActivity:
                // toast, close) runs.
                if (response is JSONObject) {
                    response.optJSONObject("data")?.let { SessionStore2.getInstance().setCustomer(Gson().fromJson(it.toString(), Customer::class.java)) }
                    (c.view as AccountView).showEmptyState()
                } else {
                    (c.view as AccountView).showMessage(SessionStore.getInstance().getTranslation("saving_profile_error"))
                }
            }
        }
    }

    /* Left out of the build (README): copies GMS auth's sign-in account Storage internals, which no served version exposes.
    @Synchronized
    fun clear() {
        val store = value as SessionStore
        val lock = store.lock
        lock.lock()
        try {
            // apply() commits in memory at once and writes to disk asynchronously.
            store.prefs.edit().clear().apply()
        } finally {
            lock.unlock()
        }
    }
    */

    override fun toString(): String {
        return super.toString()
    }

    constructor(obj: Any?, type: Int) {
        this.type = type
        value = obj
    }

    /* Left out of the build (README): copies GMS auth's sign-in account Storage internals, which no served version exposes.
    constructor(context: Context) {
        // Type 0 acts as the account-store role and also falls into the profile branches of
        // onSuccess and onError.
        type = 0
        val store = SessionStore.getInstance(context)
        value = store
        store.loadAccount()
        val stringValue = store.getValue("defaultGoogleSignInAccount")
        // Stored sign-in options are read only when a default account key exists.
        if (!TextUtils.isEmpty(stringValue)) {
            val optionsJson = store.getValue(SessionStore.key("googleSignInOptions", stringValue))
            if (optionsJson != null) {
                try {
                    GoogleSignInOptions.h(optionsJson)
                } catch (e: JSONException) {
                    // unreadable stored options are ignored
                }
            }
        }
    }
    */

    constructor(type: Int) {
        this.type = type
        when (type) {
            // Type 13 gets its working buffer here; other types keep value null.
            13 -> value = ByteBuffer.allocate(8)
        }
    }

    /* Left out of the build (README): copies data binding's ViewDataBinding.WeakListener internals, which no served version exposes.
    constructor(binding: y_2, localFieldId: Int, referenceQueue: ReferenceQueue<y_2>?) {
        type = 24
        value = z_2(binding, localFieldId, this, referenceQueue)
    }
    */

    constructor(uuid: UUID?, type: Int, bytes: ByteArray?) {
        // The type argument and bytes are ignored; this role is always type 17.
        this.type = 17
        value = uuid
    }
}
