package com.zenmefen.branches

/* Left out of the build (README): imports of the library-internal copies left out below.
import C8.t_2
import Ga.L_2
*/
import app.api.SoloApi
import app.api2.PushDeviceService
import app.solo.RequestHeaders
/* Left out of the build (README): imports of the library-internal copies left out below.
import Z7.l0_2
*/
import android.content.Context
import android.content.IntentSender
import android.media.MediaCodec
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.util.Pair
import android.util.SparseIntArray
import app.runtime.dispatch.OfflineQueue
import app.solo.PairResultCallback
import app.solo.ResultCallback
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.zenmefen.utils.helper.AppHelper
import androidx.room.RoomSQLiteQuery
import androidx.work.impl.WorkDatabase_Impl
import androidx.work.impl.model.Dependency
import androidx.work.impl.model.DependencyDao
import androidx.work.impl.model.WorkName
import androidx.work.impl.model.WorkNameDao
import com.telverix.hydra.android.sdk.HydraConfig
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.common.api.Status
import com.google.android.gms.common.api.internal.BasePendingResult
/* Left out of the build (README): import of the ExoPlayer DefaultRenderersFactory copy left out below (LanguageNewActivity constructor).
import com.zenmefen.account.CodecSelector
*/
import com.zenmefen.database.AppDatabase
import com.zenmefen.language.LanguageNewActivity
import com.zenmefen.main.MainActivity
/* Left out of the build (README): unreached case; its names (com.zenmefen.menu.MenuCacheTask, Z9.c_2; kind 1, the menu download's PairResultCallback role) match no project or served class.
import com.zenmefen.menu.MenuCacheTask
*/
import com.zenmefen.menu.MenuPresenter
import com.zenmefen.menu.MenuView
import com.zenmefen.menuitem.viewmodel.MenuItemDetailViewModel
import com.zenmefen.model.ErrorMsgItem
import com.zenmefen.payment.CheckoutPresenter as PaymentPresenter
import com.zenmefen.payment.PaymentView
import com.zenmefen.splash.SplashActivity
import com.zenmefen.util.hmac.HmacUtil
import com.zenmefen.utils.handler.ErrorHandler
/* Left out of the build (README): imports of the library-internal copies left out below.
import com.zenmefen.utils.helper.AnalyticsEventReceiver
*/
import com.zenmefen.utils.helper.LogLevel
import com.zenmefen.utils.helper.SessionStore
import com.zenmefen.utils.helper.SingleUseHolder
import com.ixravel.solosdk.api.models.objects.Address
import com.ixravel.solosdk.api.models.objects.MenuItem
import com.ixravel.solosdk.api.models.objects.OrderType
import com.ixravel.solosdk.api.models.objects.PaymentType
import com.ixravel.solosdk.api.models.objects.Store
/* Left out of the build (README): unreached case; its names (app.dispatch6.Y0_2/g0_2, f0.J_2; b(Int?) and checkMultiValue below) match no project or served class.
import app.dispatch6.Y0_2
import app.dispatch6.g0_2
import f0.J_2
*/
/* Left out of the build (README): import of the ExoPlayer ForwardingEventListener copy left out below.
import f2.p_2
*/
/* Left out of the build (README): imports of the library-internal copies left out below.
import app.net.n_2
import app.dispatch7.z_2
import l2.B_2
import l2.C_2
*/
import org.json.JSONException
import org.json.JSONObject
/* Left out of the build (README): imports of the library-internal copies left out below.
import t2.A_2
import t2.E_2
import t2.r_2
import t2.w_2
*/
/* Left out of the build (README): unreached case; its names (v.T_2; checkMultiValue below) match no project or served class.
import v.T_2
*/
import java.io.File
import java.io.IOException
import java.lang.reflect.Constructor
import java.util.Collections
import java.util.WeakHashMap
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import hydra.net.ClientCredentialsResponse

/**
 * The behaviour of every method depends on kind, and primary and secondary hold kind-specific
 * objects that are cast back on each use. A method called on an instance of the wrong kind fails
 * with ClassCastException or NullPointerException.
 */
class CallbackDispatcher : OnCompleteListener<Any?>, ResultCallback
/* Left out of the build (README): unreached case; its names (Z9.c_2 and MenuCacheTask of kind 1's PairResultCallback role; c7.h_2, f0.J_2, o2.f_2, l5.a_2 of a(File)/b(Int?) below) match no project or served class.
    , PairResultCallback, c7.h_2, J_2,
    o2.f_2, l5.a_2
*/
    {
    @JvmField
    val kind: Int
    @JvmField
    var primary: Any? = null
    @JvmField
    var secondary: Any? = null


    /**
     * The secondary slot comes before the primary slot here. The Boolean only selects this
     * overload and is never stored.
     */
    constructor(kind: Int, secondary: Any?, primary: Any?, reversed: Boolean) {
        this.kind = kind; this.secondary = secondary; this.primary = primary
    }

    constructor(kind: Int, primary: Any?, secondary: Any?) {
        this.kind = kind; this.primary = primary; this.secondary = secondary
    }

    /**
     * The Boolean only selects this overload; both slots stay null.
     */
    constructor(kind: Int, marker: Boolean) {
        this.kind = kind
    }

    /**
     * Kind 15 keeps items for the class name in toString and starts with an empty list that
     * appendKeyValue fills.
     */
    constructor(items: Any?) {
        kind = 15
        java.util.Objects.requireNonNull(items)
        secondary = items
        primary = ArrayList<Any>()
    }

    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
/* Left out of the build (README): unreached case; its names (v.M_2; kind 7, no constructor call) match no project or served class.
            7 -> {
                primary = v.M_2()
                secondary = v.M_2()
            }
*/

            8 -> primary = HashSet<Any>()
            9 -> {
                // Keys are held weakly, so a result that is no longer referenced drops out of the
                // map. The synchronized wrappers lock on the map itself, which is the lock that
                // cancelPendingResults takes while copying.
                primary = Collections.synchronizedMap(WeakHashMap<Any, Any>())
                secondary = Collections.synchronizedMap(WeakHashMap<Any, Any>())
            }

/* Left out of the build (README): unreached case; its names (d9.e_2; kind 16, no constructor call) match no project or served class.
            16 -> {
                val defaults = d9.e_2.d
                primary = SparseIntArray()
                secondary = defaults
            }
*/

            17 -> primary = HashMap<Any, Any>()
            else -> {
                // Any other kind holds lazy values that are created on first access;
                // coroutineContext reads the second one.
                primary = lazy(com.garvatro.components.rememberme.model.ProviderFunction0(22))
                secondary = lazy(com.garvatro.components.rememberme.model.ProviderFunction0(23))
            }
        }
    }

/* Left out of the build (README): copies WorkManager's WorkNameDao_Impl / DependencyDao_Impl internals, which no served version exposes.
    constructor(database: WorkDatabase_Impl, kind: Int) {
        this.kind = kind; primary = database
        when (kind) {
            // Kind 13 gets a different insert adapter from every other kind; insert and
            // insertDependency both go through it.
            13 -> secondary = f4.a_2(database, 3); else -> secondary = f4.a_2(database, 0)
        }
    }
*/

    constructor(context: Context) {
        kind = 27; primary = context; secondary = null
    }

/* Left out of the build (README): unreached case; its names (Lb.b_2; kind 20, no constructor call) match no project or served class.
    constructor(viewModel: Lb.b_2) {
        kind = 20
        secondary = Collections.synchronizedMap(HashMap<Any, Any>())
        primary = viewModel
    }
*/

/* Left out of the build (README): copies ExoPlayer's DefaultRenderersFactory internals, which no served version exposes (only the left-out createServices builds it).
    constructor(context: LanguageNewActivity, i: Int) {
        kind = i
        when (i) {
            // Kind 26 keeps only the activity. Other kinds also build the CodecSelector that
            // createServices reads.
            26 -> primary = context
            else -> {
                primary = context; secondary = CodecSelector(context, 9)
            }
        }
    }
*/

    constructor(cryptoInfo: MediaCodec.CryptoInfo) {
        kind = 18; primary = cryptoInfo; secondary = MediaCodec.CryptoInfo.Pattern(0, 0)
    }

/* Left out of the build (README): copies ExoPlayer's DefaultExtractorsFactory ExtensionLoader internals, which no served version exposes.
    constructor(loader: com.google.gson.internal.d_2) {
        // Kind 14 starts with extension loading enabled.
        kind = 14; primary = loader; secondary = AtomicBoolean(false)
    }
*/

/* Left out of the build (README): copies ExoPlayer's MediaSourceEventListener (ForwardingEventListener) internals, which no served version exposes.
    /**
     * This method and C, B, p, r and y drop the event when findPair gives null. Otherwise they
     * hand a task to the p_2 held by secondary.
     */
    override fun A(i: Int, periodId: A_2?, loadInfo: r_2, mediaData: w_2, error: IOException?, wasCanceled: Boolean) {
        findPair(i, periodId)?.let { pair -> (((secondary as l0_2).k) as p_2).c(t_2(this, pair, loadInfo, mediaData, error, wasCanceled, 2)) }
    }

    override fun B(i: Int, periodId: A_2?, loadInfo: r_2, mediaData: w_2) {
        findPair(i, periodId)?.let { pair -> (((secondary as l0_2).k) as p_2).c(z_2(this, pair, loadInfo, mediaData, 0)) }
    }

    override fun C(i: Int, periodId: A_2?, mediaData: w_2) {
        val pair = findPair(i, periodId)
        if (pair != null) (((secondary as l0_2).k) as p_2).c(j2.A_2(this, pair, mediaData, 0))
    }
*/

/* Left out of the build (README): unreached case; its names (c7.h_2, d7.e_2/b_2, f0.J_2, app.dispatch6.Y0_2, p0.b_2; overrides of unidentified interfaces, no project caller) match no project or served class.
    override fun a(file: File) {
        val target = primary as d7.e_2
        // Both fields are set before c runs, so the callback sees this file and this b together.
        target.b = secondary as d7.b_2
        target.a = file
        target.c?.run()
    }

    override fun b(maxValueAllowed: Int?): List<Any?> {
        val list = (primary as J_2).b(null)
        val state = secondary as Y0_2
        val index = state.v_3
        // A negative index adds nothing, so only the primary list is returned. Otherwise the items
        // from state come before the primary list.
        if (index < 0) {
            return list
        }
        return (p0.b_2.a(state, maxValueAllowed, index, state.D(index, state.b)) as Collection<Any?>) + list
    }
*/

    fun appendKeyValue(value: Any?, key: String) {
        (primary as ArrayList<String>).add(
            key + "=" + value.toString(),
        )
    }

    /** The Hydra client-credentials answer (HydraApiClient.sendCredentialRequest): [secondary] is the account's HydraConfig, [primary] the ObjectRef that receives the parsed credentials. */
    fun onError(code: Int?, error: String?) {
        eventreport.Logger2.errorTagged((secondary as HydraConfig).accountId, "Client Credentials Generation Failed: \n\t$error")
    }

/* Left out of the build (README): copies ExoPlayer's DefaultRenderersFactory internals, which no served version exposes.
    fun createServices(
        handler: Handler,
        videoListener: j2.k,
        audioRendererEventListener: j2.k,
        textRendererOutput: j2.k,
        metadataRendererOutput: j2.k
    ): Array<j2.a_2> {
        val renderersList = ArrayList<j2.a_2>()
        val activity = primary as LanguageNewActivity
        val selector = secondary as CodecSelector

        renderersList += z2.g_2(activity, selector, handler, videoListener)

        val audioSinkBuilder = A0.a_2()
        audioSinkBuilder.b = activity
        audioSinkBuilder.d = C_2.a

        f2.a_2.j(!audioSinkBuilder.a)
        audioSinkBuilder.a = true

        if (audioSinkBuilder.c == null) audioSinkBuilder.c =
            qf.c_2(*arrayOf<d2.d_2>())
        if (audioSinkBuilder.e == null) audioSinkBuilder.e =
            CallbackDispatcher(activity, 26)

        val audioSink = B_2(audioSinkBuilder)
        renderersList += l2.E_2(activity, selector, handler, audioRendererEventListener, audioSink)
        renderersList += v2.d_2(textRendererOutput, handler.looper)
        renderersList += r2.b_2(metadataRendererOutput, handler.looper)
        renderersList += A2.b_2()
        renderersList += p2.g_2(p2.c_2.w0)
        return renderersList.toTypedArray()
    }
*/

/* Left out of the build (README): copies ExoPlayer's MediaSourceEventListener (ForwardingEventListener) internals, which no served version exposes.
    /**
     * The returned index is shifted by holder.d; for example, i = 2 with holder.d = 3 gives 5. A
     * null periodId passes through as null, but a periodId whose d matches none of holder.c gives
     * null overall.
     */
    fun findPair(i: Int, periodId: A_2?): Pair<Int, A_2?>? {
        val holder = primary as j2.C_2
        var mapped: A_2? = null
        if (periodId != null) {
            for (index: Int in 0 until holder.c.size) {
                if ((holder.c[index] as A_2).d == periodId.d) {
                    mapped = periodId.a(Pair.create(holder.b, periodId.a))
                    break
                }
            }
            // An id that is not one of the known children maps to nothing
            if (mapped == null) return null
        }
        return Pair.create(i + holder.d, mapped)
    }
*/

/* Left out of the build (README): copies ExoPlayer's DefaultExtractorsFactory ExtensionLoader internals, which no served version exposes.
    fun createExtractor(vararg args: Any?): f8.i_2? {
        val disabled = secondary as AtomicBoolean
        // Locking on the flag makes only one thread try to load the constructor at a time.
        val constructor: Constructor<*>? = synchronized(disabled) {
            if (disabled.get()) {
                null
            } else {
                try {
                    (primary as com.google.gson.internal.d_2).c()
                } catch (e: ClassNotFoundException) {
                    // A missing class turns the extension off for good, and every later call
                    // returns null. Other failures are rethrown and leave the flag false, so the
                    // next call tries again.
                    disabled.set(true)
                    null
                } catch (e: Exception) {
                    throw RuntimeException("Error instantiating extension", e)
                }
            }
        }
        if (constructor == null) return null
        return try {
            // The instance is created outside the lock, so slow constructors do not block other
            // callers.
            constructor.newInstance(*args) as f8.i_2
        } catch (e: Exception) {
            throw IllegalStateException("Unexpected error creating extractor", e)
        }
    }
*/

/* Left out of the build (README): copies WorkManager's WorkNameDao_Impl / DependencyDao_Impl internals, which no served version exposes.
    private fun queryStrings(s: String?, query: String): List<String> {
        val database = primary as WorkDatabase_Impl
        val statement = RoomSQLiteQuery.acquire(query, 1)
        // A null id binds SQL NULL, and "= NULL" matches no row, so the result is empty.
        if (s == null) statement.bindNull(1) else statement.bindString(1, s)
        database.assertNotSuspendingTransaction()
        val cursor = X6.i_2.A(database, statement, false)
        try {
            val result = ArrayList<String>(cursor.count)
            while (cursor.moveToNext()) {
                result.add(cursor.getString(0))
            }
            return result
        } finally {
            cursor.close()
            statement.release()
        }
    }

    override fun getDependentWorkIds(s: String?): List<String> =
        queryStrings(s, "SELECT work_spec_id FROM dependency WHERE prerequisite_id=?")

    override fun getNamesForWorkSpecId(s: String?): List<String> =
        queryStrings(s, "SELECT name FROM workname WHERE work_spec_id=?")

    override fun getPrerequisites(s: String?): List<String> =
        queryStrings(s, "SELECT prerequisite_id FROM dependency WHERE work_spec_id=?")

    override fun getWorkSpecIdsWithName(s: String?): List<String> =
        queryStrings(s, "SELECT work_spec_id FROM workname WHERE name=?")
*/

    val coroutineContext: CoroutineContext
        get() = (secondary as Lazy<CoroutineContext>).value

/* Left out of the build (README): copies WorkManager's DependencyDao_Impl internals, which no served version exposes.
    override fun hasCompletedAllPrerequisites(s: String?): Boolean {
        var z = false
        val database = primary as WorkDatabase_Impl
        // The query counts prerequisites whose state is not 2. A work spec with no dependency rows
        // counts zero, which gives true.
        val statement = RoomSQLiteQuery.acquire(
            "SELECT COUNT(*)=0 FROM dependency WHERE work_spec_id=? AND prerequisite_id IN (SELECT id FROM workspec WHERE state!=2)",
            1
        )
        if (s == null) statement.bindNull(1) else statement.bindString(1, s)
        database.assertNotSuspendingTransaction()
        val cursor = X6.i_2.A(database, statement, false)
        try {
            // COUNT always returns one row, so a false result comes only from a zero value.
            if (cursor.moveToFirst() && cursor.getInt(0) != 0) z = true
            return z
        } finally {
            cursor.close()
            statement.release()
        }
    }

    override fun hasDependents(id: String?): Boolean {
        var z = false
        val database = primary as WorkDatabase_Impl
        val statement = RoomSQLiteQuery.acquire("SELECT COUNT(*)>0 FROM dependency WHERE prerequisite_id=?", 1)
        if (id == null) statement.bindNull(1) else statement.bindString(1, id)
        database.assertNotSuspendingTransaction()
        val cursor = X6.i_2.A(database, statement, false)
        try {
            if (cursor.moveToFirst() && cursor.getInt(0) != 0) z = true
            return z
        } finally { cursor.close(); statement.release() }
    }
*/

    /**
     * The first call copies primary and caches the copy in secondary. Later changes to primary are
     * not seen, because secondary is no longer null.
     */
    @Synchronized
    fun getUnmodifiableMap(): Map<Any, Any> {
        return if (secondary == null) {
            Collections.unmodifiableMap(HashMap(primary as HashMap<Any, Any>)).also { secondary = it }
        } else (secondary as Map<Any, Any>)
    }

/* Left out of the build (README): copies WorkManager's WorkNameDao_Impl / DependencyDao_Impl internals, which no served version exposes.
    override fun insert(workName: WorkName) {
        val database = primary as WorkDatabase_Impl
        database.assertNotSuspendingTransaction()
        // The row is committed only if insert returns normally; an exception rolls it back in
        // endTransaction.
        database.beginTransaction()
        try {
            (secondary as f4.a_2).insert(workName)
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }

    override fun insertDependency(dependency: Dependency) {
        val database = primary as WorkDatabase_Impl
        database.assertNotSuspendingTransaction()
        database.beginTransaction()
        try {
            (secondary as f4.a_2).insert(dependency)
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }
*/

    fun parseCredentials(response: String) {
        (primary as Ref.ObjectRef<ClientCredentialsResponse?>).element =
            try {
                val jsonObject = JSONObject(response)
                // getString throws JSONException when a key is missing, so a response without
                // either field also leaves element null.
                val clientSecret = jsonObject.getString("client_secret")
                val clientId = jsonObject.getString("client_id")
                ClientCredentialsResponse(clientId, clientSecret)
            } catch (e: JSONException) {
                eventreport.Logger2.verbose("Response parser exception occurred")
                null
            }
    }

/* Left out of the build (README): copies Firebase Crashlytics' analytics-listener internals, which no served version exposes.
    fun handleAnalyticsMessage(i: Int, bundle: Bundle) {
        val message = "Analytics listener received message. ID: $i, Extras: $bundle"
        if (Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)) {
            Log.v("FirebaseCrashlytics", message, null)
        }
        val string = bundle.getString("name")
        // A message without a name is only logged.
        if (string != null) {
            var params = bundle.getBundle("params")
            if (params == null) {
                params = Bundle()
            }
            // Only params with "_o" equal to "clx" go to primary. Missing params become an empty
            // bundle and therefore go to secondary.
            val receiver: mb.b_2? = if ("clx" == params.getString("_o")) primary as AnalyticsEventReceiver?
            else secondary as n_2?
            receiver?.f(params, string)
        }
    }
*/

/* Left out of the build (README): copies ExoPlayer's DefaultDrmSessionManager provisioning internals, which no served version exposes.
    fun notifyListenersOfError(e: Exception, recoverable: Boolean) {
        secondary = null
        val delegates = primary as HashSet<*>
        // Listeners are copied and the set cleared before any is called. A listener that registers
        // again during the callback stays registered, and the loop does not iterate a set that is
        // being changed.
        val listenerCopy = L_2.x(delegates)
        delegates.clear()
        val iterator = listenerCopy.listIterator(0)
        while (iterator.hasNext()) {
            (iterator.next() as e8.c_2).j(e, if (recoverable) 1 else 3)
        }
    }
*/

/* Left out of the build (README): unreached case; its names (v.M_2, v.H_2, v.T_2, app.dispatch6.g0_2; checkMultiValue has no caller) match no project or served class.
    /**
     * Passes when the key is absent or maps to an empty T_2. A value that is not v.H_2, or that
     * holds at least one element, throws ClassCastException.
     */
    fun checkMultiValue(key: g0_2) {
        val obj = (secondary as v.M_2).d(key)
        if (obj != null) {
            if (obj !is v.H_2) {
                throw ClassCastException()
            }
            val list = obj as T_2
            val items = list.a
            if (list.b > 0) {
                items[0] as Any
                throw ClassCastException()
            }
        }
    }
*/

/* Left out of the build (README): copies Play Services' BasePendingResult / GoogleApiManager pending-results tracker internals, which no served version exposes.
    fun cancelPendingResults(status: Status, forceFailSet: Boolean) {
        // Each map is copied under its own lock, and results are completed outside both locks.
        val pendingResults = synchronized(primary as Map<*, *>) {
            HashMap(primary as Map<Any?, Any?>)
        }
        val taskSources = synchronized(secondary as Map<*, *>) {
            HashMap(secondary as Map<Any?, Any?>)
        }

        for ((result, include) in pendingResults) {
            // Unless forceFailSet is true, only entries marked true are failed.
            if (!forceFailSet && !(include as Boolean)) {
                continue
            }
            (result as BasePendingResult<*>).W(status)
        }
        for ((source, include) in taskSources) {
            if (!forceFailSet && !(include as Boolean)) {
                continue
            }
            (source as Q9.l_2).c(ApiException(status))
        }
    }
*/

    override fun onComplete(task: Task<Any?>) {
        when (kind) {
            0 -> {
                try {
                    // l throws ApiException when the settings check failed; otherwise the fragment
                    // continues at once.
                    task.getResult(ApiException::class.java)
                    (primary as StoreLocatorFragment).onLocationSettingsSatisfied()
                } catch (exception: ApiException) {
                    exception.printStackTrace()
                    when (exception.statusCode) {
                        // Only RESOLUTION_REQUIRED starts a resolution, with request code 1. Other
                        // status codes are only logged.
                        CommonStatusCodes.RESOLUTION_REQUIRED -> {
                            try {
                                // Show the dialog by calling startResolutionForResult()
                                val resolvable = exception as ResolvableApiException
                                resolvable.startResolutionForResult(
                                    (secondary as MainActivity),
                                    1
                                )
                            } catch (e: IntentSender.SendIntentException) {
                                e.printStackTrace()
                            }
                        }
                    }
                }
            }

            else -> {
                // The config value is stored only when the task succeeded. Startup continues in
                // either case, so a failed fetch does not block the splash screen.
                if (task.isSuccessful) {
                    val configKey = HmacUtil.getSharedStringRemoteConfigKey()
                    val configValue = (primary as FirebaseRemoteConfig).getString(configKey)
                    AppHelper.putPreference(SessionStore.getInstance().preferences, "SharedStringConfig", configValue)
                }
                ((secondary as OfflineQueue).prefs as SplashActivity).continueStartup()
            }
        }
    }

    override fun onError(errorObject: Any?) {
        when (kind) {
/* Left out of the build (README): unreached case; its names (Z9.c_2, MenuPresenter.loadCachedMenu/onMenuLoadFailed; kind 1, no constructor call) match no project or served class.
            1 -> {
                val applicationId = primary as String
                val request = secondary as Z9.c_2
                val showLoader = request.b
                val presenter = request.d as MenuPresenter
                val database = request.c as AppDatabase
                // A null errorObject throws here.
                AppHelper.logError(errorObject!!.toString())
                if (errorObject is JSONObject) {
                    try {
                        // This read throws JSONException when "error" is absent, which moves
                        // handling to the catch block. Both paths load the cached menu when
                        // categories exist for this application.
                        errorObject["error"]
                        if (!database.menuCategoryEntityDao().hasByApplication(applicationId))
                            (presenter.view as MenuView<*, *, *, *, *, *>).showError(
                                ErrorHandler.getErrorMessage(
                                    errorObject,
                                    SessionStore.getInstance().getTranslations("an_error_occurred"),
                                    null
                                )
                            )
                        else
                            presenter.loadCachedMenu(database)
                    } catch (e: JSONException) {
                        e.printStackTrace()
                        if (!database.menuCategoryEntityDao().hasByApplication(applicationId))
                            presenter.onMenuLoadFailed(showLoader)
                        else
                            presenter.loadCachedMenu(database)
                    }

                } else {
                    if (!database.menuCategoryEntityDao().hasByApplication(applicationId))
                        presenter.onMenuLoadFailed(showLoader)
                    else
                        presenter.loadCachedMenu(database)
                }
            }
*/

            2 -> {
                AppHelper.logError(errorObject)
                val address = primary as Address
                // Even on error, the view shows the address line held in primary.
                val addressLine = address.attributes.line1
                val presenter = secondary as MenuPresenter

                (presenter.view as MenuView<*, *, *, *, *, *>).setDeliveryAddress(addressLine)
            }

            3 -> {
                AppHelper.logError(errorObject)
                ((secondary as PaymentPresenter).view as PaymentView).showErrorMessage(ErrorHandler.getErrorMessage(errorObject, SessionStore.getInstance().getTranslations("sorry_error_payment"), null))
            }

            else -> {
                AppHelper.logError(errorObject)
                val errorData = (secondary as MenuItemDetailViewModel).errorEvent
                val fallback = SessionStore.getInstance().getTranslations("error_remove_from_favorites")
                val errorMessage = ErrorHandler.getErrorMessage(errorObject, fallback, null)
                val item = ErrorMsgItem(true, errorMessage)
                errorData.value = SingleUseHolder(item)
            }

        }
    }

/* Left out of the build (README): unreached case; its names (Z9.c_2, com.zenmefen.menu.MenuCacheTask, MenuPresenter.categoryList/menuItemList/modifierList/loadCachedMenu/onMenuLoadFailed; kind 1, no constructor call) match no project or served class.
    override fun onSuccess(response: okhttp3.Headers, data: Any?) {
        val applicationId = primary as String
        val request = secondary as Z9.c_2
        val database = request.c as AppDatabase
        val presenter = request.d as MenuPresenter

        // Resets retryCount before the response is parsed.
        presenter.retryCount = 0

        try {
            val cachedCdnLastModified = SessionStore.getInstance().preferences.getString("MenuCdnLastModified", "")
            var cdnLastModified = ""
            if (response.names().contains("last-modified")) {
                cdnLastModified = response.get("last-modified") ?: ""
            }

            val hasMenu = database.menuCategoryEntityDao().hasByApplication(applicationId)
            // The header value is saved before parsing, and is saved as empty when the response
            // has no last-modified header.
            SessionStore.getInstance().setMenuCdnLastModified(cdnLastModified)

            //First make cache empty
            database.menuCategoryDao().deleteByApplication(applicationId)
            // Because the cached tables are cleared before the body is parsed, a JSONException
            // below finds no categories and reports a failed load.
            database.menuItemDao().deleteByApplication(applicationId)
            database.modifierGroupDao().deleteByApplication(applicationId)
            database.modifierItemDao().deleteByApplication(applicationId)
            database.ingredientDao().deleteByApplication(applicationId)
            database.allergenDao().deleteByApplication(applicationId)
            database.menuCategoryEntityDao().deleteByApplication(applicationId)
            database.menuItemEntityDao().deleteByApplication(applicationId)

            // A null data throws NullPointerException, which this catch does not handle.
            val jsonObject = JSONObject(data!!.toString())
            val hasStore = SessionStore.getInstance().getOrderStore() != null
            val executor = Executors.newSingleThreadExecutor()
            presenter.categoryList.clear()
            presenter.menuItemList.clear()
            presenter.modifierList.clear()
            val instance = AppDatabase.getInstance()
            // The cache task runs on its own single thread, not on the caller.
            executor.execute(MenuCacheTask(presenter, jsonObject, instance, hasStore))
        } catch (e: JSONException) {
            e.printStackTrace()
            if (!database.menuCategoryEntityDao().hasByApplication(applicationId))
                presenter.onMenuLoadFailed(request.b)
            else
                presenter.loadCachedMenu(database)
        }
    }
*/

/* Left out of the build (README): copies ExoPlayer's MediaSourceEventListener (ForwardingEventListener) internals, which no served version exposes.
    override fun p(i: Int, periodId: A_2?, mediaData: w_2) {
        findPair(i, periodId)?.let { pair -> (((secondary as l0_2).k) as p_2).c(j2.A_2(this, pair, mediaData, 1)) }
    }

    override fun r(i: Int, periodId: A_2?, loadInfo: r_2, mediaData: w_2) {
        findPair(i, periodId)?.let { pair -> (((secondary as l0_2).k) as p_2).c(z_2(this, pair, loadInfo, mediaData, 2)) }
    }
*/

    override fun toString(): String {
        return when (kind) {
            // Builds "Name{a=1, b=2}" from the class name of secondary and the entries from
            // appendKeyValue.
            15 -> {
                StringBuilder(100).apply {
                    append(secondary!!.javaClass.simpleName)
                    append('{')
                    val entries = primary as MutableList<*>
                    for (i: Int in 0 until entries.count()) {
                        append(entries[i] as String)
                        if (i < entries.count() - 1) append(", ")
                    }
                    append('}')
                }.toString()
            }

            // Null slots print as "null", for example "x, null".
            28 -> "${primary as String?}, ${secondary as String?}"
            else -> super.toString()
        }
    }

/* Left out of the build (README): copies ExoPlayer's MediaSourceEventListener (ForwardingEventListener) internals, which no served version exposes.
    override fun y(i: Int, periodId: A_2?, loadInfo: r_2, mediaData: w_2) {
        val pair = findPair(i, periodId)
        if (pair != null) {
            (((secondary as l0_2).k) as p_2).c(z_2(this, pair, loadInfo, mediaData, 1))
        }
    }
*/

    override fun onSuccess(data: Any?) {
        when (kind) {
            2 -> {
                if (data is JSONObject) {
                    //Update Current Address
                    try {
                        val updatedObject = Address.parseAddress(data.getJSONObject("data"))
                        SessionStore.getInstance().setOrderAddress(updatedObject)
                        val presenter = (secondary as MenuPresenter)
                        (presenter.view as MenuView<*, *, *, *, *, *>).setDeliveryAddress(updatedObject.attributes.line1)

                    } catch (e: JSONException) {
                        e.printStackTrace()
                        onError(e)
                    }
                } else {
                    // A response that is not a JSONObject is treated as an error.
                    onError("")
                }
            }

            3 -> {
                val presenter = secondary as PaymentPresenter
                if (data is JSONObject) {
                    try {
                        // orderId is read first because the loyalty key, logs and payment calls
                        // below use it.
                        presenter.orderId = data.getJSONObject("data").getString("id")
                        val view = presenter.view
                        presenter.orderType = SessionStore.getInstance().getOrderType()
                        presenter.analyticsItems = presenter.buildAnalyticsItems()
                        val paymentType = SessionStore.getInstance().getOrderPaymentType()

                        (view as PaymentView).logEvent("ItemPurchased", (primary as Pair<String, HashMap<String, Any>>).second, "Price", presenter.total)
                        (view as PaymentView).showToast(presenter.total.toString())
                        (view as PaymentView).showCartItems(presenter.total, presenter.cartItems)
                        presenter.clearCart()
                        // Clears the stored promo code once the order is placed.
                        SessionStore.getInstance().setCouponCode("")

                        // Store the loyalty points earnable for this order
                        SessionStore.getInstance().preferences.edit()
                            .putInt("LoyaltyPointsEarnable_" + presenter.orderId, presenter.earnablePoints).commit()

                        val store: Store? = SessionStore.getInstance().getOrderStore()
                        // promised_time is written only when the store has promisedTimeDelta.
                        // Delivery orders use the delivery delta, and all other orders use the
                        // pickup delta.
                        if (null != store && null != store.attributes && null != store.attributes.promisedTimeDelta) {
                            val pickupTime = store.attributes.promisedTimeDelta.pickup.toString()
                            val timeToDeliver = if (presenter.orderType == OrderType.DELIVERY)
                                store.attributes.promisedTimeDelta.delivery.toString() else pickupTime
                            val editor = SessionStore.getInstance().preferences.edit()
                            editor.putString("promised_time", timeToDeliver)
                            editor.apply()
                        }

                        (view as PaymentView).showInfoMessage(presenter.orderId)

                        app.maps.remote.PurchaseEvent.log(presenter.activity, presenter.analyticsItems, presenter.currencyCode)


                        AppHelper.log(LogLevel.INFO, presenter.orderId,
                            paymentType.value, "Order Successful")

                        // Only card orders with a positive total go to a gateway. A card order
                        // totalling 0.0 completes directly, like any other payment type.
                        if (paymentType == PaymentType.CARD && !(presenter.total <= 0.0)) {

                            // "payfort" does nothing here. Gateway names not listed show "Payment
                            // gateway not found".
                            when (SessionStore.getInstance().getApplication().attributes.paymentGateway) {
                                "moneyhash" -> (view as PaymentView).showErrorMessage("Payment gateway not found")

                                "money-hash" -> (view as PaymentView).showErrorMessage("Payment gateway not found")

                                "payfort" -> {
                                }

                                "tap" -> (view as PaymentView).showAmountMessage(presenter.total, presenter.orderId)

                                "foodics-online" -> PaymentPresenter.saveCard(presenter, presenter.orderId)

                                "moyasar" -> {
                                    val client = SoloApi.createPaymentService()
                                    val callback = MoyasarKeyCallback(presenter)

                                    val publishableKeyCall = (client.service as PushDeviceService).getMoyasarPublishableKey(RequestHeaders.instance.buildJsonHeaders())

                                    client.enqueue(publishableKeyCall, callback)
                                }

                                "checkout" -> PaymentPresenter.saveCard(presenter, presenter.orderId)

                                else -> (view as PaymentView).showErrorMessage("Payment gateway not found")
                            }
                        } else {
                            presenter.placeOrder()
                        }

                    } catch (e: JSONException) {
                        e.printStackTrace()
                        (presenter.view as PaymentView).showErrorMessage(SessionStore.getInstance().getTranslations("sorry_error_payment"))
                    }

                } else {
                    (presenter.view as PaymentView).showErrorMessage(SessionStore.getInstance().getTranslations("sorry_error_payment"))
                }
            }

            else -> {
                val set = SessionStore.getInstance().getFavorites()
                val item = primary as MenuItem
                // The id is removed from the stored set, and the set is saved back before the view
                // model is told.
                set.remove(item.id)
                SessionStore.getInstance().setFavorites(set)

                val viewModel = (secondary as MenuItemDetailViewModel)
                viewModel.removedFavoriteItem.value = item
                viewModel.messageEvent.value = SessionStore.getInstance().getTranslations("removed_from_favorites")
            }
        }
    }
}
