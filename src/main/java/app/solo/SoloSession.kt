/*
 * Wraps a single object in value and interprets it by kind. One class thereby serves as a Retrofit
 * callback that completes a CompletableFuture, a result callback for several presenters and
 * screens, a delegating Room query, a location notifier, an emoji metadata loader and a set of
 * thin helpers over streams, parcels, encoders and header builders. Each method casts value to the
 * type it expects, so callers must pair a constructor or kind with the methods that fit it. The
 * companion builds one shared instance whose value is an EncryptedSharedPreferences, and the token
 * and language methods read and write through it.
 */
package app.solo

import android.app.Service
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Parcel
import android.os.UserManager
import app.addresspicker.AddressPickerPresenter
import app.addresspicker.AddressPickerView
import com.facebook.FacebookSdk
import com.facebook.appevents.InternalAppEventsLogger
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response
import androidx.media3.exoplayer.audio.AudioRendererEventListener
import app.home.loaders.PromotionDetailSheet as CampaignFragment
import app.cart.CartPresenter
import app.client.plugin.ActionDispatcher
import com.google.crypto.tink.subtle.EngineWrapper
import androidx.sqlite.db.SupportSQLiteProgram
import androidx.sqlite.db.SupportSQLiteQuery
import app.dispatch3.TaskRunnable
import androidx.emoji2.text.EmojiCompat
import java.util.concurrent.ThreadFactory
import com.bumptech.glide.load.Encoder
import json.GsonProvider
import com.google.android.gms.common.api.internal.ListenerHolder.Notifier
import com.google.android.gms.location.LocationCallback
import logging.Logger2
import com.google.android.gms.measurement.internal.zzgi
import com.google.android.gms.measurement.internal.zzhw
import app.menu.data.OrderTrackingPresenter
import app.menu.data.OrderTrackingView
import io.ktor.http.encodeURLParameter
import io.ktor.util.StringValuesBuilder
import com.bumptech.glide.provider.EncoderRegistry
import androidx.media3.common.util.ParsableByteArray
import androidx.media3.common.FlagSet
import io.streams.Preconditions2
import android.content.SharedPreferences
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey
import com.squareup.moshi.JsonWriter
import app.sort.SortComparator
import java.io.EOFException
import com.bumptech.glide.load.model.ModelCache
import com.zenmefen.utils.helper.LoyaltyTierListTypeToken
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType
import app.util2.AppUtils
import com.google.android.gms.location.LocationResult
import com.zenmefen.loyalty.LoyaltyIFrameActivity
import com.zenmefen.model.HomeResponse
import com.zenmefen.utils.handler.ErrorHandler
import com.zenmefen.utils.helper.SessionStore
import com.ixravel.solosdk.api.models.objects.OrderType
import com.ixravel.solosdk.api.models.objects.Store
import java.io.IOException
import java.io.InputStream
import java.lang.reflect.Type
import java.security.GeneralSecurityException
import java.security.NoSuchAlgorithmException
import java.security.Provider
import java.security.Security
import java.util.Collections
import java.util.concurrent.CompletableFuture
import java.util.concurrent.LinkedBlockingDeque
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import javax.crypto.NoSuchPaddingException
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Multi-purpose object whose behaviour depends on [kind]. It also serves as the
 * singleton that keeps the session token and preferred language in [EncryptedSharedPreferences].
 */
class SoloSession(
    @JvmField var value: Any?,
    field: Int
) : ResultCallback, SupportSQLiteQuery, Callback<Any?>, Notifier<LocationCallback>,
    EmojiCompat.MetadataRepoLoader {
    /**
     * kind fixes what value holds and which branch each callback takes. For example, 12 means a
     * JsonWriter, 16 a codec string and 21 an InternalAppEventsLogger.
     */
    @JvmField
    val kind: Int

    /**
     * Leaves value null and ignores flag; the companion's init uses this form with kind 0 and
     * assigns value afterwards.
     */
    constructor(kind: Int, flag: Boolean) : this(null, kind)

    constructor(writer: JsonWriter, jsonValue: Any?, index: Int?) : this(writer, 12)
    /**
     * Wraps the context the same way as code 21 below, but passes the given identifier to the
     * logger instead of null.
     */
    constructor(context: Context, identifier: String) : this((InternalAppEventsLogger(context, identifier)), 21)

    /**
     * Code 21 wraps the context in an InternalAppEventsLogger. Every other code keeps the application
     * context, not the one passed in.
     */
    constructor(context: Context, fieldCode: Int) :
            this(
                when (fieldCode) {
                    // Passes null as the identifier, unlike the (Context, String) constructor.
                    21 -> InternalAppEventsLogger(context, null)
                    else -> context.applicationContext
                },
                fieldCode
            )

    /**
     * Only kinds 11, 24 and 28 get a prebuilt value. Kind 24's registry is what findEntry searches.
     */
    constructor(kind: Int) : this(
        when (kind) {
            // The cache is created with a size of 500.
            11 -> ModelCache<Any?, Any?>(500L)
            24 -> EncoderRegistry()
            28 -> FlagSet.Builder()
            else -> null
        },
        kind
    )


    /**
     * Every constructor reaches the primary one, so kind is set here once and never changes, while
     * value stays writable.
     */
    init {
        this.kind = field
    }


    companion object {
        /**
         * Assigned only by init, and only while it is still null, so later init calls keep the
         * first instance.
         */
        @JvmField
        var instance: SoloSession? = null
        @JvmField
        var version: Int = 1
        /**
         * Stores the context exactly as it was passed to init, not its application context.
         */
        @JvmField
        var appContext: Context? = null
        @JvmField
        var lockCount: Int = 0

        /**
         * Returns null until init has completed.
         */
        @JvmStatic
        @Synchronized
        fun getInstance(): SoloSession? = instance

        @JvmStatic
        fun init(context: Context) {
            // Only the first call builds the preferences; a later call with another context
            // changes nothing.
            if (instance == null) {
                val session = SoloSession(0, false)
                try {
                    val keyGenParameterSpec = MasterKey.Builder(context)
                    keyGenParameterSpec.setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
                    val masterKey = keyGenParameterSpec.build()

                    // The preferences live in the file named Solo.Preferences, with keys and
                    // values encrypted under the master key built above.
                    session.value = EncryptedSharedPreferences.create(
                        context,
                        "Solo.Preferences",
                        masterKey,
                        EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                        EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM,
                    )
                } catch (ge: GeneralSecurityException) {
                    // Key or file failures are rethrown unchecked, and instance stays null because
                    // it is assigned only after creation succeeds.
                    throw RuntimeException(ge)
                } catch (ioe: IOException) {
                    throw RuntimeException(ioe)
                }
                instance = session
                appContext = context
            }
        }


        @JvmStatic
        fun parseCodecString(reader: ParsableByteArray): SoloSession? {
            // The first two bytes are skipped before the tag byte.
            reader.skipBytes(2)
            // Example: after the two skipped bytes, 0x0A gives codecTag 5 with a low bit of 0, and
            // 0x30 gives (0x30 shr 3) and 31 = 6, so profileIdc is 6 and the result is
            // "dvhe.05.06".
            val firstWord = reader.readUnsignedByte()
            val codecTag = firstWord shr 1

            val secondWord = reader.readUnsignedByte()

            // profileIdc takes the top five bits of the second byte as its low bits and the low
            // bit of the first byte as bit 5, so it ranges from 0 to 63.
            val profileIdc = (secondWord shr 3 and 0b11111) or ((firstWord and 0b01) shl 5)


            // Only tags 4, 5, 7, 8 and 9 produce a string; any other tag returns null after four
            // bytes have already been consumed from reader.
            val dolbyPrefix = when (codecTag) {
                4, 5, 7 -> "dvhe"
                8 -> "hev1"
                9 -> "avc3"
                else -> return null
            }

            // The tag always gets a leading 0, and the profile gets one only when it is below 10,
            // so tag 8 with profile 12 gives "hev1.08.12".
            val mime = "$dolbyPrefix.0$codecTag" + if (profileIdc >= 10) ".$profileIdc" else ".0$profileIdc"
            // Kind 16 marks value as this codec string.
            return SoloSession(mime, 16)
        }

        @JvmStatic
        fun getUserManager(session: SoloSession): UserManager {
            val f = version
            lockCount = ((f xor 43) + ((f and 43) shl 1)) % 128
            // value must hold a UserManager, or the cast throws ClassCastException.
            val userManager = session.value as UserManager
            val i = ((f or 67) shl 1) - (f xor 67)
            lockCount = i % 128
            if (i % 2 != 0) {
                val trap = 60 / 0
            }
            return userManager
        }
    }

    fun getEventReporter(): zzgi {
        // value must hold a Service. zzj checks that the reporter is initialized before it is
        // returned.
        return zzhw.zza(this.value as Service, null, null).zzj()
    }

    @Throws(IOException::class)
    fun readUnsignedShort(): Int = (this.readShort().toInt() shl 8) or this.readShort().toInt()

    /**
     * value must be a StringValuesBuilder, and the entries are those of what
     * AppUtils.buildEncodedParams builds from it.
     */
    fun getEntries(): Set<Map.Entry<String, List<String>>> = AppUtils.buildEncodedParams(this.value as StringValuesBuilder).entries()

    override fun load(callback: EmojiCompat.MetadataRepoLoaderCallback) {
        val threadFactory = ThreadFactory { runnable -> Thread(runnable, "EmojiCompatInitializer") }
        // The pool has zero core threads, at most one thread and a 15 second keep-alive, and
        // allowCoreThreadTimeOut lets it shrink to no threads when idle, so no loader thread is
        // left running once the work is done.
        val executorService = ThreadPoolExecutor(0,1,15, TimeUnit.SECONDS, LinkedBlockingDeque<Runnable?>(), threadFactory,)
        executorService.allowCoreThreadTimeOut(true)
        // TaskRunnable receives this session, the callback and the executor; the work runs on the
        // pool thread, not on the caller's thread.
        executorService.execute(TaskRunnable(this, callback, executorService, 4))
    }

    fun addHeaders(entries: Iterable<String>, prefix: String) {
        val key = prefix.encodeURLParameter(false)
        // The list is presized to the entry count when it is known, else to 10. The key keeps
        // spaces as %20; in each value a space becomes '+'.
        val values = ArrayList<String>(if (entries is Collection<*>) entries.size else 10)
        for (value in entries) {
            values.add(value.encodeURLParameter(true))
        }
        val holder = this.value as StringValuesBuilder
        holder.appendAll(key, values)
    }

    @Throws(IOException::class)
    fun readShort(): Short {
        // Each call reads a single byte, 0 to 255, despite the Short return type; -1 signals end
        // of stream and becomes EOFException.
        val read = (this.value as InputStream).read()
        if (read == -1) throw EOFException()
        else return read.toShort()
    }

    @Throws(IOException::class)
    fun readAtLeast(i: Int, bs: ByteArray): Int {
        // Loops until i bytes are in bs or read returns -1, whose inv() is 0; a read of 0 bytes
        // does not end the loop.
        var offset = 0
        var read = 0
        while (offset < i && (
                    run {
                        read = (this.value as InputStream).read(bs, offset, i - offset)
                        read
                    }.inv()) != 0
        ) {
            offset += read
        }
        // EOFException is thrown only when the stream ended before any byte arrived; a partial
        // read, such as 6 of 10 bytes before the end, returns 6.
        if (offset == 0 && read.inv() == 0) {
            throw EOFException()
        } else {
            return offset
        }
    }

    fun setListenerEnabled(i: Int, z: Boolean) {
        // value must be a FlagSet.Builder, as built by the kind-28 constructor; addIf adds flag i
        // only when z is true.
        val holder = this.value as FlagSet.Builder
        holder.addIf(i, z)
    }

    fun writeByte(value: Byte) {
        (this.value as Parcel).writeByte(value)
    }

    /**
     * Binds the held query's arguments to the program. The statement's own slot arrays are private to
     * Room, so value holds the query that carries them.
     */
    override fun bindTo(statement: SupportSQLiteProgram) {
        (this.value as SupportSQLiteQuery).bindTo(statement)
    }

    override val argCount: Int
        get() = (this.value as SupportSQLiteQuery).argCount

    @Throws(NoSuchAlgorithmException::class, NoSuchPaddingException::class)
    fun createCipher(str: String?): Any? {
        val factory = this.value as EngineWrapper<*>
        // Providers are tried in this order, and any that are not installed are skipped.
        val providerNames = arrayOf<String?>("GmsCore_OpenSSL", "AndroidOpenSSL")
        val providers = ArrayList<Provider?>()
        for (i in 0..1) {
            val provider = Security.getProvider(providerNames[i])
            if (provider != null) {
                providers.add(provider)
            }
        }
        var accumulator: Exception? = null
        for (provider in providers) {
            // The first provider that yields an instance wins; each failure moves on to the next,
            // and accumulator keeps only the first exception.
            try {
                return factory.getInstance(str, provider)
            } catch (e: Exception) {
                if (accumulator == null) {
                    accumulator = e
                }
            }
        }
        // If none of the listed providers is installed or all of them failed, the factory is asked
        // once more with a null provider, and any exception from that call reaches the caller.
        return factory.getInstance(str, null)
    }

    override fun notifyListener(config: LocationCallback) {
        // value must be the LocationResult to deliver; each listener notified through this object
        // receives the same result.
        config.onLocationResult(this.value as LocationResult)
    }

    /**
     * Does nothing when a listener cannot be notified.
     */
    override fun onNotifyListenerFailed() {
    }

    fun writeFloat(f: Float) {
        (this.value as Parcel).writeFloat(f)
    }

    fun writeDuration(l: TextUnit) {
        // Tag byte: 0 for Unspecified and unmatched units, 1 for Sp, 2 for Em.
        val unit = l.type
        // Example: 16.sp writes 1 and then 16.0, 1.5.em writes 2 and then 1.5, and
        // TextUnit.Unspecified writes only 0.
        var raw = 0
        if (unit != TextUnitType.Unspecified) {
            if (unit == TextUnitType.Sp) raw = 1
            else if (l.type == TextUnitType.Em) raw = 2
        }
        this.writeByte(raw.toByte())
        // The float follows only when the unit is not Unspecified.
        if (l.type != TextUnitType.Unspecified) writeFloat(l.value)
    }

    @Synchronized
    fun findEntry(c: Class<*>?): Encoder<*>? {
        // The registry's first match in list order wins, so earlier entries take priority. An
        // entry for a supertype also matches a subtype query.
        @Suppress("UNCHECKED_CAST")
        return (this.value as EncoderRegistry).getEncoder(c as Class<Any?>)
    }

    override val sql: String
        get() = (this.value as SupportSQLiteQuery).sql

    override fun onError(error: Any?) {
        // kind picks where the error goes: 5 to order tracking, 7 to the address picker, 19 to the
        // loyalty iframe, 20 to a HomeResponse callback, and any other kind to the cart
        // presenter's view.
        when (this.kind) {
            5 -> {
                Logger2.log(error)
                ((this.value as OrderTrackingPresenter).view as OrderTrackingView)
                    .showMessage(ErrorHandler.getErrorMessage(error, "", SessionStore.getInstance().translate("cancel_order_not_allowed")))
            }
            7 -> {
                Logger2.log(error)
                ((this.value as AddressPickerPresenter).view as AddressPickerView)
                    .showError(ErrorHandler.getErrorMessage(error, SessionStore.getInstance().translate("unable_to_save_address"), null))
            }
            19 -> {
                Logger2.log(error)
                val activity = this.value as LoyaltyIFrameActivity
                activity.dismissDialogs()
                // The iframe is reloaded after a failure unless the activity is already destroyed;
                // its dialogs are dismissed either way.
                if (activity.isDestroyed) return
                activity.loadIframeUrl()
            }
            // error must be non-null here. It is not logged, and its text becomes the failure
            // message of the HomeResponse.
            20 -> (this.value as (HomeResponse) -> Unit).invoke(HomeResponse(false, null, error!!.toString()))
            else -> {
                Logger2.log(error)
                (this.value as CartPresenter).view
                    .showError(ErrorHandler.getErrorMessage(error, "", SessionStore.getInstance().translate("store_is_closed")))
            }
        }
    }

    override fun onFailure(call: Call<Any?>, error: Throwable) {
        (this.value as CompletableFuture<*>).completeExceptionally(error)
    }

    override fun onResponse(call: Call<Any?>, response: Response<Any?>) {
        val future: CompletableFuture<Any?> = this.value as CompletableFuture<Any?>
        // An unsuccessful response completes the future with an HttpException wrapping it.
        if (response.isSuccessful)
            // body() can be null for an empty successful body, which completes the future with
            // null.
            future.complete(response.body())
        else
            future.completeExceptionally(HttpException(response))
    }

    override fun onSuccess(result: Any?) {
        // Uses the same mapping of kind to presenter or screen as onError.
        when (this.kind) {
            5 -> {
                val view = (this.value as OrderTrackingPresenter).view
                (view as OrderTrackingView).showMessage(SessionStore.getInstance().translate("order_cancelled"))
                // The success message is shown before the view is cancelled.
                view.cancel()
            }
            7 -> (this.value as AddressPickerPresenter).onSaveResult(true)
            19 -> {
                val activity = this.value as LoyaltyIFrameActivity
                activity.dismissDialogs()
                try {
                    // The token is stored only when a data object is present; a missing token or
                    // unparseable text is printed and skipped, and the iframe still loads.
                    val data = JSONObject(result.toString()).optJSONObject("data")
                    if (data != null) {
                        val token = data.getString("token")
                        SessionStore.getInstance().setLoyaltyIframeToken(token)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                if (activity.isDestroyed) return
                activity.loadIframeUrl()
            }
            20 -> try {
                // Expects result text holding a data array; a JSONException is printed and passed
                // to onError, which for kind 20 gives the callback a failed HomeResponse.
                val jsonArray: JSONArray = JSONObject(result!!.toString()).getJSONArray("data")
                val type: Type = LoyaltyTierListTypeToken().type
                val list: MutableList<Any?> = GsonProvider.getGson().fromJson(jsonArray.toString(), type)
                // The list is sorted in place with SortComparator(22) before the successful
                // HomeResponse is delivered.
                Collections.sort(list, SortComparator(22))
                (this.value as (HomeResponse) -> Unit).invoke(HomeResponse(true, list, ""))
            } catch (e: JSONException) {
                e.printStackTrace()
                onError(e)
            }
            else -> {
                val presenter = this.value as CartPresenter
                try {
                    // result must be a JSONObject holding a data object, from which
                    // Store.parseStore builds the store.
                    val jsonObject = (result as JSONObject).getJSONObject("data")
                    val type = SessionStore.getInstance().getOrderType()
                    val store = Store.parseStore(jsonObject)
                    // && binds tighter than ||. The order continues when delivery is chosen and
                    // delivery is open, or when another type is chosen and pickup is open.
                    if (type == OrderType.DELIVERY && store.getAttributes().getOpenDeliver()
                        || type != OrderType.DELIVERY && store.getAttributes().getOpenPickup()
                    ) {
                        // An open store refreshes the cart view; otherwise the store-closed
                        // message is shown. A JSONException goes to onError, which falls back to
                        // that same message.
                        presenter.refreshCartView(false, true)
                    } else {
                        presenter.view.showError(SessionStore.getInstance().translate("store_is_closed"))
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                    onError(e)
                }
            }
        }
    }

    @Throws(IOException::class)
    fun skip(max: Long): Long {
            val input = this.value as InputStream
            // A negative max skips nothing and returns 0.
            if (max < 0) return 0
            var j: Long = max
            while (j > 0) {
                var skip: Long = input.skip(j)
                // When skip makes no progress, one byte is read instead, and -1 ends the loop
                // early. For example, max 5 on a stream with 3 bytes left returns 3.
                if (skip <= 0) {
                    if (input.read() == -1) break
                    skip = 1
                }
                j -= skip
            }
            return max - j
        }


    override fun toString(): String {
        when (this.kind) {
            // Kind 22 appends the held fragment to the default text; every other kind returns the
            // default only.
            22 -> return super.toString() + "{fragment=" + (value as CampaignFragment) + "}"
            else -> {
                return super.toString()
            }
        }
    }


    fun logEvent(bundle: Bundle, eventName: String) {
        // Events are sent only when automatic app-event logging is enabled.
        if (FacebookSdk.getAutoLogAppEventsEnabled()) {
            (this.value as InternalAppEventsLogger).logEventImplicitly(eventName, bundle)
        }
    }


    /**
     * @return The currently stored session token, or an empty string if none exists.
     * @see {@link #setToken(String)}
     */
    @Synchronized
    fun getToken(): String? {
        // A value that is not a SharedPreferences is caught and treated as having no token.
        return try {
            (this.value as SharedPreferences).getString("Solo.Token", "")
        } catch (e: ClassCastException) {
            e.printStackTrace()
            ""
        }
    }

    /**
     * Stores the given token in encrypted shared preferences if it is non-null and not blank.
     *
     * Otherwise the call is silently ignored and the existing token is kept.
     */
    @Synchronized
    fun setToken(s: String?) {
        // Characters up to and including space are trimmed only for the check, so "  " is ignored
        // while " abc " is stored with its spaces. apply writes asynchronously.
        if (s != null && "" != s.trim { it <= ' ' }) {
            val editor = (this.value as SharedPreferences).edit()
            editor.putString("Solo.Token", s)
            editor.apply()
        }
    }

    /**
     * @return The currently stored language tag (e.g. `en-us`, `ar-sa`),
     * or `ar-sa` if none exists.
     * @see {@link #setLanguage(String)}
     */
    @Synchronized
    fun getLanguage(): String? {
        // A value that is not a SharedPreferences is caught and yields the default ar-sa.
        return try {
            (this.value as SharedPreferences).getString("Solo.Language", "ar-sa")
        } catch (e: ClassCastException) {
            e.printStackTrace()
            "ar-sa"
        }
    }

    /**
     * Stores the given language tag in encrypted shared preferences if it is non-null and non-empty.
     */
    @Synchronized
    fun setLanguage(s: String?) {
        // Unlike setToken, nothing is trimmed, so a blank string such as " " is stored.
        if (s != null && "" != s) {
            val editor = (this.value as SharedPreferences).edit()
            editor.putString("Solo.Language", s)
            editor.apply()
        }
    }

    /**
     * Removes the persisted session token from encrypted shared preferences.
     * If no token exists, the call is a no-op.
     */
    @Synchronized
    fun clearToken() {
        val prefs = this.value as SharedPreferences
        // Checking contains first avoids opening an editor when no token is stored.
        if (prefs.contains("Solo.Token")) {
            val editor = prefs.edit()
            editor.remove("Solo.Token")
            editor.apply()
        }
    }


    fun reportAudioSinkError(exc: Exception) {
        // value must be the EventDispatcher; the error is logged under the MediaCodecAudioRenderer
        // tag before it is passed on.
        Preconditions2.logError("MediaCodecAudioRenderer", exc, "Audio sink error")
        // Without a handler the error is only logged. Otherwise the dispatcher posts the
        // notification to the handler's thread.
        (this.value as AudioRendererEventListener.EventDispatcher).audioSinkError(exc)
    }
}
