package app.callback

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Build
import android.os.CancellationSignal
import android.os.Handler
import android.util.Log
import android.view.View
import android.view.ViewGroup

/* Left out of the build (README): copies data binding's ViewDataBinding.WeakListener/ObservableReference internals, which no served version exposes.
import androidx.databinding.z_2
*/
import androidx.lifecycle.LifecycleOwner
import androidx.work.impl.WorkDatabase
import androidx.work.impl.model.Preference

import app.api.SoloApi as ApiClient

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool


import app.core2.TypedHolder as ProfileCallback
import com.zenmefen.account.AccountPresenter as ProfilePresenter
import com.zenmefen.account.LocationView as ProfileView
import com.zenmefen.auth.views.AuthFragment
import com.zenmefen.model.ErrorMsgItem
import com.zenmefen.model.payment.OTPResponse
import com.zenmefen.utils.handler.ErrorHandler
import com.zenmefen.utils.helper.AppHelper
import com.zenmefen.utils.helper.MessageSeverity
import com.zenmefen.utils.helper.SessionStore
import com.zenmefen.utils.helper.SessionStore2
import com.ixravel.solosdk.api.models.objects.Customer
import com.ixravel.solosdk.api.models.objects.LoyaltyV2
import com.ixravel.solosdk.api.models.objects.cms.CmsPage


/* Left out of the build (README): copies androidx.credentials' CredentialManager provider lookup internals, which no served version exposes.
import credentialerror.ClearConfigurationException
import credentialerror.GetConfigurationException
*/

/* Left out of the build (README): copies androidx.credentials' CredentialManager provider lookup internals, which no served version exposes.
import credentials.ClearRequest
*/
/* Left out of the build (README): copies androidx.credentials' CredentialManager provider lookup internals, which no served version exposes.
import app.credentials.CredentialCallback
*/
/* Left out of the build (README): copies androidx.credentials' CredentialManager provider lookup internals, which no served version exposes.
import credentials.CredentialExecutor
import credentials.GetRequest
*/

import com.google.crypto.tink.subtle.EngineWrapper
/* Left out of the build (README): copies Tink's EngineFactory.Policy internals, which no served version exposes.
import crypto.ProviderPolicy
*/

/* Left out of the build (README): copies Volley's ExecutorDelivery internals, which no served version exposes.
import delivery.DeliveryCallback
import delivery.DeliveryTask
import delivery.HandlerExecutor
import delivery.NetworkRequest
import delivery.NetworkResponse
*/

/* Left out of the build (README): copies Firebase encoders-json's JsonDataEncoderBuilder internals, which no served version exposes.
import encoding.EncoderConfig
import encoding.JsonEncoderContext
*/

/* Left out of the build (README): copies GMS measurement's obfuscated value-handler internals (a handler that rejects every value), which no served version exposes.
import failure.Failures
*/


import com.google.firebase.heartbeatinfo.HeartBeatResult

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.concurrent.CompletableFuture

import json.GsonProvider as GsonHolder

import app.callback.LoyaltyCallback

/* Left out of the build (README): copies Glide's RequestManagerFragment tree-node internals, which no served version exposes.
import manager.ManagerFragment
import manager.TreeNode
*/

/* Left out of the build (README): copies GMS measurement's upload and install-referrer internals, which no served version exposes.
import measurement.MeasurementCore
import measurement.UploadService
*/
/* Left out of the build (README): copies GMS measurement's obfuscated value-handler internals (a handler that rejects every value), which no served version exposes.
import measurement.ValueHandler
*/

/* Left out of the build (README): copies GMS measurement's upload and install-referrer internals, which no served version exposes.
import network.RequestListener
*/

/* Left out of the build (README): copies GMS measurement's upload and install-referrer internals, which no served version exposes.
import packages.PackageLookups
*/

/* Left out of the build (README): copies Glide's key-pool internals (Util.createQueue deque that recycled keys return to), which no served version exposes.
import pool.PoolEntry
*/


import app.client.plugin.ProviderFactory

import app.solo.ResultCallback

import app.menu.data.OrderTrackingPresenter as ScreenPresenter
import app.menu.data.OrderTrackingView as ScreenView


import intents.IntentResultListener

import com.bumptech.glide.load.Encoder
import com.bumptech.glide.load.Options

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource

/* Left out of the build (README): copies androidx.transition's GhostView internals, which no served version exposes.
import transition.GhostViewHandle
*/

/* Left out of the build (README): copies Glide's key-pool internals (Util.createQueue deque that recycled keys return to), which no served version exposes.
import util.HexUtil
*/

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.io.StringWriter
import java.lang.ref.ReferenceQueue
import java.lang.reflect.Method
import java.security.GeneralSecurityException
import java.security.Provider
import java.security.Security
import java.text.SimpleDateFormat
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.ArrayDeque
import java.util.Date
import java.util.Locale
import java.util.Objects

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

import kotlinx.coroutines.suspendCancellableCoroutine

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

// The value of kind selects which of the shared callbacks' behaviors is used.
class MultiTaskDispatcher :
    OnCompleteListener<Any?>,
    /* Left out of the build (README): copies GMS measurement's upload and install-referrer internals, which no served version exposes.
    RequestListener,
    */
    IntentResultListener,
    /* Left out of the build (README): copies GMS measurement's obfuscated value-handler internals (a handler that rejects every value), which no served version exposes.
    ValueHandler,
    */
    Encoder<Any>,
    /* Left out of the build (README): copies androidx.transition's GhostView internals, which no served version exposes.
    GhostViewHandle,
    */
    Callback<Any?>,
    ResultCallback,
    /* Left out of the build (README): copies data binding's ViewDataBinding.WeakListener/ObservableReference and Glide's RequestManagerFragment tree-node internals, which no served version exposes.
    androidx.databinding.o_2,
    TreeNode,
    */
    /* Left out of the build (README): copies Tink's EngineFactory.Policy internals, which no served version exposes.
    ProviderPolicy,
    */
    dagger.hilt.android.internal.builders.ViewModelComponentBuilder {
    /**
     * Set by the constructor. Methods cast delegate to the type their kind uses, and a mismatched
     * delegate throws ClassCastException.
     */
    @JvmField
    val kind: Int

    @JvmField
    var delegate: Any? = null

    constructor(kind: Int, target: Any?, extra: Any?) {
        this.kind = kind
        delegate = target
    }

    constructor(target: Any?, kind: Int) {
        this.kind = kind
        delegate = target
    }

    // Kind 24: the view-model component builder; delegate is the SingletonComponent (HiltViewModelComponent).
    override fun savedStateHandle(handle: androidx.lifecycle.SavedStateHandle): dagger.hilt.android.internal.builders.ViewModelComponentBuilder = this

    override fun viewModelLifecycle(lifecycle: dagger.hilt.android.ViewModelLifecycle): dagger.hilt.android.internal.builders.ViewModelComponentBuilder = this

    override fun build(): dagger.hilt.android.components.ViewModelComponent =
        app.ui.components.ViewModelHolder(delegate as app.ui.components.SingletonComponent)

    /* Left out of the build (README): copies GMS measurement's upload and install-referrer internals, which no served version exposes.
    constructor(service: UploadService) {
        kind = 11
        delegate = service.owner
    }
    */

    /* Left out of the build (README): copies Volley's ExecutorDelivery internals, which no served version exposes.
    constructor(handler: Handler) {
        kind = 4
        delegate = HandlerExecutor(0, handler)
    }
    */

    /* Left out of the build (README): copies data binding's ViewDataBinding.WeakListener/ObservableReference internals, which no served version exposes.
    constructor(binding: androidx.databinding.y_2, localFieldId: Int, queue: ReferenceQueue<*>) {
        kind = 26
        delegate = z_2(binding, localFieldId, this, queue)
    }
    */

    /**
     * Keys hold sets of day strings, plus fire-count,
     * last-used-date and fire-global values.
     */
    constructor(context: Context, suffix: String) {
        kind = 9
        delegate = context.getSharedPreferences("FirebaseHeartBeat" + suffix, Context.MODE_PRIVATE)
    }

    /* Left out of the build (README): copies Glide's key-pool internals (Util.createQueue deque that recycled keys return to), which no served version exposes.
    constructor(kind: Int) {
        this.kind = kind
        // Kind 25 leaves delegate null; every other kind gets an empty deque, which recycle fills.
        when (kind) {
            25 -> {}
            else -> {
                val hexChars = HexUtil.hexChars
                delegate = ArrayDeque<Any?>(0)
            }
        }
    }
    */

    /* Left out of the build (README): copies data binding's ViewDataBinding.WeakListener/ObservableReference internals, which no served version exposes.
    override fun a(owner: LifecycleOwner) {
    }
    */

    /* Left out of the build (README): copies androidx.transition's GhostView internals, which no served version exposes.
    override fun reserveTransition(
        group: ViewGroup,
        view: View,
    ) {
    }
    */

    /* Left out of the build (README): copies GMS measurement's obfuscated value-handler internals (a handler that rejects every value), which no served version exposes.
    override fun castValue(value: Any?) {
        throw ClassCastException()
    }

    override fun fail(value: Any?) {
        throw Failures.toThrowable(value)
    }
    */

    override fun encode(
        source: Any,
        file: File,
        options: Options,
    ): Boolean {
        val data = source as InputStream
        val byteArrayPool = delegate as ArrayPool
        val buffer = byteArrayPool.get(65536, ByteArray::class.java) as ByteArray
        var success = false
        var os: OutputStream? = null
        try {
            // A file that cannot be opened throws FileNotFoundException, an IOException, so it is
            // logged and false is returned.
            os = FileOutputStream(file)
            var read: Int
            while (data.read(buffer).also { read = it } != -1) {
                os.write(buffer, 0, read)
            }
            // Closing inside the try makes a failure while closing count as failure. The close in
            // finally only matters when an exception came earlier.
            os.close()
            success = true
        } catch (e: IOException) {
            if (Log.isLoggable("StreamEncoder", Log.DEBUG)) {
                Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e)
            }
        } finally {
            if (os != null) {
                try {
                    os.close()
                } catch (e: IOException) {
                }
            }
            // The pooled 64 KiB buffer is returned on every path, including failure.
            byteArrayPool.put(buffer)
        }
        return success
    }

    /* Left out of the build (README): copies androidx.transition's GhostView internals, which no served version exposes.
    override fun setVisibility(visibility: Int) {
        (delegate as View).visibility = visibility
    }
    */

    /* Left out of the build (README): copies Volley's ExecutorDelivery internals, which no served version exposes.
    fun deliverResponse(
        request: NetworkRequest,
        response: NetworkResponse,
        callback: DeliveryCallback,
    ) {
        // The request is marked delivered before the callback is posted, so it is marked even
        // while the callback is still queued on the handler.
        request.markDelivered()
        request.addMarker("post-response")
        (delegate as HandlerExecutor).execute(DeliveryTask(request, response, callback, 0))
    }

    @Synchronized
    */
    /* Left out of the build (README): copies Glide's key-pool internals (Util.createQueue deque that recycled keys return to), which no served version exposes.
    fun recycle(entry: PoolEntry) {
        // Clearing key and value before pooling keeps recycled entries from holding on to old
        // objects.
        entry.key = null
        entry.value = null
        (delegate as ArrayDeque<PoolEntry>).offer(entry)
    }
    */

    override fun onComplete(task: Task<Any?>) {
        if (!task.isSuccessful()) {
            val source = delegate as TaskCompletionSource<Any?>
            val e = task.getException()
            // A failed task with no exception throws NullPointerException here instead of passing
            // null on.
            Objects.requireNonNull(e)
            source.setException(e!!)
        }
    }

    override fun onResponse(
        call: Call<Any?>,
        response: Response<Any?>,
    ) {
        (delegate as CompletableFuture<Response<Any?>>).complete(response)
    }

    override fun onFailure(
        call: Call<Any?>,
        e: Throwable,
    ) {
        (delegate as CompletableFuture<*>).completeExceptionally(e)
    }

    override fun onSuccess(response: Any?) {
        when (kind) {
            19 -> {
                val loyaltyCallback = delegate as LoyaltyCallback
                try {
                    val jsonObject = JSONObject(response!!.toString())
                    // A missing or non-object "data" or "loyalty_profile" throws JSONException.
                    // onError then passes that exception to onLoadFailed.
                    val data = jsonObject.getJSONObject("data")
                    val loyalty =
                        if (data.getJSONObject("loyalty_profile").optJSONObject("current_tier") != null &&
                            data.getJSONObject("loyalty_profile")
                                .get("current_tier") !is JSONObject
                        ) {
                            loyaltyCallback.onLoadFailed(Throwable(SessionStore.getInstance().getTranslations("an_error_occurred")))
                            return
                        } else {
                            GsonHolder.getGson()
                                .fromJson(
                                    data.toString(),
                                    LoyaltyV2::class.java,
                                )
                        }
                    // The loyalty is stored in the session before the callback sees it.
                    SessionStore2.getInstance().setLoyalty(loyalty)
                    loyaltyCallback.onLoaded(loyalty)
                } catch (e: JSONException) {
                    e.printStackTrace()
                    onError(e)
                }
            }

            8 -> {
                val screenView = (delegate as ScreenPresenter).view
                // The order is fetched again, so the tracker shows its new customer-arrived status.
                (screenView as ScreenView).refresh()
            }

            21 -> {
                val otpCallback = delegate as (OTPResponse) -> Unit
                // Only a JSONObject response counts as success; any other value is reported as a
                // failure with the translated message.
                if (response is JSONObject) {
                    otpCallback.invoke(OTPResponse(true, null, null))
                } else {
                    otpCallback.invoke(
                        OTPResponse(
                            false,
                            null,
                            ErrorMsgItem(true, SessionStore.getInstance().getTranslations("an_error_occurred"), true),
                        ),
                    )
                }
            }

            20 -> {
                try {
                    val cmsResponse = JSONObject(response.toString())
                    val cmsPageData = cmsResponse.optJSONArray("data")
                    // A missing or empty data array leaves the callback uninvoked. An exception
                    // goes to onError, which invokes it with null.
                    if (cmsPageData != null && cmsPageData.length() > 0) {
                        val page = CmsPage().parse(cmsPageData.getJSONObject(0))
                        val url = page.attributes.url
                        val urlCallback = delegate as (String?) -> Unit
                        urlCallback.invoke(url)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    onError(e)
                }
            }

            else -> {
                val presenter = delegate as ProfilePresenter
                // On success the customer is fetched again rather than taken from the response.
                if (response is JSONObject) {
                    val customer: Customer = SessionStore2.getInstance().getCustomer()
                    ApiClient.getInstance().cancelOrder(
                        customer.id.toString(),
                        ProfileCallback(presenter, 0),
                    )
                } else {
                    (presenter.view as ProfileView).showMessage(
                        SessionStore.getInstance()
                            .getTranslations("saving_profile_error"),
                    )
                }
            }
        }
    }

    override fun onError(failure: Any?) {
        when (kind) {
            19 -> {
                val loyaltyCallback = delegate as LoyaltyCallback
                AppHelper.logObject(failure)
                if (failure is JSONObject) {
                    try {
                        val error = failure.get("error")
                        // The error may be an object or an array; for an array only the first
                        // element's detail is used. A missing detail throws and falls back to the
                        // generic message.
                        val detail =
                            when (error) {
                                is JSONObject -> error.getString("detail")
                                is JSONArray -> error.getJSONObject(0).getString("detail")
                                else -> SessionStore.getInstance().getTranslations("an_error_occurred")
                            }
                        loyaltyCallback.onLoadFailed(Throwable(detail))
                    } catch (e: JSONException) {
                        e.printStackTrace()
                        loyaltyCallback.onLoadFailed(Throwable(SessionStore.getInstance().getTranslations("an_error_occurred")))
                    }
                } else if (failure is Throwable) {
                    loyaltyCallback.onLoadFailed(failure)
                } else {
                    loyaltyCallback.onLoadFailed(Throwable(SessionStore.getInstance().getTranslations("an_error_occurred")))
                }
            }

            20 -> {
                AppHelper.logObject(failure)
                val urlCallback = delegate as (String?) -> Unit
                urlCallback.invoke(null)
            }

            8 -> {
                val screenView = (delegate as ScreenPresenter).view
                (screenView as ScreenView).showMessage(
                    ErrorHandler.getErrorMessage(failure, SessionStore.getInstance().getTranslations("an_error_occurred"), null),
                )
            }

            21 -> {
                val otpCallback = delegate as (OTPResponse) -> Unit
                AppHelper.logObject(failure)
                if (failure is JSONObject) {
                    try {
                        AppHelper.logMessage(MessageSeverity.ERROR, failure.toString())
                        // get throws when "error" is absent, so a body without it gets the
                        // generic message.
                        val error = failure.get("error")
                        val messages = failure.opt("messages")
                        val errorStr = ErrorHandler.getErrorMessage(error, SessionStore.getInstance().getTranslations("an_error_occurred"), null)

                        if (messages is JSONObject) {
                            val message = messages.getString("message")
                            // Error code "210" is the only case that passes false as the last
                            // ErrorMsgItem flag.
                            if (messages.getString("errorCode") == "210") {
                                otpCallback.invoke(
                                    OTPResponse(
                                        false,
                                        null,
                                        ErrorMsgItem(true, message, false),
                                    ),
                                )
                            } else {
                                otpCallback.invoke(
                                    OTPResponse(
                                        false,
                                        null,
                                        ErrorMsgItem(true, message, true),
                                    ),
                                )
                            }
                        } else {
                            otpCallback.invoke(
                                OTPResponse(
                                    false,
                                    null,
                                    ErrorMsgItem(true, errorStr ?: "", true),
                                ),
                            )
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                        otpCallback.invoke(
                            OTPResponse(
                                false,
                                null,
                                ErrorMsgItem(
                                    true,
                                    SessionStore.getInstance().getTranslations("an_error_occurred"),
                                    true,
                                ),
                            ),
                        )
                    }
                } else {
                    otpCallback.invoke(
                        OTPResponse(
                            false,
                            null,
                            ErrorMsgItem(true, SessionStore.getInstance().getTranslations("an_error_occurred"), true),
                        ),
                    )
                }
            }

            else -> {
                val profileView = (delegate as ProfilePresenter).view
                AppHelper.logObject(failure)
                (profileView as ProfileView).showMessage(
                    ErrorHandler.getErrorMessage(
                        failure,
                        SessionStore.getInstance().getTranslations("saving_profile_error"),
                        null,
                    ),
                )
            }
        }
    }

    override fun toString(): String {
        when (kind) {
            /* Left out of the build (README): copies Glide's RequestManagerFragment tree-node internals, which no served version exposes.
            22 -> {
                // A null delegate prints as "null".
                return super.toString() + "{fragment=" + delegate as ManagerFragment? + "}"
            }
            */

            else ->
                return super.toString()
        }
    }

    /* Left out of the build (README): copies GMS measurement's upload and install-referrer internals, which no served version exposes.
    /**
     * The upload is always reported with true; status, error and body are passed through
     * unchanged.
     */
    override fun onRequestCompleted(
        url: String,
        status: Int,
        e: Throwable?,
        body: ByteArray?,
        headers: Map<*, *>?,
    ) {
        (delegate as UploadService).onUploadComplete(true, status, e, body)
    }

    fun isPlayStoreCompatible(): Boolean {
        val core = delegate as MeasurementCore
        try {
            val packageLookup =
                PackageLookups.forContext(core.context) ?: run {
                    val logger = core.logger
                    MeasurementCore.ensureInitialized(logger)

                    logger.warn.logMessage(
                        "Failed to get PackageManager for Install Referrer Play Store compatibility check",
                    )

                    return false
                }
            val version = packageLookup.getPackageInfo(128, "com.android.vending").versionCode
            return version >= 80837300
        } catch (e: Exception) {
            val logger = core.logger
            MeasurementCore.ensureInitialized(logger)

            logger.warn.logWithValue(
                e,
                "Failed to retrieve Play Store version for Install Referrer",
            )

            return false
        }
    }
    */

    override fun onIntentResult(intent: Intent?) {
        try {
            val launcher = (delegate as AuthFragment).intentLauncher
            // With no launcher (or no intent) the intent is dropped silently; a missing activity is only printed.
            if (launcher != null && intent != null) {
                launcher.launch(intent)
            }
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
        }
    }

    fun nextJobSchedulerId(i: Int): Int {
        // The lock is on the class, so calls from every instance are serialized, not just calls on
        // this one.
        synchronized(MultiTaskDispatcher::class.java) {
            val database = delegate as WorkDatabase
            database.beginTransaction()
            val currentId =
                try {
                    val value = database.preferenceDao().getLongValue("next_job_scheduler_id")
                    val current = if (value != null) value.toInt() else 0
                    // The counter wraps to 0 instead of overflowing past Int.MAX_VALUE.
                    val nextId = if (current == Int.MAX_VALUE) 0 else current + 1
                    database.preferenceDao().insertPreference(
                        Preference("next_job_scheduler_id", nextId.toLong()),
                    )
                    // The id read is returned and the next one stored in the same transaction.
                    database.setTransactionSuccessful()
                    current
                } finally {
                    database.endTransaction()
                }
            // A stored id outside 0..i, including a negative one, is replaced: 1 is stored and 0
            // returned. For example, stored 5 with i = 10 returns 5 and leaves 6; stored 11
            // returns 0 and leaves 1.
            return if (currentId in 0..i) {
                currentId
            } else {
                (delegate as WorkDatabase).preferenceDao().insertPreference(
                    Preference("next_job_scheduler_id", 1L),
                )
                0
            }
        }
    }

    /* Left out of the build (README): copies androidx.credentials' CredentialManager provider lookup internals, which no served version exposes.
    suspend fun clearCredentialState(request: ClearRequest) {
        suspendCancellableCoroutine<Any?> { continuation ->

            val cancellationSignal = CancellationSignal()
            // Coroutine cancellation is forwarded to the provider through the signal.
            continuation.invokeOnCancellation { cancellationSignal.cancel() }

            val callback =
                object : CredentialCallback<Any?, ClearConfigurationException> {
                    override fun onResult(result: Any?) = continuation.resume(result)

                    override fun onError(e: ClearConfigurationException) = continuation.resumeWithException(e)
                }
            val executor = CredentialExecutor(0)
            val success =
                ProviderFactory.findProvider(ProviderFactory((delegate as Context), 1))?.onClearCredential(
                    request,
                    cancellationSignal,
                    executor,
                    callback,
                )
            // A null result means no provider was found, so the coroutine resumes with a
            // configuration exception.
            if (success == null) {
                callback.onError(
                    ClearConfigurationException(
                        "clearCredentialStateAsync no provider dependencies found - please ensure the desired provider dependencies are added",
                        "androidx.credentials.TYPE_CLEAR_CREDENTIAL_PROVIDER_CONFIGURATION_EXCEPTION",
                    ),
                )
            }
        }
    }
    */

    /* Left out of the build (README): copies Tink's EngineFactory.Policy internals, which no served version exposes.
    @Throws(GeneralSecurityException::class)
    override fun getInstance(algorithm: String): Any {
        val providerNames = arrayOf("GmsCore_OpenSSL", "AndroidOpenSSL", "Conscrypt")
        val providers = ArrayList<Provider>()
        // Providers are tried in this order, and ones not installed are skipped.
        for (index in 0 until 3) {
            val provider = Security.getProvider(providerNames[index])
            if (provider != null) {
                providers.add(provider)
            }
        }
        var x25519Exception: Exception? = null
        for (provider in providers) {
            try {
                val ecdh = (delegate as EngineWrapper<*>).getInstance(algorithm, provider)
                return ecdh
            } catch (e: Exception) {
                if (x25519Exception == null) {
                    // Save the first in case none works.
                    x25519Exception = e
                }
            }
        }
        // With no installed provider the cause is null. Otherwise it is the first provider's
        // failure.
        throw GeneralSecurityException(
            "No good Provider found.",
            x25519Exception,
        )
    }
    */

    /* Left out of the build (README): copies Firebase encoders-json's JsonDataEncoderBuilder internals, which no served version exposes.
    fun serialize(value: Any?): String {
        val stringWriter = StringWriter()
        try {
            val config: EncoderConfig = delegate as EncoderConfig
            val encoderContext = JsonEncoderContext(stringWriter, config.objectEncoders, config.valueEncoders, config.fallbackEncoder, config.ignoreNulls)
            encoderContext.add(value)
            encoderContext.finish()
            encoderContext.jsonWriter.flush()
        } catch (e: IOException) {
            // The output written so far is returned.
        }
        return stringWriter.toString()
    }

    */
    companion object {
        @JvmField
        var ghostViewClass: Class<*>? = null

        @JvmField
        var ghostViewClassLoaded = false

        @JvmField
        var ghostViewAddMethod: Method? = null

        @JvmField
        var ghostViewAddMethodLoaded = false

        @JvmField
        var ghostViewRemoveMethod: Method? = null

        @JvmField
        var ghostViewRemoveMethodLoaded = false

        @JvmStatic
        fun loadGhostViewClass() {
            if (!ghostViewClassLoaded) {
                try {
                    ghostViewClass = Class.forName("android.view.GhostView")
                } catch (e: ClassNotFoundException) {
                    Log.i("GhostViewApi21", "Failed to retrieve GhostView class", e)
                }
                // The flag is set even when the lookup fails, so the class is looked up only once
                // and stays null after a failure.
                ghostViewClassLoaded = true
            }
        }

        /* Left out of the build (README): copies androidx.credentials' CredentialManager provider lookup internals, which no served version exposes.
        @JvmStatic
        suspend fun getCredential(
            context: Context,
            request: GetRequest,
        ): Any? =
            suspendCancellableCoroutine<Any?> { continuation ->
                val cancellationSignal = CancellationSignal()
                // Coroutine cancellation is forwarded to the provider through the signal.
                continuation.invokeOnCancellation { cancellationSignal.cancel() }

                val callback = object : CredentialCallback<Any?, GetConfigurationException> {
                    override fun onResult(result: Any?) = continuation.resume(result)
                    override fun onError(e: GetConfigurationException) = continuation.resumeWithException(e)
                }

                val executor = CredentialExecutor(0)

                val provider = ProviderFactory.findProvider(ProviderFactory(context, 1))
                // Without a provider the coroutine resumes with a configuration exception and no
                // request is made.
                if (provider == null) {
                    callback.onError(
                        GetConfigurationException(
                            "getCredentialAsync no provider dependencies found - please ensure the desired provider dependencies are added",
                            "androidx.credentials.TYPE_GET_CREDENTIAL_PROVIDER_CONFIGURATION_EXCEPTION",
                        ),
                    )
                } else {
                    provider.onGetCredential(
                        context,
                        request,
                        cancellationSignal,
                        executor,
                        callback,
                    )
                }
            }
        */
    }

    @Synchronized
    fun removeHeartBeat(value: String) {
        val storageKey = findKeyForValue(value) ?: return
        // The set returned by getStringSet must not be modified, so a copy is edited and written
        // back.
        val set = HashSet((delegate as SharedPreferences).getStringSet(storageKey, HashSet())!!)
        set.remove(value)

        // A key whose set becomes empty is removed, not stored as an empty set.
        if (set.isEmpty()) {
            // Remove key if there are no more heartbeat entries.
            (delegate as SharedPreferences).edit().remove(storageKey).commit()
        } else {
            (delegate as SharedPreferences).edit().putStringSet(storageKey, set).commit()
        }
    }

    // Returns the key whose stored set contains the given date.
    @Synchronized
    fun findKeyForValue(value: String): String? {
        val allState: Map<String, *> = (delegate as SharedPreferences).getAll()
        for (entry in allState.entries) {
            // Only string-set entries hold dates; the fire-count, last-used-date and fire-global
            // values are skipped. If several keys held the value, the first one iterated wins.
            if (entry.value is Set<*>) {
                val set = entry.value as Set<String>
                for (storedValue in set) {
                    if (value == storedValue) {
                        return entry.key
                    }
                }
            }
        }

        return null
    }

    @Synchronized
    fun addHeartBeat(
        storageKey: String,
        value: String?,
    ) {
        // Removing the date from whichever key holds it first keeps each date under at most one
        // key. The fire-count is not changed.
        removeHeartBeat(value!!)
        val set = HashSet((delegate as SharedPreferences).getStringSet(storageKey, HashSet())!!)
        set.add(value)
        (delegate as SharedPreferences).edit().putStringSet(storageKey, set).commit()
    }

    @Synchronized
    fun removeStaleHeartBeats() {
        var storedDates = 0

        val editor = (delegate as SharedPreferences).edit()

        val allState: Map<String, *> = (delegate as SharedPreferences).getAll()
        for (entry in allState.entries) {
            if (entry.value is Set<*>) {
                val releaseDateSet = entry.value as Set<*>
                val latestVersion =
                    formatDate(
                        System.currentTimeMillis(),
                    )
                val key = entry.key

                // Each set keeps at most today's date. Keys without it are removed, and fire-count
                // becomes the number of keys that still hold today.
                if (releaseDateSet.contains(latestVersion)) {
                    val validDateSet = HashSet<String>()
                    validDateSet.add(latestVersion)
                    storedDates++
                    editor.putStringSet(key, validDateSet)
                } else {
                    editor.remove(key)
                }
            }
        }
        if (storedDates == 0) {
            editor.remove("fire-count")
        } else {
            editor.putLong("fire-count", storedDates.toLong())
        }
        // All removals and the count go out in one commit.
        editor.commit()
    }

    @Synchronized
    fun shouldLogGlobalHeartBeat(value: Long): Boolean {
        val key = "fire-global"
        val sp = (delegate as SharedPreferences)
        if (sp.contains(key)) {
            val oldTimestamp = sp.getLong(key, -1)
            // Returns true at most once per formatted day. The first call ever stores the time and
            // returns true.
            return if (formatDate(oldTimestamp) != formatDate(value)) {
                sp.edit().putLong(key, value).commit()
                true
            } else {
                false
            }
        } else {
            sp.edit().putLong(key, value).commit()
            return true
        }
    }

    // Stores the day of the given time under the given key; a day that is already recorded
    // is moved to this key instead.
    @Synchronized
    fun logHeartBeat(
        value: Long,
        storageKey: String,
    ) {
        val date = formatDate(value)

        val lastUsedDate = (delegate as SharedPreferences).getString("last-used-date", "")
        // Same day as the last logged call: the count is not touched. The date is only moved to
        // this key if it is recorded under another one, and nothing happens if no key holds it.
        if (lastUsedDate == date) {
            val latestKey = findKeyForValue(date) ?: return

            if (latestKey == storageKey) {
                return
            }

            addHeartBeat(storageKey, date)
            return
        }

        var fireCount = (delegate as SharedPreferences).getLong("fire-count", 0)

        // When the count would reach 30, the earliest date is dropped first, so the stored count
        // never exceeds 29. For example, a count of 29 falls to 28 here and is written back as 29
        // below.
        if (fireCount + 1 == 30L) {
            removeEarliestHeartBeat()
            fireCount = (delegate as SharedPreferences).getLong("fire-count", 0)
        }

        val set = HashSet((delegate as SharedPreferences).getStringSet(storageKey, HashSet())!!)
        // The copy is edited and written back because the stored set must not be modified.
        set.add(date)

        (delegate as SharedPreferences)
            .edit()
            .putStringSet(storageKey, set)
            .putLong("fire-count", fireCount + 1)
            .putString("last-used-date", date)
            .commit()
    }

    @Synchronized
    fun formatDate(millis: Long): String {
        // Both branches give yyyy-MM-dd text. From API 26 the day is taken in UTC; below it
        // SimpleDateFormat uses the device's default time zone.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val date = Date(millis).toInstant().atOffset(ZoneOffset.UTC)
            val localDate = date.toLocalDateTime()
            val dateformat = DateTimeFormatter.ISO_LOCAL_DATE
            return localDate.format(dateformat)
        } else {
            // A fixed locale keeps the digits and format the same on every device, so stored dates
            // compare equal.
            val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.UK)
            return dateFormat.format(Date(millis))
        }
    }

    @Synchronized
    fun removeEarliestHeartBeat() {
        var earliestDate: String? = null
        var payloadKeyWithEarliestDate = ""
        val allState: Map<String, *> = (delegate as SharedPreferences).getAll()

        for (entry in allState.entries) {
            if (entry.value is Set<*>) {
                val releaseDateSet = entry.value as Set<String>

                for (version in releaseDateSet) {
                    // Plain string comparison orders the dates correctly because formatDate always
                    // produces zero-padded year-month-day text.
                    if (earliestDate == null || earliestDate.compareTo(version) > 0) {
                        earliestDate = version
                        payloadKeyWithEarliestDate = entry.key
                    }
                }
            }
        }

        // The removed date's key is rewritten even when its set becomes empty, and fire-count
        // drops by one.
        val set = HashSet((delegate as SharedPreferences).getStringSet(payloadKeyWithEarliestDate, HashSet())!!)
        set.remove(earliestDate)

        (delegate as SharedPreferences)
            .edit()
            .putStringSet(payloadKeyWithEarliestDate, set)
            .putLong(
                "fire-count",
                (delegate as SharedPreferences).getLong(
                    "fire-count",
                    0,
                ) - 1,
            )
            .commit()
    }

    @Synchronized
    fun collectStoredHeartBeats(): ArrayList<HeartBeatResult> {
        val storedHeartBeats: ArrayList<HeartBeatResult> = ArrayList()

        val allState: Map<String, *> = (delegate as SharedPreferences).getAll()
        for (entry in allState.entries) {
            if (entry.value is Set<*>) {
                val entrySet = HashSet(entry.value as Set<*>)
                // Today's date is left out of the results but stays in storage. Keys holding only
                // today are skipped.
                entrySet.remove(formatDate(System.currentTimeMillis()))
                if (!entrySet.isEmpty()) {
                    val key = entry.key
                    val list = ArrayList(entrySet)
                    storedHeartBeats.add(HeartBeatResult.create(key, list.filterIsInstance<String>()))
                }
            }
        }

        // Writing fire-global here makes shouldLogGlobalHeartBeat return false for the rest of the
        // same day.
        val currentTimestamp = System.currentTimeMillis()
        (delegate as SharedPreferences)
            .edit()
            .putLong("fire-global", currentTimestamp)
            .commit()

        return storedHeartBeats
    }
}
