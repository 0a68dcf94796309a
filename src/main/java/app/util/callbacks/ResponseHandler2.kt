package app.util.callbacks

import android.content.ActivityNotFoundException
import android.content.Intent
import android.location.Location
import android.media.AudioAttributes
import android.text.SpannableStringBuilder
import android.view.View
import android.widget.Toast
import androidx.core.util.ObjectsCompat
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.google.android.exoplayer2.audio.AudioAttributes as AudioSettings
import com.airbnb.lottie.network.FileExtension as CacheFileType
import com.google.android.exoplayer2.util.Util
/* Left out of the build (README): copies Lottie's network cache provider internals, which no served version exposes.
import cache.CacheDirProvider
*/
import com.prolificinteractive.materialcalendarview.format.TitleFormatter
import order.checkout.CampaignArrayToken
import order.checkout.PromotionArrayToken
import order.checkout.PromotionsPresenter
import com.google.android.exoplayer2.util.Assertions as Checks
import com.google.android.material.appbar.AppBarLayout
/* Left out of the build (README): unreached case; its names (com.google.firebase.messaging.o_2 and its field a; used only by mode 8 below) match no project or served class.
import com.google.firebase.messaging.o_2
*/
import com.google.gson.Gson
import com.zenmefen.account.AccountPresenter
import com.zenmefen.account.LocationView
import com.zenmefen.auth.views.GuestFragment
import com.zenmefen.base.BaseActivity
import com.zenmefen.branches.BranchesActivity
import com.zenmefen.model.HomeResponse
import com.zenmefen.model.auth.LoginResponse
import com.zenmefen.payment.CheckoutPresenter
import com.zenmefen.payment.PaymentView
import com.zenmefen.places.PlacesActivity
import com.zenmefen.promotions.views.PromotionsFragment
import com.zenmefen.utils.handler.ErrorHandler
import com.zenmefen.utils.helper.AppHelper
import com.zenmefen.utils.helper.MessageSeverity
import com.zenmefen.utils.helper.SessionStore
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.ixravel.solosdk.api.models.objects.Campaign
import com.ixravel.solosdk.api.models.objects.Concept
import com.ixravel.solosdk.api.models.objects.Customer
import com.ixravel.solosdk.api.models.objects.OrderDetails
import com.ixravel.solosdk.api.models.objects.Promotion
import com.yalantis.ucrop.UCropActivity
/* Left out of the build (README): copies UCrop's, Compose's and ExoPlayer's internals (imports), which no served version exposes.
import common.Callback
import app.cart.CartPresenter as Current_check
import crop.WheelScrollListener
import logging.Logger2 as DebugLog
import events.ResultHolder
import holder.ValueHolder
*/
import app.cart.CartPresenter
import logging.Logger2 as DebugLog
import retrofit2.Response
import retrofit2.Call
import retrofit2.Callback as HttpCallbackSource
import app.dispatch2.MultiTypeCallback
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.util.Collections
import java.util.HashMap
import java.util.Locale
import java.util.Objects
import java.util.concurrent.CountDownLatch
import json.GsonProvider
import kotlin.coroutines.Continuation
import launcher.IntentLauncher
/* Left out of the build (README): copies ExoPlayer's loader internals, which no served version exposes.
import loaders.ContentLoader
*/
import logging.Logger2
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.GoogleMap.OnMarkerClickListener
import app.menu.util.OrderItemUtils
import okhttp3.ResponseBody
/* Left out of the build (README): copies a media source's internals, which no served version exposes.
import options.SourceOptions
*/
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import app.places.PlacesMapReadyCallback
/* Left out of the build (README): copies Compose's pointer input internals (imports), which no served version exposes.
import pointer.PointerChange
import pointer.PointerEventData
import pointer.PointerSnapshot
import positions.PositionMapper
import app.solo.PairResultCallback
import app.solo.ResultCallback
import source.SourceItem
import sparse.LongKeyMap
*/
import app.solo.PairResultCallback
import app.solo.ResultCallback
import app.dispatch6.ChangedFlags
import com.google.android.gms.tasks.OnCanceledListener
import com.google.android.gms.tasks.Continuation as ContinuationStep
import com.google.android.gms.tasks.OnFailureListener
/* Left out of the build (README): copies GMS location's task continuation internals, which no served version exposes.
import tasks.ProfileInstallCallback
*/
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task

// mode legt fest, welche Rolle dieses Objekt gegenüber target übernimmt.
class ResponseHandler2(
    @JvmField var target: Any?,
    @JvmField val mode: Int
) : OnCanceledListener,
    /* Left out of the build (README): copies a library callback's internals, which no served version exposes.
    Callback,
    */
    ResultCallback,
    HttpCallbackSource<Any?>,
    OnSuccessListener<Any?>,
    OnFailureListener,
    /* Left out of the build (README): copies GMS location's task continuation internals, which no served version exposes.
    ContinuationStep<Any?, Any?>,
    */
    IntentLauncher,
    /* Left out of the build (README): copies Material AppBarLayout's and UCrop UCropActivity's internals, which no served version exposes.
    OnApplyWindowInsetsListener,
    WheelScrollListener,
    */
    OnMarkerClickListener,
    TitleFormatter {

    /* Left out of the build (README): copies a media source's internals, which no served version exposes.
    constructor(source: SourceItem, options: SourceOptions) : this(source, 29)
    */

    companion object {
        // Lottie-Cache-Dateiname aus URL + Format ableiten (Nicht-Wortzeichen werden entfernt).
        @JvmStatic
        fun cacheFileName(url: String, fileType: CacheFileType, temp: Boolean): String {
            val safe = url.replace(Regex("\\W+"), "")
            return "lottie_cache_$safe${if (temp) fileType.tempExtension() else fileType.extension}"
        }
    }

    /* Left out of the build (README): copies ExoPlayer's loader internals, which no served version exposes.
    constructor(loader: ContentLoader) : this(loader, 5) {
        Checks.checkNotNull(loader)
    }
    */

    constructor(labels: Array<CharSequence>?) : this(labels, 3) {
        if (labels == null) {
            throw IllegalArgumentException("Label array cannot be null")
        }
        // format() indexes one label per month, so fewer than 12 labels would fail later with an
        // index error.
        if (labels.size < 12) {
            throw IllegalArgumentException("Label array is too short")
        }
    }

    /* Left out of the build (README): copies a library's value-holder internals, which no served version exposes.
    /**
     * The map is copied before it is wrapped, so later changes to holder's map do not show
     * through. The value must be a HashMap, or this throws ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    constructor(holder: ValueHolder) : this(
        Collections.unmodifiableMap(HashMap(holder.value as HashMap<Any?, Any?>)),
        24
    )
    */

    constructor(settings: AudioSettings) : this(null, 22) {
        val builder = AudioAttributes.Builder()
            .setContentType(settings.contentType)
            .setFlags(settings.flags)
            .setUsage(settings.usage)
        val sdkInt = Util.SDK_INT
        // Capture policy needs API 29 and spatialization needs API 32. The checks are independent,
        // so API 32 and above gets both.
        if (sdkInt >= 29) {
            builder.setAllowedCapturePolicy(settings.allowedCapturePolicy)
        }
        if (sdkInt >= 32) {
            builder.setSpatializationBehavior(settings.spatializationBehavior)
        }
        target = builder.build()
    }

    /* Left out of the build (README): copies Compose's PointerInputChangeEventProducer internals, which no served version exposes.
    /**
     * Mode 12 uses a latch of count 1, so the first countDown releases any waiter. Every mode not
     * listed, besides 14 and 18, gets an empty LongKeyMap.
     */
    constructor(mode: Int) : this(null, mode) {
        when (mode) {
            12 -> target = CountDownLatch(1)
            14 -> {
                // target bleibt null
            }
            18 -> target = ChangedFlags.create(false)
            else -> target = LongKeyMap(null)
        }
    }
    */

    /* Left out of the build (README): copies UCrop's UCropActivity internals (private mGestureCropImageView), which no served version exposes.
    override fun onScrollEnd() {
        (target as UCropActivity).mGestureCropImageView.setImageToWrapCropBounds(true)
    }
    */

    override fun onMarkerClick(p0: Marker): Boolean {
        ((target as PlacesMapReadyCallback).activity as BranchesActivity).selectBranch(p0.title!!.toInt(), true)
        return true
    }

    /* Left out of the build (README): copies Lottie's NetworkCache internals, which no served version exposes.
    fun getNetworkCacheDir(): File {
        val context = (target as CacheDirProvider).context
        return File(context.cacheDir, "lottie_network_cache").apply {
            // A plain file with the directory's name is deleted so that mkdirs can create the
            // directory. The result of mkdirs is not checked.
            if (isFile) delete()
            if (!exists()) mkdirs()
        }
    }
    */

    /* Left out of the build (README): copies Compose's PointerInputChangeEventProducer internals, which no served version exposes.
    /**
     * target holds the last known snapshot of each pointer, keyed by pointer id, and only for
     * pointers that were down after the previous event. Each change pairs the current data with
     * that snapshot.
     */
    fun producePointerChanges(event: MultiTypeCallback, positions: PositionMapper): ResultHolder {
        val previous = target as LongKeyMap
        val changes = LongKeyMap((event.first as List<*>).size)
        val pointers = event.first as List<*>
        val size = pointers.size
        for (i in 0 until size) {
            val data = pointers[i] as PointerEventData
            val id = data.id
            // Vorherigen Zustand des Zeigers nachschlagen
            val snapshot = previous.get(id) as PointerSnapshot?
            val previousTime: Long
            val previousPosition: Long
            val previousDown: Boolean
            // A pointer with no snapshot reports its current time and position as the previous
            // values, and reports that it was not down before.
            if (snapshot == null) {
                previousTime = data.uptime
                previousPosition = data.position
                previousDown = false
            } else {
                previousTime = snapshot.uptime
                previousDown = snapshot.down
                // Snapshots keep the position in screen coordinates. It is mapped to local
                // coordinates here so it is in the same frame as data.position.
                previousPosition = positions.toLocalPosition(snapshot.positionOnScreen)
            }
            changes.put(
                PointerChange(
                    data.id,
                    data.uptime,
                    data.position,
                    data.down,
                    data.pressure,
                    previousTime,
                    previousPosition,
                    previousDown,
                    data.type,
                    data.historical,
                    data.scrollDelta,
                    data.originalPosition
                ),
                data.id
            )

            // Nur gedrückte Zeiger bleiben für das nächste Ereignis gespeichert
            val down = data.down
            // The snapshot is updated only after the change has been built, so the change still
            // reads the old state. Released pointers are removed, so an id that is used again
            // starts fresh.
            if (down) {
                previous.put(PointerSnapshot(data.uptime, data.positionOnScreen, down), id)
            } else {
                previous.remove(id)
            }
        }

        return ResultHolder(3, changes, event)
    }
    */

    override fun format(day: CalendarDay): CharSequence {
        // CalendarDay.month runs from 0 to 11 and indexes the labels directly. The labels constructor
        // requires at least 12 entries for that reason.
        return SpannableStringBuilder()
            .append((target as Array<CharSequence>)[day.month])
            .append(" ")
            .append(day.year.toString())
    }

    /* Left out of the build (README): copies UCrop's UCropActivity internals (private mGestureCropImageView), which no served version exposes.
    override fun onScrollStart() {
        (target as UCropActivity).mGestureCropImageView.f()
    }
    */

    /* Left out of the build (README): copies Lottie's NetworkCache internals, which no served version exposes.
    // Netzwerkantwort als File in Lottie‑Cache speichern
    @Throws(IOException::class)
    fun saveStreamToCache(url: String, stream: InputStream, fileType: CacheFileType): File {
        // The data is written under the temporary extension. If a read or write fails, the partly
        // written file stays in the directory and both streams are still closed.
        val file = File(getNetworkCacheDir(), cacheFileName(url, fileType, true))
        stream.use { input ->
            FileOutputStream(file).use { out: OutputStream ->
                val buffer = ByteArray(1024)
                var read: Int
                while (input.read(buffer).also { read = it } != -1) {
                    out.write(buffer, 0, read)
                }
                out.flush()
            }
        }
        return file
    }
    */

    /* Left out of the build (README): copies GMS location's task continuation internals, which no served version exposes.
    override fun then(task: Task<Any?>): Any? {
        val callback = target as ProfileInstallCallback
        if (task.isSuccessful) {
            // A successful task's result must be a Location, or the cast throws.
            callback.onResult(task.result as Location)
        } else {
            val exception = task.exception
            // A failed task must carry an exception. If it does not, this throws
            // NullPointerException instead of calling onException.
            Objects.requireNonNull(exception)
            callback.onException(exception)
        }
        return null
    }
    */

    override fun launch(intent: Intent) {
        try {
            val launcher = (target as GuestFragment).consentLauncher
            // Without a launcher the intent is dropped. A missing activity is only printed, so the
            // caller never sees an error.
            if (launcher != null) {
                launcher.launch(intent)
            }
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
        }
    }

    /* Left out of the build (README): copies UCrop's UCropActivity/GestureCropImageView internals, which no served version exposes.
    override fun onScroll(delta: Float) {
        val view = (target as UCropActivity).mGestureCropImageView
        // One scroll unit turns the image by 1/42 of a degree, so a delta of 84 rotates it 2
        // degrees about the centre of the crop rectangle.
        val rotation = delta / 42.0f
        val cropRect = view.s
        val pivotX = cropRect.centerX()
        val pivotY = cropRect.centerY()
        val matrix = view.g
        if (rotation != 0.0f) {
            matrix.postRotate(rotation, pivotX, pivotY)
            view.setImageMatrix(matrix)
            val listener = view.j
            if (listener != null) {
                // Drehwinkel aus der Bildmatrix berechnen und anzeigen
                val values = view.f
                matrix.getValues(values)
                val skew = values[1].toDouble()
                matrix.getValues(values)
                // values[0] is the matrix's scale-x and values[1] its skew-x; for a rotation by t
                // they hold cos t and -sin t, so negating atan2 and multiplying by 180/pi gives t
                // in degrees. Example: at 30 degrees values[0] is 0.866 and values[1] is -0.5, so
                // the label shows "30.0°".
                val angle = (-(Math.atan2(skew, values[0].toDouble()) * 57.29577951308232)).toFloat()
                val textView = ((listener as ValueHolder).value as UCropActivity).x
                textView?.text = String.format(Locale.getDefault(), "%.1f°", angle)
            }
        }
    }
    */

    /* Left out of the build (README): copies Material AppBarLayout's onWindowInsetChanged internals (private lastInsets), which no served version exposes.
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val appBar = target as AppBarLayout
        // The insets are kept only while the app bar fits system windows, and null is kept
        // otherwise.
        val newInsets: WindowInsetsCompat? = if (ViewCompat.getFitsSystemWindows(appBar)) {
            insets
        } else {
            null
        }
        // Layout is requested only when the stored insets change. The bar draws itself only if v
        // is set and the top inset is positive. The insets are returned unconsumed.
        if (!ObjectsCompat.equals(appBar.g, newInsets)) {
            appBar.g = newInsets
            appBar.setWillNotDraw(!(appBar.v != null && appBar.getTopInset() > 0))
            appBar.requestLayout()
        }
        return insets
    }
    */

    /**
     * Cancellation, failure and mode-12 success all count down the same latch, so a waiter is
     * released whatever the outcome.
     */
    override fun onCanceled() {
        (target as CountDownLatch).countDown()
    }

    override fun onFailure(e: Exception) {
        (target as CountDownLatch).countDown()
    }

    @Suppress("UNCHECKED_CAST")
    override fun onResponse(call: Call<Any?>, response: Response<Any?>) {
        // Only mode 9 parses the response. Every other mode resumes target as a coroutine
        // continuation with the raw response.
        when (this.mode) {
            9 -> {
                val callback = target as PairResultCallback
                try {
                    val raw = response.raw()
                    val headers = raw.headers

                    if (raw.isSuccessful) {
                        val body = response.body()
                        if (body != null) {
                            val text = (body as ResponseBody).string()
                            // A body that starts with "[" is wrapped as {"translations": [...]} so
                            // that onSuccess always receives a JSONObject. An empty body goes to
                            // JSONObject(""), which throws JSONException and so ends in onError.
                            if (text.length > 0 && text[0].toString().equals("[", ignoreCase = true)) {
                                val array = JSONArray(text)
                                val wrapped = JSONObject()
                                wrapped.put("translations", array)
                                callback.onSuccess(headers, wrapped)
                            } else {
                                callback.onSuccess(headers, JSONObject(text))
                            }
                        } else {
                            // A missing body is reported as success with an empty string, not with
                            // a JSONObject.
                            callback.onSuccess(headers, "")
                        }
                    } else {
                        // The error body must parse as JSON. If it does not, the JSONException
                        // below reaches onError as the exception itself.
                        val errorText = response.errorBody()!!.string()
                        callback.onError(JSONObject(errorText))
                    }
                } catch (e: IOException) {
                    e.printStackTrace()
                    callback.onError(e)
                } catch (e: JSONException) {
                    e.printStackTrace()
                    callback.onError(e)
                }
            }
            else -> {
                (target as Continuation<Response<Any?>>).resumeWith(Result.success(response))
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun onFailure(call: Call<Any?>, e: Throwable) {
        when (this.mode) {
            9 -> {
                e.printStackTrace()
                (target as PairResultCallback).onError(e)
            }
            else -> (target as Continuation<Response<Any?>>).resumeWith(Result.failure(e))
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun onSuccess(p1: Any?) {
        when (mode) {
            /* Left out of the build (README): unreached case; its names (o_2.a; no ResponseHandler2 is built with mode 8) match no project or served class.
            8 -> {
                val activity = (target as o_2).a as PlacesActivity
                activity.dismissDialogs()
                activity.onBackPressed()
                activity.finish()
            }
            */
            10 -> {
                val presenter = target as PromotionsPresenter
                val view = presenter.view
                val campaigns = presenter.campaigns ?: ArrayList<Campaign>().also { presenter.campaigns = it }
                try {
                    // A null result throws NullPointerException here, which the JSONException
                    // handler does not catch.
                    val json = JSONObject(p1!!.toString())
                    val campaignArray = GsonProvider.getGson().fromJson<Array<Campaign>>(
                        json.getJSONArray("data").toString(),
                        CampaignArrayToken().type
                    )
                    // The campaign list is replaced only when "included" is present. Otherwise the
                    // earlier list is shown again. A campaign whose promotionId has no match gets
                    // a null promotion.
                    if (json.has("included")) {
                        val promotions = GsonProvider.getGson().fromJson<Array<Promotion>>(
                            json.getJSONArray("included").toString(),
                            PromotionArrayToken().type
                        )
                        val promotionsById = HashMap<Any?, Promotion>()
                        for (promotion in promotions) {
                            promotionsById[promotion.id] = promotion
                        }
                        for (index in campaignArray.indices) {
                            campaignArray[index].promotion = promotionsById[campaignArray[index].attributes.promotionId]
                        }
                        campaigns.clear()
                        campaigns.addAll(campaignArray)
                    }
                    if (campaigns.size > 0) {
                        (view as PromotionsFragment).displayPromotions(campaigns)
                    } else {
                        (view as PromotionsFragment).displayPromotions(ArrayList())
                    }
                    // loadedCampaigns refers to the same list object, so later clears and
                    // additions show through it.
                    presenter.campaigns = campaigns
                } catch (e: JSONException) {
                    e.printStackTrace()
                    (view as PromotionsFragment).displayPromotions(ArrayList())
                }
            }
            12 -> (target as CountDownLatch).countDown()
            16 -> {
                val callback = target as (LoginResponse) -> Unit
                if (p1 is JSONObject) {
                    try {
                        val data = p1.getJSONObject("data")
                        val status = data.getJSONObject("attributes").getString("status")
                        val locale = Locale.getDefault()
                        // Matching ignores case and surrounding whitespace or control characters.
                        // Both "verified" and "unverified" count as a successful sign-in, and any
                        // other status is rejected.
                        val normalized = status.lowercase(locale).trim { it <= ' ' }
                        if (normalized != "verified" && normalized != "unverified") {
                            val message = SessionStore.getInstance().translate("sign_in_error")
                            callback(LoginResponse(false, false, null, message))
                            return
                        }
                        val customer = Gson().fromJson(data.toString(), Customer::class.java)
                        callback(LoginResponse(true, true, customer, ""))
                        return
                    } catch (e: JSONException) {
                        val message = OrderItemUtils.lookupChecked(
                            "sign_in_error",
                            "getTranslations(...)"
                        )
                        callback(LoginResponse(false, false, null, message))
                    }
                } else {
                    val message = OrderItemUtils.lookupChecked(
                        "sign_in_error",
                        "getTranslations(...)"
                    )
                    callback(LoginResponse(false, false, null, message))
                }
            }
            17 -> {
                if (p1 is JSONObject) {
                    try {
                        val orderDetails = OrderDetails.parse(p1.getJSONObject("data"))
                        (target as (HomeResponse) -> Unit)(HomeResponse(true, orderDetails, ""))
                    } catch (e: JSONException) {
                        e.printStackTrace()
                        (target as (HomeResponse) -> Unit)(HomeResponse(false, null,
                            SessionStore.getInstance().translate("an_error_occurred")))
                    }
                } else {
                    (target as (HomeResponse) -> Unit)(HomeResponse(false, null,
                        SessionStore.getInstance().translate("an_error_occurred")))
                }
            }
            21 -> {
                val checker = target as CartPresenter
                try {
                    val json = JSONObject(p1!!.toString())
                    // Every included item of type "concept" is stored, so the last one wins.
                    // restoreCoupon runs on every path, including parse errors.
                    if (json.has("included") && !json.isNull("included")) {
                        val included = json.getJSONArray("included")
                        if (included.length() > 0) {
                            val length = included.length()
                            for (index in 0 until length) {
                                if (included.getJSONObject(index).optString("type").equals("concept", ignoreCase = true)) {
                                    val concept = Concept().parse(included.getJSONObject(index))
                                    SessionStore.getInstance().setConcept(concept)
                                }
                            }
                            checker.restoreCoupon()
                        } else {
                            Logger2.log("")
                            checker.restoreCoupon()
                        }
                    } else {
                        Logger2.log("")
                        checker.restoreCoupon()
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                    Logger2.log(e)
                    checker.restoreCoupon()
                }
            }
            25 -> ((target as AccountPresenter).view as LocationView).hideProgress()
            /* Left out of the build (README): unreached case; its names (CheckoutPresenter.paymentMethod/amount/orderPayload, PaymentView.startPayment; no ResponseHandler2 is built with a CheckoutPresenter) match no project or served class.
            else -> {
                // Every mode not matched above treats target as a CheckoutPresenter.
                val presenter = target as CheckoutPresenter
                if (p1 is JSONObject) {
                    try {
                        // Payment starts only when data.option_value is present. Without it
                        // nothing is shown and nothing is started.
                        if (p1.has("data")) {
                            val data = p1.getJSONObject("data")
                            if (data.has("option_value")) {
                                val optionValue = data.getString("option_value")
                                val activity = presenter.activity
                                val paymentMethod = presenter.paymentMethod
                                val amount = presenter.amount
                                (activity as PaymentView).startPayment(
                                    paymentMethod,
                                    GsonProvider.getGson().toJson(presenter.orderPayload),
                                    amount,
                                    optionValue
                                )
                            }
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                        (presenter.activity as PaymentView).showErrorMessage(
                            SessionStore.getInstance().translate("sorry_error_payment")
                        )
                    }
                }
            }
            */
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun onError(p1: Any?) {
        when (mode) {
            /* Left out of the build (README): unreached case; its names (o_2.a; no ResponseHandler2 is built with mode 8) match no project or served class.
            8 -> {
                Logger2.log(p1)
                val errorMessage = ErrorHandler.getErrorMessage(p1, SessionStore.getInstance()
                    .translate("unable_to_save_address"), null)
                val activity: BaseActivity = (target as o_2).a as PlacesActivity
                activity.dismissDialogs()
                Toast.makeText(activity, errorMessage, Toast.LENGTH_SHORT).show()
            }
            */
            10 -> {
                AppHelper.logObject(p1)
                val view = (target as PromotionsPresenter).view
                (view as PromotionsFragment).displayPromotions(ArrayList())
            }
            16 -> {
                val callback = target as (LoginResponse) -> Unit
                DebugLog.log(p1)
                if (p1 is JSONObject) {
                    try {
                        // "error" may be an object or an array, and for an array only the first
                        // entry's detail is used. A missing "error" key or "detail" field falls
                        // back to sign_in_error, and any other type keeps the generic message.
                        val error = p1.get("error")
                        var message = SessionStore.getInstance().translate("an_error_occurred")
                        if (error is JSONObject) {
                            message = error.getString("detail")
                        } else if (error is JSONArray) {
                            message = error.getJSONObject(0).getString("detail")
                        }
                        callback(LoginResponse(false, false, null, message))
                    } catch (e: JSONException) {
                        e.printStackTrace()
                        val translation = OrderItemUtils.lookupChecked(
                            "sign_in_error",
                            "getTranslations(...)"
                        )
                        callback(LoginResponse(false, false, null, translation))
                    }
                } else {
                    val translation = OrderItemUtils.lookupChecked(
                        "sign_in_error",
                        "getTranslations(...)"
                    )
                    callback(LoginResponse(false, false, null, translation))
                }
            }
            17 -> {
                val callback = target as (HomeResponse) -> Unit
                // A null error becomes the message "null", because Kotlin's toString on a nullable
                // value returns that text.
                callback(HomeResponse(false, null, p1.toString()))
            }
            21 -> {
                Logger2.log(p1)
                (target as CartPresenter).restoreCoupon()
            }
            25 -> {
                // A null error throws NullPointerException here, before any message is shown.
                Logger2.log(p1!!.toString())
                ((target as AccountPresenter).view as LocationView).showTitle(
                    ErrorHandler.getErrorMessage(p1, SessionStore.getInstance()
                        .translate("an_error_occurred"), null)
                )
            }
            else -> {
                val presenter = target as CheckoutPresenter
                if (p1 is JSONObject) {
                    try {
                        AppHelper.logMessage(MessageSeverity.ERROR, p1.toString())
                        // This follows the same rule as the sign-in error: an object or the first
                        // array entry supplies "detail", and any parse failure falls back to
                        // sorry_error_payment.
                        val error = p1.get("error")
                        var message = SessionStore.getInstance()
                            .translate("sorry_error_payment")
                        if (error is JSONObject) {
                            message = error.getString("detail")
                        } else if (error is JSONArray) {
                            message = error.getJSONObject(0).getString("detail")
                        }
                        (presenter.activity as PaymentView).showErrorMessage(message)
                    } catch (e: JSONException) {
                        e.printStackTrace()
                        (presenter.activity as PaymentView).showErrorMessage(SessionStore.getInstance()
                            .translate("sorry_error_payment"))
                    }
                } else {
                    (presenter.activity as PaymentView).showErrorMessage(SessionStore.getInstance()
                        .translate("sorry_error_payment"))
                }
            }
        }
    }
}
