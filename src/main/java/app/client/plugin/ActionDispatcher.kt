package app.client.plugin

import addresses.AddAddressCallback as AddressDetailsListener
import com.google.crypto.tink.aead.AesGcmKey
import com.google.crypto.tink.aead.AesGcmParameters
import com.google.crypto.tink.aead.AesGcmParameters.Variant as AesGcmVariant
import android.app.Dialog
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.location.Address
import android.security.keystore.KeyGenParameterSpec
import android.util.SparseArray
import android.view.View
import androidx.core.view.SoftwareKeyboardControllerCompat
import com.zenmefen.utils.helper.SessionStore2
import androidx.room.MultiKindSuspendLambda
import androidx.viewpager2.widget.ViewPager2
import app.api.SoloApi as ApiClient
import io.ktor.util.AttributeKey
import io.reactivex.ObservableEmitter
/* Left out of the build (README): imports of the library copies left out below.
import audio.AudioFormat
import audio.AudioProcessor
import audio.SilenceSkippingProcessor
import audio.SonicProcessor
*/
import app.ui.components.ScreenContract
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream
import com.google.crypto.tink.util.Bytes
/* Left out of the build (README): imports of the library copies left out below.
import cache.CacheThreadFactory
import cache.EngineResource
import cache.KeyFactory
import cache.Resource
import cache.ResourceListener
import cache.ResourceReference
*/
import callbacks.PresenterCallback
import app.cart.CartPresenter
import com.bumptech.glide.load.ImageHeaderParser
import com.bumptech.glide.load.data.InputStreamRewinder
import com.telverix.hydra.android.sdk.HydraConfig
import com.google.android.libraries.places.api.model.Place
import hydra.UserProfileProvider
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.zenmefen.account.ProviderAuthorizationCallback
import com.zenmefen.addresses.views.AddressesActivity
import com.zenmefen.checkout.CheckoutListener
import com.zenmefen.elvetro.CarUpdateCallback as CarRequestCallback
import com.zenmefen.elvetro.ElvetroView
import com.zenmefen.elvetro.CustomerCarCallback
import com.zenmefen.elvetro.VehicleAttributesCallback
import com.zenmefen.elvetro.curbsidenew.ElvetroNewActivity
import com.zenmefen.model.CouponResult
import com.zenmefen.mukafaa_otp.MukafaaOTPActivity
import com.zenmefen.upsell.CampaignOrderCallback as UpsellOrderCallback
import com.zenmefen.upsell.UpsellView
import com.zenmefen.utils.handler.ErrorHandler
import com.zenmefen.utils.helper.AppHelper
import com.zenmefen.utils.helper.CustomerManager
import com.zenmefen.utils.helper.SessionStore
import com.ixravel.solosdk.api.models.objects.Customer
import com.ixravel.solosdk.api.models.objects.MenuItem
import com.ixravel.solosdk.api.models.objects.ModifierItem
import com.ixravel.solosdk.api.models.objects.OrderType
import com.ixravel.solosdk.api.models.requestbodies.AuthorizeProviderBody
import com.ixravel.solosdk.api.models.requestbodies.CreateCustomerAddressBody
import androidx.media3.extractor.ExtractorOutput
import androidx.security.crypto.MasterKey
import androidx.media3.extractor.SeekMap
import androidx.media3.extractor.TrackOutput
import device.DeviceInfo
import com.google.firebase.encoders.ObjectEncoderContext
import com.google.firebase.encoders.EncodingException
import com.google.firebase.encoders.ObjectEncoder
/* Left out of the build (README): imports of the library copies left out below.
import engine.JobFactory
*/
import events.TrackedEvent
import flags.CartFlags
/* Left out of the build (README): imports of the library copies left out below.
import fonts.ResolvedFont
*/
import app.core.CartDialogTask as SilentCallback
import com.bumptech.glide.load.ImageHeaderParserUtils
/* Left out of the build (README): imports of the library copies left out below.
import http.ClientScope
*/
/* Left out of the build (README): import used only by the left-out kind 26 constructor below.
import hydra.EventSender
*/
/* Left out of the build (README): imports of the library copies left out below.
import indicator.OnPageChangeListenerHelper
import indicator.Pager
import indicator.ViewPager2Attacher
*/
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.Serializable
import java.lang.ref.ReferenceQueue
import java.nio.ByteBuffer
import java.security.GeneralSecurityException
import java.security.KeyStore
import java.security.ProviderException
import java.util.Arrays
import java.util.Collections
import java.util.Locale
import java.util.UUID
import java.util.concurrent.ConcurrentMap
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicReference
import javax.crypto.KeyGenerator
import json.GsonProvider
/* Left out of the build (README): imports of the library copies left out below.
import keyboard.InputMethodManagerLoader
import keys.Key
*/
import kotlin.reflect.KClass
import kotlin.reflect.KType
import kotlin.reflect.typeOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
/* Left out of the build (README): imports of the library copies left out below.
import logging.Logger
*/
import auth.LoginView
import com.google.crypto.tink.mac.AesCmacKey
import com.google.crypto.tink.mac.AesCmacParameters
import com.google.crypto.tink.mac.AesCmacParameters.Variant as AesCmacVariant
/* Left out of the build (README): imports of the library copies left out below.
import monitoring.MonitoringAnnotations
*/
import app.solo.RequestHeaders
import app.solo.SoloSession as ResponseHandler
import app.solo.ResultCallback
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
/* Left out of the build (README): imports of the library copies left out below.
import paging.PageChangeCallbackAdapter
import plugins.ClientPlugin
*/
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool
import app.addresspicker.AddressPickerPresenter as AddressPresenter
import app.menu.util.OrderItemUtils
/* Left out of the build (README): imports of the library copies left out below.
import primitives.PrimaryEntry
import app.keyset.PrimitiveEntry
import protobuf.ProtobufEncoderContext
*/
import logging.Logger2 as ErrorReporter
import com.google.android.datatransport.Priority
import com.google.crypto.tink.util.SecretBytes
import androidx.security.crypto.MasterKey.KeyScheme
import androidx.security.crypto.MasterKeys
import app.api2.CurbsideService
import app.api2.ProviderService
import app.api2.OrderService
import app.network.DispatchingCallback as SignInPresenter
/* Left out of the build (README): imports of the library copies left out below.
import snapshot.MainThread
import snapshot.SnapshotThreads
import snapshot.ThreadMap
import state.ValueState
*/
import androidx.media3.extractor.text.SubtitleParser.Factory as SubtitleParserFactory
/* Left out of the build (README): imports of the library copies left out below.
import subtitles.SubtitleTrackOutput
import tasks.QueueCleanupRunnable
*/
import eventreport.Logger2 as TrackingLogger
import eventreport.ReportUtils as TrackingPrefs
import translations.TranslationUtils
import com.google.android.datatransport.runtime.TransportContext
import io.ktor.util.reflect.TypeInfo
import app.analytics2.UserAttribute as UpdateType
import usersync.UserUpdateTask
import com.bumptech.glide.util.Preconditions
import java.io.InputStream as SourceInputStream
import app.util2.AppUtils

/**
 * Several small handlers share these three slots; [kind] selects which behaviour applies.
 */
class ActionDispatcher : AddressDetailsListener, ResultCallback {
    /**
     * What these slots hold depends on the constructor that ran. Each method casts them to the
     * types its constructor stored, so calling a method meant for another kind fails with
     * ClassCastException.
     */
    @JvmField var first: Any? = null
    @JvmField var second: Any? = null
    @JvmField var third: Any? = null
    /**
     * Fixed at construction. onSuccess and onError treat 16 as sign-in and every other kind as the
     * result or coupon case.
     */
    val kind: Int

    constructor(kind: Int, third: Any?, first: Any?, second: Any?, flag: Boolean) {
        this.kind = kind
        this.third = third
        this.first = first
        this.second = second
    }

    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
    }

    constructor(p1: Any?, p2: Any?, p3: Any?, kind: Int) {
        this.kind = kind
        this.first = p1
        this.second = p2
        this.third = p3
    }

    /* Left out of the build (README): unreached case; its names (EventSender) match no project or served class.
    /**
     * Kind 26. buildUserPayload reads third as the messaging object.
     */
    constructor(
        context: Context,
        config: HydraConfig,
        checkoutListener: CheckoutListener,
        sender: EventSender,
        messaging: UserProfileProvider
    ) {
        kind = 26
        first = context
        second = sender
        third = messaging
    }
    */

    /**
     * Kind 28. The activity's presenter is set before the slots are filled, and a null json leaves
     * third null.
     */
    constructor(activity: MukafaaOTPActivity, authorizationCode: String, json: String?) {
        kind = 28
        first = activity
        activity.presenter = this
        second = authorizationCode
        third = if (json != null) {
            GsonProvider.getGson().fromJson(json, JsonObject::class.java)
        } else {
            null
        }
    }

    /* Left out of the build (README): copies Compose runtime's SnapshotThreadLocal (kind 29) and Glide's ActiveResources reference queue (other kinds) internals, which no served version exposes.
    /**
     * Kind 29 sets up per-thread values: an AtomicReference to the current ThreadMap, and a lock
     * object in second. Every other kind sets up a reference table: a map of live references, a
     * ReferenceQueue, and a single-thread executor that runs QueueCleanupRunnable over this
     * instance.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            29 -> {
                first = AtomicReference<Any?>(SnapshotThreads.emptyThreadMap)
                second = Any()
            }
            else -> {
                val executor = Executors.newSingleThreadExecutor(CacheThreadFactory())
                first = HashMap<Any?, Any?>()
                second = ReferenceQueue<Any?>()
                executor.execute(QueueCleanupRunnable(this, 2))
            }
        }
    }
    */

    constructor(view: ScreenContract) {
        kind = 22
        val elvetroView: ScreenContract = view as ElvetroView
        first = elvetroView
        elvetroView.setPresenter(this)
    }

    /* Left out of the build (README): copies media3's SubtitleTranscodingExtractorOutput (kind 18) internals, which no served version exposes.
    /**
     * Kind 18. The SparseArray caches one subtitle wrapper per track id.
     */
    constructor(output: ExtractorOutput, parserFactory: SubtitleParserFactory) {
        kind = 18
        first = output
        second = parserFactory
        third = SparseArray<Any>()
    }
    */

    /**
     * Kind 23. Second holds the upsell items, and applyUpsell later stores the cart items in
     * third.
     */
    constructor(view: UpsellView) {
        kind = 23
        second = ArrayList<Any>()
        third = ArrayList<Any>()
        ArrayList<Any>()
        first = view
        view.setPresenter(this)
    }

    /* Left out of the build (README): copies Ktor's ClientPluginImpl (kind 0) internals, which no served version exposes.
    /**
     * Kind 0. The AttributeKey in third identifies the plugin, and prepare and install read first
     * and second as the config factory and the install body.
     */
    constructor(name: String, createConfiguration: () -> Any?, body: (Any?) -> Unit) {
        kind = 0
        first = createConfiguration
        second = body
        val pluginClass: KClass<*> = PluginInstance::class
        var pluginType: KType? = null
        try {
            pluginType = typeOf<PluginInstance>()
        } catch (e: Throwable) {
            // the type is optional; the class alone still identifies the key
        }
        third = AttributeKey<PluginInstance>(name, TypeInfo(pluginClass, pluginType))
    }
    */

    /* Left out of the build (README): copies Compose's text-input SoftwareKeyboardController (kind 24) internals, which no served version exposes.
    /**
     * Kind 24. LazyThreadSafetyMode.NONE does no locking, so this lazy must only be read from one
     * thread.
     */
    constructor(view: View) {
        kind = 24
        first = view
        second = lazy(LazyThreadSafetyMode.NONE, InputMethodManagerLoader(this, 6) as () -> Any?)
        third = SoftwareKeyboardControllerCompat(view)
    }
    */

    /* Left out of the build (README): copies media3's DefaultAudioProcessorChain (kind 20) internals, which no served version exposes.
    /**
     * Kind 20. The chain keeps the caller's processors in order, then the silence skipper, then
     * sonic last. For example, 3 processors give a chain of 5, with the skipper at index 3 and
     * sonic at 4.
     */
    constructor(processors: Array<AudioProcessor>) {
        kind = 20
        val silenceSkippingProcessor = SilenceSkippingProcessor()
        val sonicProcessor = SonicProcessor()
        // A speed and pitch of 1.0 leave the audio unchanged until they are adjusted.
        sonicProcessor.speed = 1.0f
        sonicProcessor.pitch = 1.0f
        val notSet = AudioFormat.NOT_SET
        sonicProcessor.pendingInputFormat = notSet
        sonicProcessor.pendingOutputFormat = notSet
        sonicProcessor.inputFormat = notSet
        sonicProcessor.outputFormat = notSet
        val emptyBuffer = AudioProcessor.EMPTY_BUFFER
        sonicProcessor.buffer = emptyBuffer
        sonicProcessor.shortBuffer = emptyBuffer.asShortBuffer()
        sonicProcessor.outputBuffer = emptyBuffer
        sonicProcessor.pendingOutputSampleRate = -1
        val chain = arrayOfNulls<AudioProcessor>(processors.size + 2)
        first = chain
        System.arraycopy(processors, 0, chain, 0, processors.size)
        second = silenceSkippingProcessor
        third = sonicProcessor
        chain[processors.size] = silenceSkippingProcessor
        chain[processors.size + 1] = sonicProcessor
    }
    */

    /* Left out of the build (README): copies Glide's InputStreamImageReader (kind 14) internals, which no served version exposes.
    /**
     * Kind 14. Pool and parsers are checked for null before anything is stored.
     */
    constructor(source: SourceInputStream, parsers: ArrayList<*>, arrayPool: ArrayPool) {
        kind = 14
        Preconditions.checkNotNull(arrayPool, "Argument must not be null")
        second = arrayPool
        Preconditions.checkNotNull(parsers, "Argument must not be null")
        third = parsers
        first = InputStreamRewinder(source, arrayPool)
    }
    */

    /* Left out of the build (README): copies Compose's font resolution TypefaceResult (kind 27) internals, which no served version exposes.
    /**
     * Kind 27. Third snapshots font.value now, and isBlocked later compares against this snapshot
     * by identity.
     */
    constructor(font: ResolvedFont, parent: ActionDispatcher?) {
        kind = 27
        first = font
        second = parent
        third = font.value
    }
    */

    /* Left out of the build (README): copies security-crypto's MasterKey.Builder (kind 4) internals, which no served version exposes.
    /**
     * Kind 4. The alias stored in first names the keystore entry that buildKey creates or reuses.
     */
    constructor(context: Context) {
        kind = 4
        context.applicationContext
        first = "_androidx_security_master_key_"
    }
    */

    /* Left out of the build (README): copies dotsindicator's ViewPager2Attacher pager (kind 17) internals, which no served version exposes.
    constructor(attacher: ViewPager2Attacher, viewPager: ViewPager2) {
        kind = 17
        second = attacher
        third = viewPager
    }
    */

    /* Left out of the build (README): copies Tink's PrimitiveSet (kind 8) internals, which no served version exposes.
    constructor(
        primitives: ConcurrentMap<*, *>,
        primary: PrimaryEntry?,
        annotations: MonitoringAnnotations?,
        primitiveClass: Class<*>
    ) {
        kind = 8
        first = primitives
        second = primary
        third = annotations
    }
    */

    /* Left out of the build (README): copies Glide's Engine/ActiveResources (kind 7) internals, which no served version exposes.
    constructor(listener: ResourceListener, jobFactory: JobFactory, keyFactory: KeyFactory) {
        kind = 7
        third = listener
        second = jobFactory
        first = keyFactory
    }
    */

    /**
     * Kind 19. onSuccess reads first as the ObservableEmitter, and onError reads third as the presenter
     * and second as the coupon callback.
     */
    constructor(result: ObservableEmitter<Any>, presenter: CartPresenter, callback: (CouponResult) -> Unit) {
        kind = 19
        first = result
        third = presenter
        second = callback
    }

    companion object {
        /** Puts the args, formatted with format, under key as a number (prices go out with two decimals). */
        @JvmStatic fun putFormatted(locale: Locale, format: String, args: Array<Any>, json: JsonObject, key: String) {
            json.addProperty(key, String.format(locale, format, *args).toDouble())
        }

        @JvmStatic
        fun mapToJsonObject(map: Map<*, *>?): JSONObject {
            return try {
                val gson = Gson()
                val jsonElement: JsonElement? = if (map != null) {
                    gson.toJsonTree(map).asJsonObject
                } else {
                    null
                }
                val jsonString: String = jsonElement?.toString() ?: "{}"
                JSONObject(jsonString)
            } catch (e: Exception) {
                JSONObject()
            }
        }

        @JvmStatic
        fun saveUserInfo(cuid: String, firstName: String?, lastName: String?, email: String?, phone: String?) {
            TrackingPrefs.saveString("CUID", cuid)
            if (firstName != null) {
                TrackingPrefs.saveString("FIRST_NAME", firstName)
            }
            if (lastName != null) {
                TrackingPrefs.saveString("LAST_NAME", lastName)
            }
            if (email != null) {
                TrackingPrefs.saveString("EMAIL", email)
            }
            if (phone != null) {
                TrackingPrefs.saveString("PHONE", phone)
            }
        }

        @JvmStatic
        fun createEvent(
            dispatcher: ActionDispatcher,
            name: String,
            type: String,
            source: String,
            attributes: JSONObject
        ): TrackedEvent {
            val cuid = TrackingPrefs.encryptedSharedPrefs.getString("CUID", "") ?: ""
            // Every event gets a fresh random id, and the CUID is read when the event is created.
            val eventId = UUID.randomUUID().toString()
            return TrackedEvent(name, type, source, eventId, cuid, attributes)
        }
    }

    /**
     * Fetches vehicle colours. The 0 passed to the callback tells this reply apart from the makers
     * request, which passes 1.
     */
    fun setElvetroActive(showLoading: Boolean) {
        val instance: ApiClient = ApiClient.getElvetroInstance()
        instance.enqueue(
            (instance.service as CurbsideService).getVehicleColors(
                RequestHeaders.instance.buildJsonHeaders()
            ),
            VehicleAttributesCallback(this, showLoading, 0)
        )
    }

    /**
     * Fetches the customer's cars for this device; callback mode 0 separates it from the add-car
     * reply in submitVehicle.
     */
    fun fetchStores() {
        val instance: ApiClient = ApiClient.getElvetroInstance()
        val deviceId: String = SessionStore2.getInstance().getUserId()
        instance.enqueue(
            (instance.service as CurbsideService).getCustomerCars(
                RequestHeaders.instance.buildJsonHeaders(),
                deviceId
            ),
            CustomerCarCallback(this, 0)
        )
    }

    /** A car saved on the form opened from the profile's list: the form closes and the cars load again. */
    fun onElvetroSaved() {
        (first as ElvetroNewActivity).dismissAddElvetroDialog()
        fetchStores()
    }

    fun setElvetroStatus(showLoading: Boolean) {
        val instance: ApiClient = ApiClient.getElvetroInstance()
        instance.enqueue(
            (instance.service as CurbsideService).getVehicleMakers(
                RequestHeaders.instance.buildJsonHeaders()
            ),
            VehicleAttributesCallback(this, showLoading, 1)
        )
    }

    /** The colour request (setElvetroActive), by the name the colour picker uses. */
    fun getVehicleColors(showLoading: Boolean) = setElvetroActive(showLoading)

    /** The makers request (setElvetroStatus), by the name the brand picker uses. */
    fun getVehicleBrands(showLoading: Boolean) = setElvetroStatus(showLoading)

    /** The colours the last colour request loaded (VehicleAttributesCallback keeps them in second); empty before. */
    @Suppress("UNCHECKED_CAST")
    val carColors: List<com.ixravel.solosdk.api.models.objects.elvetro.CarColor>
        get() = second as List<com.ixravel.solosdk.api.models.objects.elvetro.CarColor>? ?: emptyList()

    /* Left out of the build (README): copies Firebase encoders' ProtobufDataEncoderContext internals, which no served version exposes.
    /**
     * An encoder is looked up by exact runtime class, so a subclass does not use its parent's
     * encoder and throws EncodingException. A null value writes nothing.
     */
    @Throws(IOException::class)
    fun writeObject(value: Any?, stream: ByteArrayOutputStream) {
        val objectEncoders = first as HashMap<Class<*>, Any>
        val context: ObjectEncoderContext = ProtobufEncoderContext(
            stream,
            objectEncoders,
            second as HashMap<*, *>,
            third as ObjectEncoder<Any?>
        )
        if (value == null) {
            return
        }
        val encoder: ObjectEncoder<Any?>? = objectEncoders[value.javaClass] as ObjectEncoder<Any?>?
        if (encoder == null) {
            throw EncodingException("No encoder for " + value.javaClass)
        }
        encoder.encode(value, context)
    }
    */

    /* Left out of the build (README): copies a library logger's internals, which no served version exposes.
    fun logMessage(message: Serializable) {
        (first as Logger).log(6, message, second as String, third as String)
    }
    */

    /* Left out of the build (README): copies Compose runtime's SnapshotThreadLocal internals, which no served version exposes.
    /**
     * Main-thread reads come from third and other threads read their own entry, neither under the
     * lock. A thread that never wrote gets null, not the main-thread value.
     */
    fun getThreadValue(): Any? {
        val threadId = SnapshotThreads.currentThreadId()
        if (threadId == MainThread.id) {
            return third
        }
        val threadMap = (first as AtomicReference<ThreadMap>).get()
        val index = threadMap.find(threadId)
        if (index >= 0) {
            return threadMap.values[index]
        }
        return null
    }
    */

    fun sendPostRequest(carId: String, body: JsonObject, position: Int) {
        val instance: ApiClient = ApiClient.getElvetroInstance()
        val deviceId: String = SessionStore2.getInstance().getUserId()
        // The list position travels with the callback. Mode 0 marks an update, and
        // requestCustomerOrder uses 1 for a delete.
        val callback = CarRequestCallback(this, position, 0)
        instance.enqueue(
            (instance.service as CurbsideService).updateCustomerCar(
                RequestHeaders.instance.buildJsonHeaders(),
                deviceId, carId, body
            ),
            callback
        )
    }

    fun requestCustomerOrder(position: Int, carId: String) {
        val instance: ApiClient = ApiClient.getElvetroInstance()
        val deviceId: String = SessionStore2.getInstance().getUserId()
        val callback = CarRequestCallback(this, position, 1)
        instance.enqueue(
            (instance.service as CurbsideService).deleteCustomerCar(
                RequestHeaders.instance.buildJsonHeaders(),
                deviceId, carId
            ),
            callback
        )
    }

    /**
     * Only AES256_GCM is accepted, and null is rejected too. It must be set before any
     * KeyGenParameterSpec, because buildKey derives the spec from the scheme.
     */
    fun setKeyScheme(scheme: KeyScheme?) {
        when (scheme) {
            KeyScheme.AES256_GCM -> {
                if (second as KeyGenParameterSpec? != null) {
                    throw IllegalArgumentException("KeyScheme set after setting a KeyGenParamSpec")
                }
                third = scheme
            }
            else -> throw IllegalArgumentException("Unsupported scheme: $scheme")
        }
    }

    /* Left out of the build (README): copies Compose's font resolution TypefaceResult internals, which no served version exposes.
    /**
     * Returns false only when the current value is the same object (===) as the snapshot taken at
     * construction and every parent up the chain is also unblocked. For example, if the parent's
     * value changed, the child is blocked even when its own value is unchanged.
     */
    fun isBlocked(): Boolean {
        if ((first as ValueState).value === third) {
            val parent = second as ActionDispatcher?
            if (parent == null || !parent.isBlocked()) {
                return false
            }
        }
        return true
    }
    */

    fun setBackendName(name: String?) {
        if (name == null) {
            throw NullPointerException("Null backendName")
        }
        first = name
    }

    /**
     * Events are dropped, with a log line, when no CUID is stored or the name is empty. The work
     * runs on a new IO scope that the caller cannot cancel.
     */
    fun trackEvent(eventName: String, attributes: LinkedHashMap<*, *>) {
        val encryptedSharedPrefs = TrackingPrefs.encryptedSharedPrefs
        if (!encryptedSharedPrefs.contains("CUID")) {
            TrackingLogger.error("User is not sign in")
            return
        }
        if (eventName.length == 0) {
            TrackingLogger.error("Event name should not be empty")
            return
        }
        CoroutineScope(Dispatchers.IO).launch(
            block = MultiKindSuspendLambda(this, attributes, eventName, null, 8) as suspend CoroutineScope.() -> Unit
        )
    }

    /**
     * Views are set up before fonts and translations are applied to them.
     */
    fun initView() {
        val view = first
        (view as ScreenContract).setupViews()
        (view as ScreenContract).setupFonts()
        (view as ScreenContract).setupTranslations()
    }

    /* Left out of the build (README): copies a library logger's internals (as logMessage above), which no served version exposes.
    fun sendLog(message: Any?) {
        (first as Logger).log(2, message, second as String, third as String)
    }
    */

    fun updateUser(
        forcePut: Boolean?,
        updateType: UpdateType
    ) {
        val encryptedSharedPrefs = TrackingPrefs.encryptedSharedPrefs
        // A missing CUID is treated like a blank one; whitespace-only values are also rejected.
        var cuid = encryptedSharedPrefs.getString("CUID", "")
        if (cuid == null) {
            cuid = ""
        }
        if (cuid.isBlank()) {
            TrackingLogger.error("User update failed as cuid is empty")
            return
        }
        CoroutineScope(Dispatchers.IO).launch(
            block = UserUpdateTask(this, cuid, updateType, forcePut, null, 7) as suspend CoroutineScope.() -> Unit
        )
    }

    fun buildUserPayload(
        cuid: String,
        firstName: String?,
        lastName: String?,
        email: String?,
        phone: String?,
        customData: Map<*, *>?,
        updateType: UpdateType?
    ): JSONObject {
        val messaging = third as UserProfileProvider
        val jsonObject = JSONObject()
        jsonObject.put("cuid", cuid)
        var tokens: JSONArray? = null
        // Blank names, email and phone are left out of the payload rather than sent empty.
        if (firstName != null && !firstName.isBlank()) {
            jsonObject.put("first_name", firstName)
        }
        if (lastName != null && !lastName.isBlank()) {
            jsonObject.put("last_name", lastName)
        }
        if (email != null && !email.isBlank()) {
            jsonObject.put("email", email)
        }
        if (phone != null && !phone.isBlank()) {
            jsonObject.put("phone", phone)
        }
        if (updateType != null) {
            jsonObject.put("updateType", updateType.type)
        }
        // Device info is created on the messaging object once and reused on later calls.
        if (messaging.d as DeviceInfo? == null) {
            messaging.d = DeviceInfo(messaging)
        }
        val deviceInfo = messaging.d as DeviceInfo?
        if (deviceInfo != null) {
            jsonObject.put("device_id", deviceInfo.deviceId as String?)
            val advertisingId = messaging.a as String?
            jsonObject.put("advertising_id", advertisingId ?: "")
        }
        val fcmPushToken = TrackingPrefs.encryptedSharedPrefs.getString("PUSH_TOKEN", "") ?: ""
        val miPushToken = TrackingPrefs.encryptedSharedPrefs.getString("MI_PUSH_TOKEN", "") ?: ""
        val region = TrackingPrefs.encryptedSharedPrefs.getString("MI_PUSH_DATA_REGION", "India") ?: "India"

        val tokenList = JSONArray()
        if (!fcmPushToken.isBlank()) {
            val token = JSONObject()
            token.put("interface_id", fcmPushToken)
            token.put("gateway", "fcm")
            tokenList.put(token)
        }
        if (!miPushToken.isBlank()) {
            val token = JSONObject()
            token.put("interface_id", miPushToken)
            token.put("gateway", "xiaomi")
            token.put("gateway_region", region)
            tokenList.put(token)
        }
        // The tokens array is added only when at least one push token is stored.
        if (tokenList.length() > 0) {
            tokens = tokenList
        }
        if (tokens != null) {
            jsonObject.put("tokens", tokens)
        }

        jsonObject.put(
            "push_opted",
            TrackingPrefs.encryptedSharedPrefs.getBoolean("PUSH_PERMISSION_GRANTED", false)
        )
        val promPushOpted = TrackingPrefs.encryptedSharedPrefs.getString("PROM_PUSH_OPTED", "") ?: ""
        val transPushOpted = TrackingPrefs.encryptedSharedPrefs.getString("TRANS_PUSH_OPTED", "") ?: ""

        // Preferences are sent only when both flags are stored. toBoolean gives true only for
        // "true", in any case, so "yes" becomes false.
        if (!promPushOpted.isBlank() && !transPushOpted.isBlank()) {
            val preferences = JSONObject()
            preferences.put("prom_push_opted", promPushOpted.toBoolean())
            preferences.put("trans_push_opted", transPushOpted.toBoolean())
            jsonObject.put("user_preferences", preferences)
        }

        // Custom data is sent only when the map is non-empty.
        if (customData != null && !customData.isEmpty()) {
            jsonObject.put("custom_data", mapToJsonObject(customData))
        }
        return jsonObject
    }

    /* Left out of the build (README): copies Compose runtime's SnapshotThreadLocal internals, which no served version exposes.
    fun setThreadValue(value: Any?) {
        val threadId = SnapshotThreads.currentThreadId()
        if (threadId == MainThread.id) {
            this.third = value
            return
        }
        // Only writers from other threads take the lock held in second. Main-thread writes skip it
        // and go straight to third.
        synchronized(second!!) {
            val threadMap = (first as AtomicReference<ThreadMap>).get()
            val index = threadMap.find(threadId)
            if (index >= 0) {
                // An existing entry is overwritten in the map's shared values array, so readers
                // holding the current snapshot see the change.
                threadMap.values[index] = value
                return
            }
            (first as AtomicReference<ThreadMap>).set(threadMap.newWith(value, threadId))
        }
    }
    */

    /** The OTP screen's resend button: asks the provider again, which sends a new code. */
    fun onButtonClicked() = authorizeProvider()

    fun authorizeProvider() {
        val activity = (first as MukafaaOTPActivity)
        activity.showLoadingDialog()
        // parseInt throws NumberFormatException for a non-numeric customer id, before any request
        // is sent.
        val customerId = Integer.parseInt(SessionStore2.getInstance().getCustomer().id)
        val authorizeProviderBody = AuthorizeProviderBody(customerId, second as String)
        val instance = ApiClient.getInstance()
        instance.enqueue(
            (instance.service as ProviderService).authorizeProvider(
                RequestHeaders.instance.buildJsonHeaders(),
                "alrajhi",
                authorizeProviderBody
            ),
            ProviderAuthorizationCallback(this, 7)
        )
    }

    /* Left out of the build (README): copies Tink's PrimitiveSet internals, which no served version exposes.
    /**
     * Bytes are wrapped in PrimitiveEntry for the lookup; an unknown key returns the shared
     * immutable empty list.
     */
    fun lookupByBytes(bytes: ByteArray?): List<*> {
        val entries = (first as ConcurrentMap<Any, List<*>>)[PrimitiveEntry(bytes)]
        if (entries != null) {
            return entries
        }
        return Collections.EMPTY_LIST
    }
    */

    fun submitVehicle(
        color: String?,
        maker: String?,
        makerId: Int?,
        plate: String,
        mobile: String
    ) {
        val view = first
        val allowedCountries = SessionStore.getInstance().getConcept().allowedCountries
        // If no allowed dial code, with its "+" removed, prefixes the mobile number, the number is
        // validated against the first country.
        var countryIndex = 0
        for (country in allowedCountries) {
            if (mobile.startsWith(country.dialCode.replace("+", ""))) {
                countryIndex = allowedCountries.indexOf(country)
                break
            }
        }
        if (mobile.isEmpty()) {
            (view as ElvetroView).showError(
                SessionStore.getInstance().getTranslations("mobile_number_required", "Mobile number is required")
            )
            return
        }
        if (!AppUtils.isValidPhoneForCountry(countryIndex, mobile)) {
            (view as ElvetroView).showError(
                SessionStore.getInstance().getTranslations("mobile_number_invalid", "Invalid mobile number")
            )
            return
        }

        val body = JsonObject()
        if (color != null && color.isNotEmpty()) {
            body.addProperty("color", color)
        }
        // A maker id of 0 is treated as unset. Null or empty text fields are omitted, while mobile
        // is always sent.
        if (makerId != null && makerId != 0) {
            body.addProperty("car-maker-id", makerId)
        }
        if (maker != null && maker.isNotEmpty()) {
            body.addProperty("car-maker-name", maker)
        }
        if (plate.isNotEmpty()) {
            body.addProperty("plate-number", plate)
        }
        body.addProperty("mobile", mobile)

        val instance: ApiClient = ApiClient.getElvetroInstance()
        val deviceId: String = SessionStore2.getInstance().getUserId()
        instance.enqueue(
            (instance.service as CurbsideService).addCustomerCar(
                RequestHeaders.instance.buildJsonHeaders(), deviceId, body
            ),
            CustomerCarCallback(this, 1)
        )
    }

    /** applyUpsell, by the name the upsell fragment's add-and-continue click uses (UpsellButtonListener calls applyUpsell). */
    fun loadUpsell() = applyUpsell()

    fun applyUpsell() {
        val view = first
        val eventAttributes = HashMap<String, Any?>()
        var upsellTotal = 0.0
        var added = false
        for (item in second as ArrayList<MenuItem>) {
            if (item.attributes.quantity > 0) {
                eventAttributes["Item Name"] = item.attributes.name
                upsellTotal += item.attributes.getPrice(SessionStore.getOrderCustomerIdIfStore())
                item.attributes.setUpsell(true)
                (view as UpsellView).onItemAdded()
                val pendingOrderId = SessionStore.getInstance().getPendingOrderId()
                if (pendingOrderId != null && pendingOrderId.isNotEmpty()) {
                    // The pending order id is cleared on the first added item, so later items in
                    // the loop do not cancel the order again.
                    SessionStore.getInstance().clearPendingOrderId()
                    val orderApi = ApiClient.getInstance()
                    orderApi.enqueue((orderApi.service as OrderService).cancelOrder(RequestHeaders.instance.buildJsonHeaders(), pendingOrderId), SilentCallback(21))
                }
                CartFlags.itemsAdded = true
                SessionStore.getInstance().addCartItem(item)
                added = true
            }
        }
        (view as ScreenContract).logEvent("Upsell", eventAttributes, "Price", upsellTotal)
        if (added) {
            if (SessionStore.getInstance().getCampaignPromo() != null) {
                val campaign = SessionStore.getInstance().getCampaignPromo()
                val customer = SessionStore2.getInstance().getCustomer()
                val concept = SessionStore.getInstance().getConcept()
                val store = SessionStore.getInstance().getOrderStore()
                val cartItems = SessionStore.getInstance().getCartMenuItems()
                third = cartItems
                var subtotal = 0.0
                // Each cart line's unit price is rebuilt from its selections and multiplied by the
                // line quantity. For example, a sized non-promo item with a 12.00 size and one
                // visible modifier at 2.00 x 2 costs 16.00, and at quantity 3 adds 48.00.
                for (item in cartItems as ArrayList<MenuItem>) {
                    var price = item.attributes.getPrice(SessionStore.getOrderCustomerIdIfStore())
                    if (OrderItemUtils.sizeCount(item) > 0) {
                        // For sized items that are not promos, the base price is dropped so the
                        // selected size price replaces it. Promo items keep their base price and
                        // add the size on top.
                        if (!item.isPromo) {
                            price = 0.0
                        }
                        val sizes = OrderItemUtils.sizesIterator(item)
                        while (sizes.hasNext()) {
                            val size = sizes.next() as ModifierItem
                            if (size.attributes.isSelected) {
                                price = OrderItemUtils.addPrice(size, price)
                                // Only the first selected size counts toward the price. The combo
                                // and extra loops below stop at their first selection in the same
                                // way.
                                break
                            }
                        }
                    }
                    val comboOptions = OrderItemUtils.drinksIterator(item)
                    while (comboOptions.hasNext()) {
                        val option = comboOptions.next() as ModifierItem
                        if (option.attributes.isSelected) {
                            price = OrderItemUtils.addPrice(option, price)
                            break
                        }
                    }
                    val extraOptions = OrderItemUtils.friesIterator(item)
                    while (extraOptions.hasNext()) {
                        val option = extraOptions.next() as ModifierItem
                        if (option.attributes.isSelected) {
                            price = OrderItemUtils.addPrice(option, price)
                            break
                        }
                    }
                    for (ingredient in item.ingredients) {
                        if (ingredient.attributes.isSelected) {
                            // Selected ingredients add their price once, not scaled by a quantity.
                            // Modifiers in visible groups below are scaled by their own quantity.
                            price = ingredient.attributes.price + price
                        }
                    }
                    for (group in item.modifierGroups) {
                        val visibilityConfig = group.attributes.visibilityConfig
                        if (visibilityConfig != null && visibilityConfig.initialValue != null &&
                            visibilityConfig.initialValue.equals("hidden", ignoreCase = true)
                        ) {
                            // Groups whose visibility starts as "hidden" add nothing to the price,
                            // and the items loop below also leaves them out of the request.
                            continue
                        }
                        for (modifier in group.modifierItems) {
                            if (modifier.attributes.isSelected) {
                                price = modifier.attributes.price * modifier.attributes.quantity + price
                            }
                        }
                    }
                    subtotal += price * item.attributes.quantity
                }
                var deliveryCharge = concept.deliveryCharge
                try {
                    val minimumOrderAmountFreeDelivery = concept.minimumOrderAmountFreeDelivery
                    // A free-delivery threshold of 0 turns the special price off. Otherwise, for
                    // example, a threshold of 50 and a subtotal of 55 switch to
                    // specialDeliveryPrice.
                    if (minimumOrderAmountFreeDelivery != 0.0 && subtotal >= minimumOrderAmountFreeDelivery) {
                        deliveryCharge = concept.specialDeliveryPrice
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                val order = JsonObject()
                if (customer != null) {
                    order.addProperty("customer", customer.id)
                }
                order.addProperty("campaign-id", campaign.id)
                order.addProperty("source", "Android")
                order.addProperty("notes", SessionStore.getInstance().getCartNotes())
                val locale = Locale.ENGLISH
                order.addProperty("subtotal", String.format(locale, "%.2f", subtotal).toDouble())
                val couponCode = SessionStore.getInstance().getCouponCode()
                if (couponCode != null) {
                    order.addProperty("coupon-code", couponCode)
                }
                var discountedTotal = subtotal - 0.0
                if (discountedTotal < 0.0) {
                    discountedTotal = 0.0
                } else {
                    subtotal = 0.0
                }
                order.addProperty("discount", String.format(locale, "%.2f", subtotal).toDouble())
                val isDelivery = SessionStore.getInstance().getOrderType() == OrderType.DELIVERY &&
                    SessionStore.getInstance().getOrderAddress() != null
                val hasStore = SessionStore.isPickupOrDineIn() &&
                    SessionStore.getInstance().getOrderStore() != null
                if (isDelivery || hasStore) {
                    when (SessionStore.getInstance().getOrderType()) {
                        OrderType.PICKUP, OrderType.DRIVE_THRU -> {
                            val orderTypes = SessionStore.getInstance().getOrderStore().attributes.orderTypes
                            // Pickup and drive-thru are sent as "to-go" when the ordering store
                            // offers exactly three order types or includes dine-in; otherwise they
                            // are sent as "pickup".
                            if (orderTypes.size != 3 && !SessionStore.getInstance().getOrderStore().attributes.orderTypes.contains(OrderType.DINE_IN)) {
                                order.addProperty("type", "pickup")
                            } else {
                                order.addProperty("type", "to-go")
                            }
                            order.addProperty("location", store.id)
                            // Pickup, drive-thru and dine-in orders carry no delivery charge, so
                            // VAT and the total below exclude it.
                            deliveryCharge = 0.0
                        }
                        OrderType.DINE_IN -> {
                            order.addProperty("type", "eat-in")
                            order.addProperty("location", store.id)
                            deliveryCharge = 0.0
                        }
                        OrderType.DELIVERY -> {
                            order.addProperty("type", "deliver")
                            val address = SessionStore.getInstance().getOrderAddress()
                            if (address != null) {
                                order.addProperty("address", address.id)
                            }
                        }
                        OrderType.ELVETRO -> {
                            // A elvetro order gets its location, car and type only when a car is
                            // selected; otherwise it is sent without a type.
                            if (SessionStore.getInstance().getElvetroCar() != null) {
                                order.addProperty("location", SessionStore.getInstance().getOrderStore().id)
                                order.addProperty("car-id", SessionStore.getInstance().getElvetroCar().id)
                                order.addProperty("type", "elvetro")
                            }
                        }
                        else -> {
                        }
                    }
                }
                val vatAmount: Double
                if (concept.vatType.equals("exclusive", ignoreCase = true)) {
                    // Exclusive VAT is a percentage of the discounted total plus delivery. For
                    // example, a 15 rate on 40.00 + 10.00 gives 7.50. Other VAT types send no
                    // vat-amount field.
                    vatAmount = concept.vatRate / 100.0 * (discountedTotal + deliveryCharge)
                    putFormatted(locale, "%.2f", arrayOf<Any>(vatAmount), order, "vat-amount")
                } else {
                    vatAmount = 0.0
                }
                val total = String.format(locale, "%.2f", discountedTotal + deliveryCharge + vatAmount).toDouble()
                // The total never goes below zero.
                order.addProperty("total", if (total < 0.0) 0.0 else total)
                val items = JsonArray()
                val cartIterator = (third as ArrayList<*>).iterator()
                while (cartIterator.hasNext()) {
                    val item = cartIterator.next() as MenuItem
                    val itemJson = JsonObject()
                    val modifiers = JsonArray()
                    val ingredients = JsonArray()
                    itemJson.addProperty("id", item.id)
                    putFormatted(
                        Locale.ENGLISH, "%.2f",
                        arrayOf<Any>(item.attributes.getPrice(SessionStore.getOrderCustomerIdIfStore())), itemJson, "price"
                    )
                    itemJson.addProperty("quantity", item.attributes.quantity)
                    itemJson.addProperty("is-reorder", item.attributes.isReorder)
                    itemJson.addProperty("is-promotion", item.isPromo)
                    itemJson.addProperty("notes", item.attributes.notes)
                    for (size in item.sizes.modifierItems) {
                        if (size.attributes.isSelected) {
                            val modifierJson = JsonObject()
                            modifierJson.addProperty("id", size.id)
                            putFormatted(
                                Locale.ENGLISH, "%.2f",
                                arrayOf<Any>(OrderItemUtils.priceOf(size)!!), modifierJson, "price"
                            )
                            modifierJson.addProperty("quantity", size.attributes.quantity)
                            modifiers.add(modifierJson)
                        }
                    }
                    val comboOptions = OrderItemUtils.drinksIterator(item)
                    while (comboOptions.hasNext()) {
                        val option = comboOptions.next() as ModifierItem
                        if (option.attributes.isSelected) {
                            val modifierJson = JsonObject()
                            modifierJson.addProperty("id", option.id)
                            putFormatted(
                                Locale.ENGLISH, "%.2f",
                                arrayOf<Any>(OrderItemUtils.priceOf(option)!!), modifierJson, "price"
                            )
                            modifierJson.addProperty("quantity", option.attributes.quantity)
                            modifiers.add(modifierJson)
                        }
                    }
                    val extraOptions = OrderItemUtils.friesIterator(item)
                    while (extraOptions.hasNext()) {
                        val option = extraOptions.next() as ModifierItem
                        if (option.attributes.isSelected) {
                            val modifierJson = JsonObject()
                            modifierJson.addProperty("id", option.id)
                            putFormatted(
                                Locale.ENGLISH, "%.2f",
                                arrayOf<Any>(OrderItemUtils.priceOf(option)!!), modifierJson, "price"
                            )
                            modifierJson.addProperty("quantity", option.attributes.quantity)
                            modifiers.add(modifierJson)
                        }
                    }
                    for (group in item.modifierGroups) {
                        val visibilityConfig = group.attributes.visibilityConfig
                        if (visibilityConfig == null || visibilityConfig.initialValue == null ||
                            !visibilityConfig.initialValue.equals("hidden", ignoreCase = true)
                        ) {
                            for (modifier in group.modifierItems) {
                                if (modifier.attributes.isSelected) {
                                    val modifierJson = JsonObject()
                                    modifierJson.addProperty("id", modifier.id)
                                    putFormatted(
                                        Locale.ENGLISH, "%.2f",
                                        arrayOf<Any>(OrderItemUtils.priceOf(modifier)!!), modifierJson, "price"
                                    )
                                    modifierJson.addProperty("quantity", modifier.attributes.quantity)
                                    modifiers.add(modifierJson)
                                }
                            }
                        }
                    }
                    // Every entry in item.modifierItems is sent, whether or not it is selected.
                    val itemModifiers = item.modifierItems.iterator()
                    while (itemModifiers.hasNext()) {
                        val modifier = itemModifiers.next()
                        val modifierJson = JsonObject()
                        modifierJson.addProperty("id", modifier.id)
                        putFormatted(
                            Locale.ENGLISH, "%.2f",
                            arrayOf<Any>(OrderItemUtils.priceOf(modifier)!!), modifierJson, "price"
                        )
                        modifierJson.addProperty("quantity", modifier.attributes.quantity)
                        modifiers.add(modifierJson)
                    }
                    // ingredients that were deselected are sent so they can be removed
                    for (ingredient in item.ingredients) {
                        if (!ingredient.attributes.isSelected) {
                            val ingredientJson = JsonObject()
                            ingredientJson.addProperty("id", ingredient.id)
                            putFormatted(
                                Locale.ENGLISH, "%.2f",
                                arrayOf<Any>(ingredient.attributes.price), ingredientJson, "price"
                            )
                            ingredientJson.addProperty("quantity", ingredient.attributes.quantity)
                            ingredients.add(ingredientJson)
                        }
                    }
                    itemJson.add("ingredients", ingredients)
                    itemJson.add("modifiers", modifiers)
                    items.add(itemJson)
                }
                order.add("items", items)
                // With a campaign active, the screen stays open and UpsellOrderCallback handles
                // the validation result. Only the paths below close the upsell directly.
                ApiClient.getOrderInstance().postEvent(order, UpsellOrderCallback(this, campaign))
                return
            }
            (view as UpsellView).closeUpsell()
            return
        }
        (view as UpsellView).closeUpsell()
    }

    @Throws(GeneralSecurityException::class)
    fun buildGcmKey(): AesGcmKey {
        val parameters = first as AesGcmParameters?
        if (parameters != null) {
            val keyMaterial = second as SecretBytes?
            if (keyMaterial != null) {
                if (parameters.keySizeBytes != keyMaterial.size()) {
                    throw GeneralSecurityException("Key size mismatch")
                }
                val variant = parameters.variant
                val noPrefix = AesGcmVariant.NO_PREFIX
                // Same id rules as buildCmacKey: prefixed variants need an id in third, and
                // NO_PREFIX forbids one.
                if (variant !== noPrefix && (third as Int?) == null) {
                    throw GeneralSecurityException("Cannot create key without ID requirement with parameters with ID requirement")
                }
                if (variant === noPrefix && (third as Int?) != null) {
                    throw GeneralSecurityException("Cannot create key with ID requirement with parameters without ID requirement")
                }
                if (variant === noPrefix) {
                    Bytes.copyFrom(ByteArray(0))
                } else if (variant === AesGcmVariant.CRUNCHY) {
                    Bytes.copyFrom(
                        ByteBuffer.allocate(5).put(0.toByte()).putInt(third as Int).array()
                    )
                } else {
                    if (variant !== AesGcmVariant.TINK) {
                        throw IllegalStateException("Unknown AesGcmParameters.Variant: " + (first as AesGcmParameters).variant)
                    }
                    Bytes.copyFrom(
                        ByteBuffer.allocate(5).put(1.toByte()).putInt(third as Int).array()
                    )
                }
                return AesGcmKey.builder().setParameters(parameters).setKeyBytes(keyMaterial).setIdRequirement(third as Int?).build()
            }
        }
        // Reached when either the parameters or the key material is null. Both are required.
        throw GeneralSecurityException("Cannot build without parameters and/or key material")
    }

    fun buildBackendInfo(): TransportContext {
        // Every missing property is collected before throwing. For example, both missing gives
        // "Missing required properties: backendName priority". The bytes in second are optional.
        var missing = if ((first as String?) == null) " backendName" else ""
        if ((third as Priority?) == null) {
            missing = missing + " priority"
        }
        if (missing.isNotEmpty()) {
            throw IllegalStateException("Missing required properties:" + missing)
        }
        return TransportContext.builder()
            .setBackendName(first as String)
            .setExtras(second as ByteArray?)
            .setPriority(third as Priority)
            .build()
    }

    @Throws(GeneralSecurityException::class)
    fun buildCmacKey(): AesCmacKey {
        val parameters = first as AesCmacParameters?
        if (parameters != null) {
            val keyMaterial = second as SecretBytes?
            if (keyMaterial != null) {
                // The parameters' declared key size must equal the actual key material length, for
                // example 16 bytes for both.
                if (parameters.keySizeBytes != keyMaterial.size()) {
                    throw GeneralSecurityException("Key size mismatch")
                }
                val variant = parameters.variant
                val noPrefix = AesCmacVariant.NO_PREFIX
                // The id requirement must match the variant. Every prefixed variant needs an id in
                // third, and NO_PREFIX must have none.
                if (variant !== noPrefix && (third as Int?) == null) {
                    throw GeneralSecurityException("Cannot create key without ID requirement with parameters with ID requirement")
                }
                if (variant === noPrefix && (third as Int?) != null) {
                    throw GeneralSecurityException("Cannot create key with ID requirement with parameters without ID requirement")
                }
                val outputPrefix: Bytes
                if (variant === noPrefix) {
                    outputPrefix = Bytes.copyFrom(ByteArray(0))
                } else if (variant !== AesCmacVariant.CRUNCHY && variant !== AesCmacVariant.LEGACY) {
                    if (variant !== AesCmacVariant.TINK) {
                        throw IllegalStateException("Unknown AesCmacParametersParameters.Variant: " + (first as AesCmacParameters).variant)
                    }
                    // The TINK prefix is five bytes: a leading 1, then the key id as a big-endian
                    // int. For example, id 0x01020304 gives 01 01 02 03 04.
                    outputPrefix = Bytes.copyFrom(
                        ByteBuffer.allocate(5).put(1.toByte()).putInt(third as Int).array()
                    )
                } else {
                    // CRUNCHY and LEGACY share one prefix layout: a leading 0, then the big-endian
                    // id. For example, id 0x01020304 gives 00 01 02 03 04.
                    outputPrefix = Bytes.copyFrom(
                        ByteBuffer.allocate(5).put(0.toByte()).putInt(third as Int).array()
                    )
                }
                return AesCmacKey.builder().setParameters(parameters).setAesKeyBytes(keyMaterial).setIdRequirement(third as Int?).build()
            }
        }
        throw GeneralSecurityException("Cannot build without parameters and/or key material")
    }

    /* Left out of the build (README): copies Ktor's ClientPluginImpl internals, which no served version exposes.
    override fun getKey(): AttributeKey<*> {
        return third as AttributeKey<*>
    }
    */

    /* Left out of the build (README): copies security-crypto's MasterKey.Builder (package-private MasterKey constructor) internals, which no served version exposes.
    @Throws(IOException::class, GeneralSecurityException::class)
    fun buildKey(): MasterKey {
        val scheme = third as KeyScheme?
        if (scheme == null && (second as KeyGenParameterSpec?) == null) {
            throw IllegalArgumentException("build() called before setKeyGenParameterSpec or setKeyScheme.")
        }
        // A scheme rebuilds the spec from the alias held in first. Purpose 3 is encrypt or
        // decrypt, and the block mode, padding and size match the checks below, so a scheme-built
        // spec always passes them.
        if (scheme == KeyScheme.AES256_GCM) {
            // purposes 3 = encrypt | decrypt
            second = KeyGenParameterSpec.Builder(first as String, 3)
                .setBlockModes("GCM")
                .setEncryptionPaddings("NoPadding")
                .setKeySize(256)
                .build()
        }
        val spec = second as KeyGenParameterSpec?
            ?: throw NullPointerException("KeyGenParameterSpec was null after build() check")
        if (spec.keySize != 256) {
            throw IllegalArgumentException("invalid key size, want 256 bits got " + spec.keySize + " bits")
        }
        if (!Arrays.equals(spec.blockModes, arrayOf("GCM"))) {
            throw IllegalArgumentException("invalid block mode, want GCM got " + Arrays.toString(spec.blockModes))
        }
        // The purposes must equal 3 exactly; a spec that also allows signing or any other purpose
        // is rejected.
        if (spec.purposes != 3) {
            throw IllegalArgumentException(
                "invalid purposes mode, want PURPOSE_ENCRYPT | PURPOSE_DECRYPT got " + spec.purposes
            )
        }
        if (!Arrays.equals(spec.encryptionPaddings, arrayOf("NoPadding"))) {
            throw IllegalArgumentException(
                "invalid padding mode, want NoPadding got " + Arrays.toString(spec.encryptionPaddings)
            )
        }
        // Keys that require user authentication must stay valid for at least one second after
        // unlock; a validity of zero or less would mean authenticating every operation, which is
        // rejected here.
        if (spec.isUserAuthenticationRequired && spec.userAuthenticationValidityDurationSeconds < 1) {
            throw IllegalArgumentException("per-operation authentication is not supported (UserAuthenticationValidityDurationSeconds must be >0)")
        }
        // Generation runs under the shared MasterKeys lock so two threads cannot both find the
        // alias missing and create it twice. An alias that already exists is reused as is, and its
        // stored parameters are not compared with spec.
        synchronized(MasterKeys.lock) {
            val keystoreAlias = spec.keystoreAlias
            val keyStore = KeyStore.getInstance("AndroidKeyStore")
            // An AndroidKeyStore instance has to be loaded, with a null parameter, before
            // containsAlias can be called.
            keyStore.load(null)
            if (!keyStore.containsAlias(keystoreAlias)) {
                try {
                    val keyGenerator = KeyGenerator.getInstance("AES", "AndroidKeyStore")
                    keyGenerator.init(spec)
                    keyGenerator.generateKey()
                } catch (e: ProviderException) {
                    // ProviderException is unchecked; wrapping it keeps key-generation failures
                    // inside the declared GeneralSecurityException.
                    throw GeneralSecurityException(e.message, e)
                }
            }
        }
        val keystoreAlias = spec.keystoreAlias
        return MasterKey(keystoreAlias, second as KeyGenParameterSpec)
    }
    */

    /**
     * True when the list is empty or every item's quantity is 0 or less.
     */
    fun isCartEmpty(): Boolean {
        val size = (second as ArrayList<*>).size
        var i = 0
        while (i < size) {
            if ((second as ArrayList<MenuItem>)[i].attributes.quantity > 0) {
                return false
            } else {
                i++
            }
        }
        return true
    }

    /* Left out of the build (README): copies Glide's ActiveResources internals, which no served version exposes.
    /**
     * The map is changed under the instance lock, but the listener is called after the lock is
     * released. Non-cacheable references, or those whose resource is already gone, are removed
     * without notifying.
     */
    fun cleanupReference(reference: ResourceReference) {
        val resource: Resource = synchronized(this) {
            (first as HashMap<Key, ResourceReference>).remove(reference.key)
            if (!reference.isCacheable) {
                return
            }
            reference.resource ?: return
        }
        val engineResource = EngineResource(resource, true, false, reference.key, third as ResourceListener)
        (third as ResourceListener).onResourceReleased(reference.key, engineResource)
    }
    */

    override fun onSuccess(response: Any?) {
        when (kind) {
            16 -> {
                val loginSource = second as String
                val loginMethod = first as String
                val presenter = third as SignInPresenter
                val view = presenter.primary
                if (response is JSONObject) {
                    try {
                        val data = response.getJSONObject("data")
                        val attributes = data.getJSONObject("attributes")
                        // The status is lowercased and trimmed before comparing; anything other
                        // than verified or unverified is shown as a sign-in error.
                        val status = attributes.getString("status").lowercase(Locale.ROOT).trim { it <= ' ' }
                        if (status != "verified" && status != "unverified") {
                            (view as LoginView).showError(
                                SessionStore.getInstance().getTranslation("sign_in_error")
                            )
                        } else {
                            val customer = GsonProvider.getGson().fromJson(
                                data.toString(),
                                Customer::class.java
                            )
                            val token = attributes.getString("token")
                            // The token is saved for both verified and unverified customers,
                            // before the branches below.
                            ResponseHandler.getInstance()!!.setToken(token)
                            if (status == "verified") {
                                CustomerManager.getInstance().setLoginMethod(loginMethod)
                                val loginProperties = HashMap<String, Any?>()
                                loginProperties["Manual"] = loginSource
                                (view as ScreenContract).logEvent(
                                    "Login", loginProperties,
                                    "", 0.0
                                )
                                (view as LoginView).onAuthenticated(customer.id)
                                val customerId = customer.id
                                ApiClient.getInstance().cancelOrder(customerId, PresenterCallback(presenter, 16))
                            } else if (customer.attributes.mobile != null &&
                                AppHelper.isValidPhone(customer.attributes.mobile)
                            ) {
                                presenter.resendSms(
                                    customer.id, loginSource, loginMethod,
                                    customer.attributes.mobile
                                )
                            } else if (AppHelper.getApplicationKey().equals("APP_KEY_PLACEHOLDER", ignoreCase = true)) {
                                (view as LoginView).showVerification(
                                    customer.id,
                                    loginSource,
                                    loginMethod
                                )
                            } else {
                                (view as LoginView).showVerification(
                                    customer.id,
                                    loginSource,
                                    loginMethod
                                )
                            }
                        }
                    } catch (e: JSONException) {
                        // A reply missing data, attributes, status or token lands here and is
                        // shown as the generic sign-in error.
                        e.printStackTrace()
                        (view as LoginView).showError(
                            SessionStore.getInstance().getTranslation("sign_in_error")
                        )
                    }
                } else {
                    (view as LoginView).showError(
                        SessionStore.getInstance().getTranslation("sign_in_error")
                    )
                }
            }
            else -> {
                // The non-sign-in kinds hand the raw response to the ObservableEmitter and then
                // complete it.
                val result = first as ObservableEmitter<Any>
                result.setResult(response)
                result.complete()
            }
        }
    }

    /* Left out of the build (README): copies media3's SubtitleTranscodingExtractorOutput (track/seekMap/endTracks) and Ktor's ClientPluginImpl (prepare) internals, which no served version exposes.
    /**
     * Only text tracks are wrapped. Each track id gets one wrapper, created on first request and
     * returned unchanged on later calls.
     */
    override fun track(id: Int, type: Int): TrackOutput {
        val outputs = third as SparseArray<SubtitleTrackOutput>
        val output = first as ExtractorOutput
        // only text tracks (type 3) are wrapped
        if (type != 3) {
            return output.track(id, type)
        }
        val existing = outputs.get(id)
        if (existing != null) {
            return existing
        }
        val created = SubtitleTrackOutput(
            output.track(id, type),
            second as SubtitleParserFactory
        )
        outputs.put(id, created)
        return created
    }

    override fun seekMap(seekMap: SeekMap) {
        (first as ExtractorOutput).seekMap(seekMap)
    }

    override fun endTracks() {
        (first as ExtractorOutput).endTracks()
    }

    override fun prepare(block: (Any?) -> Unit): Any {
        // The default config is created first, and the caller's block then adjusts it before it is
        // wrapped with the key and body.
        val config = (first as () -> Any?).invoke()
        block.invoke(config)
        return PluginInstance(third as AttributeKey<*>, config, second as (Any?) -> Unit)
    }
    */

    @Throws(IOException::class)
    fun getImageType(): ImageHeaderParser.ImageType {
        val parsers = third as List<ImageHeaderParser>
        val stream = (first as InputStreamRewinder).rewindAndGet() as RecyclableBufferedInputStream
        // Rewinds the shared stream so every parser and decode starts from the same position.
        stream.reset()
        return ImageHeaderParserUtils.getType(parsers, stream, second as ArrayPool)
    }

    @Throws(IOException::class)
    fun getImageOrientation(): Int {
        val parsers = third as List<ImageHeaderParser>
        val stream = (first as InputStreamRewinder).rewindAndGet() as RecyclableBufferedInputStream
        stream.reset()
        return ImageHeaderParserUtils.getOrientation(parsers, stream, second as ArrayPool)
    }

    fun decodeBitmap(options: BitmapFactory.Options): Bitmap? {
        val stream = (first as InputStreamRewinder).rewindAndGet() as RecyclableBufferedInputStream
        stream.reset()
        return BitmapFactory.decodeStream(stream, null, options)
    }

    fun stopGrowingBuffers() {
        val stream = (first as InputStreamRewinder).rewindAndGet() as RecyclableBufferedInputStream
        synchronized(stream) {
            // Caps the mark limit at the current buffer size so the buffer stops growing.
            stream.fixMarkLimit()
        }
    }

    /* Left out of the build (README): copies dotsindicator's ViewPager2Attacher pager (getCurrentItem..removeOnPageChangeListener) and Ktor's ClientPluginImpl (install) internals, which no served version exposes.
    override fun getCurrentItem(): Int {
        return (third as ViewPager2).currentItem
    }

    override fun getCount(): Int {
        // With no adapter attached the count is 0, but isNotEmpty requires an adapter and throws
        // without one.
        return (third as ViewPager2).adapter?.itemCount ?: 0
    }

    override fun setCurrentItem(item: Int) {
        (this.third as ViewPager2).b(item, true)
    }

    /**
     * Requires an attached adapter.
     */
    override fun isNotEmpty(): Boolean {
        val viewPager = third as ViewPager2
        val adapter = viewPager.adapter
        return adapter!!.itemCount > 0
    }

    override fun addOnPageChangeListener(onPageChangeListenerHelper: OnPageChangeListenerHelper) {
        val callback = PageChangeCallbackAdapter(onPageChangeListenerHelper, 1)
        // The callback is kept in first so removeOnPageChangeListener can remove the same
        // instance. Adding again replaces it, so only the latest one can be removed.
        first = callback
        val viewPager = third as ViewPager2
        (viewPager.c.b as ArrayList<Any?>).add(callback)
    }

    override fun removeOnPageChangeListener() {
        val callback = first as PageChangeCallbackAdapter?
        if (callback != null) {
            ((third as ViewPager2).c.b as ArrayList<Any?>).remove(callback)
        }
    }

    override fun install(plugin: Any, scope: ClientScope) {
        val instance = plugin as PluginInstance
        val params = InstallParams(instance.key, scope, instance.config)
        // The body runs against the params before the hooks are read, so every hook it registers
        // is installed. onClose is captured after the body has run.
        instance.body.invoke(params)
        instance.onClose = params.onClose
        for (handler in params.hooks as ArrayList<HookHandler>) {
            handler.hook.install(scope, handler.handler)
        }
    }
    */

    override fun onAddressDetailsEntered(dialog: Dialog, label: String, title: String, details: String) {
        // The dialog is dismissed before any field is read, so a failure below still leaves it
        // closed.
        dialog.dismiss()
        val addressesActivity = third as AddressesActivity
        addressesActivity.showLoadingDialog()
        val presenter: AddressPresenter = addressesActivity.presenter
        val place = first as Place?
        val address = second as Address?
        val createCustomerAddressBody = if (place != null) {
            CreateCustomerAddressBody(
                "", title, "", "", "", "", "",
                place.displayName,
                place.location!!.latitude,
                place.location!!.longitude,
                label,
                details,
                ""
            )
        } else {
            CreateCustomerAddressBody(
                "", title, "", "", "", "", "",
                address!!.getAddressLine(0),
                address.latitude,
                address.longitude,
                label,
                details,
                ""
            )
        }
        ApiClient.getInstance().createAddress(
            createCustomerAddressBody,
            SessionStore2.getInstance().getUserId(),
            ResponseHandler(presenter, 7)
        )
    }

    /* Left out of the build (README): copies Glide's ActiveResources internals, which no served version exposes.
    /**
     * Synchronized on this, the same lock cleanupReference uses for the map.
     */
    @Synchronized
    fun putEntry(key: Key, resource: EngineResource) {
        val reference = ResourceReference(key, resource, second as ReferenceQueue<Any?>)
        val previous = (first as HashMap<Key, ResourceReference>).put(key, reference)
        if (previous != null) {
            // Clearing the replaced reference keeps it out of the ReferenceQueue, so cleanup never
            // runs for an entry that has already been overwritten.
            previous.resource = null
            previous.clear()
        }
    }
    */

    override fun onError(error: Any?) {
        when (kind) {
            16 -> {
                val view = (third as SignInPresenter).primary
                ErrorReporter.logError(error)
                if (error is JSONObject) {
                    (view as LoginView).showError(
                        ErrorHandler.getErrorMessage(
                            error,
                            SessionStore.getInstance().getTranslation("sign_in_error"),
                            null
                        )
                    )
                } else {
                    (view as LoginView).showError(
                        SessionStore.getInstance().getTranslation("sign_in_error")
                    )
                }
            }
            else -> {
                val presenter = (third as CartPresenter)
                val callback = (second as (CouponResult) -> Unit)
                // A JSONException is only printed: the coupon is not cleared and the callback is
                // not invoked.
                if (error is JSONException) {
                    error.printStackTrace()
                } else {
                    ErrorReporter.logError(error)
                    presenter.view.setCoupon(null)
                    if (error is JSONObject) {
                        try {
                            // A missing "error" key throws JSONException and falls back to the
                            // no-internet message. An error value that is neither an object nor an
                            // array keeps the an_error_occurred translation.
                            val errorValue = error.get("error")
                            var message: String? = SessionStore.getInstance().getTranslation("an_error_occurred")
                            if (errorValue is JSONObject) {
                                message = errorValue.getString("detail")
                            } else if (errorValue is JSONArray) {
                                // For an error array, only the first entry's detail is shown.
                                message = errorValue.getJSONObject(0).getString("detail")
                            }
                            callback(CouponResult(false, null, message!!))
                        } catch (e: JSONException) {
                            e.printStackTrace()
                            val message = TranslationUtils.translatedText(
                                "no_internet_error",
                                "Sorry we can't process your request at the moment. Please try again later.",
                                "getTranslations(...)"
                            )
                            callback(CouponResult(false, null, message))
                        }
                    } else {
                        val message = TranslationUtils.translatedText(
                            "no_internet_error",
                            "Sorry we can't process your request at the moment. Please try again later.",
                            "getTranslations(...)"
                        )
                        callback(CouponResult(false, null, message))
                    }
                }
            }
        }
    }
}
