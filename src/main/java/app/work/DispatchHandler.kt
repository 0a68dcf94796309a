package app.work

import intents.IntentResultListener

import com.bumptech.glide.load.Options

import retrofit2.HttpException

import app.home.loaders.HomeViewModelResultHandler
import app.promotions.adapter.CampaignListener

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import androidx.room.util.getColumnIndex
import androidx.room.util.query

import json.GsonProvider

import app.cart.CartPresenter
import app.solo.ResultCallback
import kotlinx.coroutines.CancellableContinuation
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import app.menu.data.OrderTrackingPresenter as OrderDetailsPresenter
import app.menu.data.OrderTrackingView as OrderDetailsView

import authentication.login.ResponseHandler2 as GoogleResultHandler

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.res.Resources
import android.database.Cursor
import android.util.Log

import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.work.impl.WorkDatabase_Impl
import androidx.work.impl.model.RawWorkInfoDao
import androidx.work.impl.model.WorkSpec
import androidx.work.impl.model.WorkTypeConverters
import androidx.work.Data
import androidx.sqlite.db.SupportSQLiteQuery

/* Left out of the build (README): unreached case; its names (com.zenmefen.account.AddressesPresenter, AddressesView; used only by kind 22 below) match no project or served class.
import com.zenmefen.account.AddressesPresenter
import com.zenmefen.account.AddressesView
*/
import com.zenmefen.auth.views.GuestFragment
import com.zenmefen.home.views.HomeViewModel
import com.zenmefen.model.ErrorMsgItem
import com.zenmefen.model.HomeResponse
import com.zenmefen.model.auth.GoogleResponse
import com.zenmefen.payment.CheckoutPresenter as PaymentPresenter
import com.zenmefen.places.PlacesActivity
import com.zenmefen.promotions.views.PromotionsFragment
import com.zenmefen.utils.handler.ErrorHandler
import com.zenmefen.utils.helper.AppHelper
import com.zenmefen.utils.helper.SessionStore2
import com.zenmefen.utils.helper.SessionStore
import com.zenmefen.utils.helper.SingleUseHolder
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.format.TitleFormatter
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.resource.bitmap.LazyBitmapDrawableResource
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import org.threeten.bp.LocalDate
import com.ixravel.solosdk.api.models.objects.Address
import com.ixravel.solosdk.api.models.objects.Campaign
import com.ixravel.solosdk.api.models.objects.Customer
import com.ixravel.solosdk.api.models.objects.OrderHistory
import com.yalantis.ucrop.UCropActivity

/* Left out of the build (README): copies Firebase's app-instance-id request internals (imports), which no served version exposes.
import app.dispatch6.i1_2
*/

import java.io.File
import java.io.IOException
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap

import kotlin.coroutines.CoroutineContext

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import org.threeten.bp.format.DateTimeFormatter

/**
 * One object serves many callback interfaces, and `type` picks the behaviour. constructorParam
 * must have the runtime type that the chosen branch casts to, or the cast throws
 * ClassCastException.
 */
class DispatchHandler : IntentResultListener, ResourceTranscoder<Bitmap, BitmapDrawable>, ResultCallback, TitleFormatter, Callback<Any?>, CampaignListener, SwipeRefreshLayout.OnRefreshListener {
    @JvmField
    var constructorParam: Any? = null

    @JvmField
    val type: Int

    /**
     * Stores target as constructorParam. The caller must pass the object that the branches for
     * this type cast to.
     */
    constructor(target: Any?, type: Int) {
        this.type = type
        this.constructorParam = target
    }

    /**
     * Type 20 gets a HashMap and type 29 gets a ConcurrentHashMap. Every other type gets a
     * formatter for the standalone full month name and four-digit year, which f() relies on.
     */
    constructor(type: Int) {
        this.type = type
        when (type) {
            20 -> this.constructorParam = HashMap<Any, Any>()
            29 -> this.constructorParam = ConcurrentHashMap<Any, Any>()
            else -> this.constructorParam = DateTimeFormatter.ofPattern("LLLL yyyy")
        }
    }

    /**
     * flag is ignored and constructorParam stays null. b() accepts that and creates its value on
     * first use; the other methods' casts do not.
     */
    constructor(type: Int, flag: Boolean) {
        this.type = type
    }

    constructor(context: Context) {
        this.type = 21
        val prefs: SharedPreferences =
            context.getSharedPreferences("com.google.android.gms.appid", Context.MODE_PRIVATE)
        constructorParam = prefs
        // Android backup does not restore the no-backup directory. Existing preferences without
        // this marker therefore mean the preferences were restored.
        val dir: File? = ContextCompat.getNoBackupFilesDir(context)
        val file = File(dir, "com.google.android.gms.appid-no-backup")
        if (!file.exists()) {
            try {
                // createNewFile returns false when the file already exists, so the restore check
                // runs only for the caller that actually created the marker.
                if (file.createNewFile()) {
                    // A freshly created marker file means the stored state came from a restore
                    val empty: Boolean = synchronized(this) { prefs.all.isEmpty() }
                    if (!empty) {
                        Log.i("FirebaseMessaging", "App restored, clearing state")
                        synchronized(this) { prefs.edit().clear().commit() }
                    }
                }
            } catch (e: IOException) {
                if (Log.isLoggable("FirebaseMessaging", Log.DEBUG)) {
                    Log.d("FirebaseMessaging", "Error creating file in no backup dir: " + e.message)
                }
            }
        }
    }

    override fun onIntentResult(data: Intent?) {
        try {
            val loginFragment: GuestFragment = constructorParam as GuestFragment
            val launcher = loginFragment.consentLauncher
            if (launcher != null && data != null) {
                launcher.launch(data)
                return
            }
            return
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
        }
    }

    /* Left out of the build (README): unreached case; its names (PlacesActivity.presenter's o_2.submitSelection; nothing calls onPlacesSelected) match no project or served class.
    fun onPlacesSelected(
        dialog: Dialog,
        googlePlacesApiKey: String?,
        addressStoresUrl: String?,
        orderTypeF: String?
    ) {
        dialog.dismiss()
        val activity: PlacesActivity = constructorParam as PlacesActivity
        activity.showLoadingDialog()
        activity.presenter.submitSelection(googlePlacesApiKey, addressStoresUrl, orderTypeF)

    }
    */

    @Suppress("UNCHECKED_CAST")
    override fun onResponse(call: Call<Any?>, response: Response<Any?>) {
        when(type){
            6->{
                val callback = constructorParam as ResultCallback
                try {
                    if (response.isSuccessful) {
                        if (response.body() != null) {
                            val body: String = (response.body() as ResponseBody).string()
                            // A body starting with '[' is a bare array. It is wrapped so the
                            // callback always gets a JSONObject; for example `[{"k":"v"}]` becomes
                            // `{"translations":[{"k":"v"}]}`. An empty body skips this branch, and
                            // JSONObject("") then throws JSONException, which is reported through
                            // onError.
                            if (body.length > 0 && body[0].toString()
                                    .equals("[", ignoreCase = true)
                            ) {
                                val transArray = JSONArray(body)
                                val transObject = JSONObject()
                                transObject.put("translations", transArray)
                                callback.onSuccess(transObject)
                            } else {
                                callback.onSuccess(JSONObject(body))
                            }
                        } else {
                            // A null body produces an empty String instead of a JSONObject, so the
                            // callback must accept both.
                            callback.onSuccess("")
                        }
                    } else {
                        // An error body that is not JSON throws JSONException, which the catch
                        // below also reports through onError.
                        val error: String = response.errorBody()!!.string()
                        callback.onError(JSONObject(error))
                    }
                } catch (e: IOException) {
                    e.printStackTrace()
                    callback.onError(e)
                } catch (e1: JSONException) {
                    e1.printStackTrace()
                    callback.onError(e1)
                }
            }
            else->{
                // Every type other than 6 resumes a continuation with a Result; the whole response
                // is passed to HttpException on the failure path.
                val continuation = constructorParam as CancellableContinuation<Any?>
                if (response.isSuccessful) {
                    continuation.resumeWith(Result.success(response.body()))
                } else {
                    continuation.resumeWith(Result.failure(HttpException(response)))
                }
            }
        }
    }

    /**
     * Type 6 reports the throwable to the callback. Every other type fails the continuation with
     * the same throwable.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onFailure(call: Call<Any?>, t: Throwable) {
        when(type){
            6->{
                t.printStackTrace()
                (constructorParam as ResultCallback).onError(t)
            }
            else->{
                (constructorParam as CancellableContinuation<Any?>).resumeWith(Result.failure(t))
            }
        }
    }

    /**
     * An unlisted type falls into the final branch and must carry a PaymentPresenter.
     */
    override fun onSuccess(statusResponse: Any?) {
        when(type){
            4->{
                ((constructorParam as OrderDetailsPresenter).view as OrderDetailsView).showSubtitle(
                    SessionStore.getInstance().getTranslations("order_rating_sent", "Order ratings sent")
                )
            }
            10->{
                val viewModel = constructorParam as HomeViewModel
                try {
                    // A null response throws here, and the catch below does not handle it.
                    val s = statusResponse!!.toString()
                    val jsonObject = JSONObject(s)
                    // An "error" key whose value is JSON null counts as success.
                    if (jsonObject.has("error") && !jsonObject.isNull("error")) {
                        val errorLiveData = viewModel.claimPromotionError
                        val string: String = jsonObject.getString("error")
                        val item = ErrorMsgItem(true, string)
                        errorLiveData.setValue(SingleUseHolder(item))
                    } else {
                        viewModel.claimPromotionSuccess.setValue(SingleUseHolder(true))
                    }
                } catch (e1: JSONException) {
                    e1.printStackTrace()
                    // Malformed JSON is routed to this object's own type-10 onError, so the
                    // promotion error LiveData still receives a value.
                    onError("")
                }
            }
            12->{
                val handler = constructorParam as GoogleResultHandler
                if (statusResponse is JSONObject) {
                    try {
                        val jsonObject = statusResponse.getJSONObject("data")
                        val attributes = jsonObject.getJSONObject("attributes")
                        val string: String = attributes.getString("status")
                        val locale: Locale = Locale.getDefault()
                        val s: String = string.lowercase(locale)
                        // The status is lowercased and stripped of spaces and control characters,
                        // so " Verified\n" matches "verified".
                        val status = s.trim { it <= ' ' }
                        if (status != "verified" && status != "unverified") {
                            val s2: String = SessionStore.getInstance().getTranslations("google_error")
                            handler.invoke(GoogleResponse(false, false, false, null, s2))
                            return
                        }
                        // The customer is parsed and the token handled before the status branch,
                        // so both verified and unverified logins run this step.
                        val customer: Customer = GsonProvider.getGson().fromJson(jsonObject.toString(), Customer::class.java)
                        val token = attributes.getString("token")
                        SessionStore2.getInstance().setToken(token)
                        // Flag mapping: verified with a valid mobile gives (true, false, false),
                        // and unverified with a valid mobile gives (true, true, false). Either
                        // status without a valid mobile gives (true, false, true).
                        if (status == "verified") {
                            if (customer.attributes.mobile != null) {
                                val mobile: String = customer.attributes.mobile
                                if (AppHelper.isValidPhone(mobile)) {
                                    handler.invoke(GoogleResponse(true, false, false, customer, ""))
                                    return
                                }
                            }
                            handler.invoke(GoogleResponse(true, false, true, customer, ""))
                            return
                        }
                        if (customer.attributes.mobile != null) {
                            val mobile: String = customer.attributes.mobile
                            if (AppHelper.isValidPhone(mobile)) {
                                handler.invoke(GoogleResponse(true, true, false, customer, ""))
                                return
                            }
                        }
                        handler.invoke(GoogleResponse(true, false, true, customer, ""))
                        return
                    } catch (e1: JSONException) {
                        e1.printStackTrace()
                        val s: String = SessionStore.getInstance().getTranslations("google_error")
                        handler.invoke(GoogleResponse(false, false, false, null, s))
                    }
                } else {
                    val s: String = SessionStore.getInstance().getTranslations("google_error")
                    handler.invoke(GoogleResponse(false, false, false, null, s))
                }
            }
            13->{
                if (statusResponse is JSONObject) {
                    try {
                        val array = statusResponse.optJSONArray("data")
                        // Only the first entry of "data" is used. A missing or empty array means
                        // the handler is never invoked.
                        if (array != null && array.length() > 0) {
                            val history = OrderHistory.parse(array.getJSONObject(0))
                            // The last order id is stored before the handler is notified.
                            SessionStore.getInstance().setLastOrderId(history.id)
                            val handler = constructorParam as HomeViewModelResultHandler
                            val id = history.id
                            handler.invoke(HomeResponse(true, id, ""))
                        }
                    } catch (e1: JSONException) {
                        e1.printStackTrace()
                    }
                }
            }
            /* Left out of the build (README): unreached case; its names (CartPresenter.setCompleted; no DispatchHandler is built with kind 17) match no project or served class.
            17->{
                (constructorParam as CartPresenter).setCompleted(true)
            }
            */
            /* Left out of the build (README): unreached case; its names (AddressesPresenter.addresses/labeledAddresses/unlabeledAddresses, AddressesView.showAddresses; no DispatchHandler is built with kind 22) match no project or served class.
            22->{
                val presenter = constructorParam as AddressesPresenter
                try {
                    val jsonArray = (statusResponse as JSONObject).getJSONArray("data")
                    // The lists are replaced on every load, so repeated loads do not accumulate
                    // duplicates.
                    presenter.addresses = ArrayList()
                    presenter.labeledAddresses = ArrayList()
                    presenter.unlabeledAddresses = ArrayList()
                    for (i in 0 until jsonArray.length()) {
                        val address = Address.parseAddress(jsonArray.getJSONObject(i))
                        val label = address.attributes.label
                        presenter.addresses.add(address)
                        // Every address goes into addresses. A null or empty label puts it in
                        // unlabeled, anything else in labeled.
                        if (label != null && !label.isEmpty()) {
                            presenter.labeledAddresses.add(address)
                        } else {
                            presenter.unlabeledAddresses.add(address)
                        }
                    }
                    (presenter.view as AddressesView).showAddresses(presenter.addresses)
                } catch (e1: Exception) {
                    e1.printStackTrace()
                }
            }
            */
            else->{
                val presenter = constructorParam as PaymentPresenter
                presenter.submitOrderAsync(false, SessionStore.getInstance().getSelectedStore(), null, presenter.loyaltyPoints, false)
            }
        }
    }

    override fun onError(error: Any?) {
        when(type){
            4->{
                val view = (constructorParam as OrderDetailsPresenter).view
                val s: String = SessionStore.getInstance().getTranslations("retrieving_order_details_error")
                (view as OrderDetailsView).showMessage(ErrorHandler.getErrorMessage(error, s, null))
            }
            10->{
                val errorLiveData = (constructorParam as HomeViewModel).claimPromotionError
                val s: String = SessionStore.getInstance()
                    .getTranslations("you_are_not_eligible_to_claim_the_promotion",
                        "You are not eligible to claim the promotion.")
                val errorMessage = ErrorHandler.getErrorMessage(error, s, null)
                val item = ErrorMsgItem(true, errorMessage)
                errorLiveData.setValue(SingleUseHolder(item))
            }
            12->{
                val handler = constructorParam as GoogleResultHandler
                val s: String = SessionStore.getInstance().getTranslations("google_error")
                handler.invoke(GoogleResponse(false, false, false, null, s))
            }
            13->{
                val handler = constructorParam as HomeViewModelResultHandler
                // A null error becomes the string "null".
                val s = error.toString()
                handler.invoke(HomeResponse(false, null, s))
            }
            17->{
                val view = (constructorParam as CartPresenter).view
                val s: String = SessionStore.getInstance().getTranslations("an_error_occurred")
                view.showError(ErrorHandler.getErrorMessage(error, s, null))
            }
            else->{
            }
        }
    }


    /* Left out of the build (README): copies Glide's DrawableCrossFadeFactory internals (R8-shrunk build(DataSource)), which no served version exposes.
    override fun b(decodeSource: H4.a_2): b5.c_2 {
        // Memory-cache sources share b5.b_2.a. All other sources reuse one b5.a_2, which is
        // created on first use and kept in constructorParam.
        return if (decodeSource === H4.a_2.MEMORY_CACHE) {
            b5.b_2.a
        } else {
            (constructorParam as b5.a_2?) ?: b5.a_2().also { constructorParam = it }
        }
    }
    */

    override fun transcode(
        resource: Resource<Bitmap>,
        options: Options
    ): Resource<BitmapDrawable>? {
        // The cast runs before the null check, so a wrong constructorParam throws even when
        // resource is null.
        val resources = constructorParam as Resources

        // A null resource returns null without building anything.
        val bitmap = resource ?: return null
        return LazyBitmapDrawableResource.obtain(resources, bitmap)
    }

    override fun onRefresh() {
        /* Left out of the build (README): unreached case; its names (PromotionsFragment.loadPromotions; no DispatchHandler is built with a PromotionsFragment) match no project or served class.
        val fragment: PromotionsFragment = constructorParam as PromotionsFragment
        fragment.loadPromotions(false)
        */
    }

    override fun format(day: CalendarDay): CharSequence {
        return (constructorParam as DateTimeFormatter).format(LocalDate.of(day.year, day.month + 1, day.day))
    }

    override fun onPromotionClicked(campaign: Campaign) {
        /* Left out of the build (README): unreached case; its names (PromotionsFragment.viewModel, C.i_2, Re.e_2; no DispatchHandler is built with a PromotionsFragment (the fragment handles its own promotion clicks)) match no project or served class.
        val fragment: PromotionsFragment = constructorParam as PromotionsFragment
        // The selected campaign is stored before the login check, so both paths see it.
        SessionStore.getInstance().setCampaignPromo(campaign)
        if (SessionStore.isLoggedIn()) {
            fragment.showLoadingDialog()
            val viewModel = fragment.viewModel
            val customer = SessionStore2.getInstance().getCustomer()
            val concept = SessionStore.getInstance().getConcept()
            val store = SessionStore.getInstance().getSelectedStore()
            val value: CoroutineContext = viewModel.dispatchers.io
            val block = C.i_2(viewModel, concept, customer, campaign, store, null, 6)
            GlobalScope.launch(value, block = block)
            return
        }
        val bottomSheet = fragment.bottomSheet
        // This dismissal does not throw when the fragment's state is already saved.
        bottomSheet?.dismissAllowingStateLoss()
        val activity = fragment.activity
        // A detached fragment has no activity, so nothing is posted.
        activity?.runOnUiThread(Re.e_2(activity, fragment, 0))
        */
    }

    /* Left out of the build (README): copies Firebase's app-instance-id request internals, which no served version exposes.
    fun requestAppInstanceId(): i1_2 {
        val loader = R1.l_2.a()
        if (loader.c() == 1) {
            return i1.l_2(true)
        }
        val task = e0.c_2.k(false)
        loader.h(i1.h_2(task, this))
        return task
    }
    */

    /* Left out of the build (README): copies UCrop's UCropActivity internals (private scale text view), which no served version exposes.
    fun setScaleText(scale: Float) {
        val activity: UCropActivity = constructorParam as UCropActivity

        // The scale is truncated to a whole percent: 1.25 shows "125%" and 0.999 shows "99%".
        activity.y?.text = String.format(Locale.getDefault(), "%d%%", (scale * 100.0f).toInt())
    }
    */


    /* Left out of the build (README): copies WorkManager's RawWorkInfoDao_Impl internals (WorkInfoPojo record of 2.x), which no served version exposes.
    override fun getWorkInfoPojos(query: SupportSQLiteQuery): List<WorkSpec.WorkInfoPojo> {
        val database: RoomDatabase = constructorParam as WorkDatabase_Impl
        // Room rejects this blocking read while a suspending transaction is active.
        database.assertNotSuspendingTransaction()
        val _cursor: Cursor =
            query(database, query, true)
        try {
            val _cursorIndexOfId: Int = getColumnIndex(_cursor, "id")
            val _cursorIndexOfState: Int = getColumnIndex(_cursor, "state")
            val _cursorIndexOfOutput: Int = getColumnIndex(_cursor, "output")
            val _cursorIndexOfRunAttemptCount: Int = getColumnIndex(_cursor, "run_attempt_count")
            val _collectionTags: androidx.collection.ArrayMap<String, ArrayList<String>> = androidx.collection.ArrayMap<String, ArrayList<String>>(0)
            val _collectionProgress: androidx.collection.ArrayMap<String, ArrayList<Data>> = androidx.collection.ArrayMap<String, ArrayList<Data>>(0)
            // The first pass registers each distinct non-null id once. Duplicate rows then share
            // one tags list and one progress list.
            while (_cursor.moveToNext()) {
                if (!_cursor.isNull(_cursorIndexOfId)) {
                    val _key: String = _cursor.getString(_cursorIndexOfId)
                    if (_collectionTags.get(_key) == null) {
                        _collectionTags.put(_key, ArrayList())
                    }
                }
                if (!_cursor.isNull(_cursorIndexOfId)) {
                    val _key: String = _cursor.getString(_cursorIndexOfId)
                    if (_collectionProgress.get(_key) == null) {
                        _collectionProgress.put(_key, ArrayList())
                    }
                }
            }
            // Rewinding before the first row is required, or the second loop would produce no
            // items.
            _cursor.moveToPosition(-1)
            collectWorkTags(_collectionTags)
            collectWorkProgress(_collectionProgress)
            val _result: ArrayList<WorkSpec.WorkInfoPojo> = ArrayList<WorkSpec.WorkInfoPojo>(_cursor.getCount())
            while (_cursor.moveToNext()) {
                // Rows with a null id get empty tag and progress lists.
                val _tmpCompositeId: String?
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpCompositeId = null
                } else {
                    _tmpCompositeId = _cursor.getString(_cursorIndexOfId)
                }
                val _tmpTagsCollection: ArrayList<String>
                _tmpTagsCollection = (if (_tmpCompositeId != null) {
                    _collectionTags.get(_tmpCompositeId)
                } else {
                    null
                }) ?: ArrayList<String>()
                val _tmpProgressCollection: ArrayList<Data>
                val _tmpCompositeId_1: String?
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpCompositeId_1 = null
                } else {
                    _tmpCompositeId_1 = _cursor.getString(_cursorIndexOfId)
                }
                _tmpProgressCollection = (if (_tmpCompositeId_1 != null) {
                    _collectionProgress.get(_tmpCompositeId_1)
                } else {
                    null
                }) ?: ArrayList<Data>()
                val _item: WorkSpec.WorkInfoPojo = WorkSpec.WorkInfoPojo()
                // An index of -1 means the column is absent, so that field keeps its default.
                if (_cursorIndexOfId != -1) {
                    _item.a = _cursor.getString(_cursorIndexOfId)
                }
                if (_cursorIndexOfState != -1) {
                    _item.b = WorkTypeConverters.intToState(_cursor.getInt(_cursorIndexOfState))
                }
                if (_cursorIndexOfOutput != -1) {
                    _item.c = Data.fromByteArray(_cursor.getBlob(_cursorIndexOfOutput))
                }
                if (_cursorIndexOfRunAttemptCount != -1) {
                    _item.d = _cursor.getInt(_cursorIndexOfRunAttemptCount)
                }
                _item.e = _tmpTagsCollection
                _item.f = _tmpProgressCollection
                _result.add(_item)
            }
            return _result
        } finally {
            _cursor.close()
        }
    }

    /**
     * The LiveData re-runs the query when any of these tables change. The list must cover every
     * table that the query and the collect methods read.
     */
    override fun getWorkInfoPojosLiveData(query: SupportSQLiteQuery): LiveData<List<WorkSpec.WorkInfoPojo>> {
        val _observer = java.util.concurrent.Callable { getWorkInfoPojos(query) }
        return (constructorParam as WorkDatabase_Impl).invalidationTracker.createLiveData(
            arrayOf<String>("WorkTag", "WorkProgress", "WorkSpec"), false, _observer
        )
    }

    /**
     * Fills the lists already in map in place. Tags for ids not in map are dropped, and an empty
     * map runs no query.
     */
    fun collectWorkTags(map: androidx.collection.ArrayMap<String, ArrayList<String>>) {
        val __keySet = map.keys
        if (__keySet.isEmpty()) {
            return
        }
        // SQLite limits bound variables, so larger maps are queried in batches of 999
        if (map.size > 999) {
            var _tmpInnerMap: androidx.collection.ArrayMap<String, ArrayList<String>> = androidx.collection.ArrayMap<String, ArrayList<String>>(999)
            var _tmpIndex: Int = 0
            var _mapIndex: Int = 0
            val _limit: Int = map.size
            while (_mapIndex < _limit) {
                _tmpInnerMap.put(map.keyAt(_mapIndex), map.valueAt(_mapIndex))
                _mapIndex++
                _tmpIndex++
                if (_tmpIndex == 999) {
                    collectWorkTags(_tmpInnerMap)
                    _tmpInnerMap = androidx.collection.ArrayMap(999)
                    _tmpIndex = 0
                }
            }
            if (_tmpIndex > 0) {
                collectWorkTags(_tmpInnerMap)
            }
            return
        }
        val _stringBuilder: StringBuilder = StringBuilder()
        _stringBuilder.append("SELECT `tag`,`work_spec_id` FROM `WorkTag` WHERE `work_spec_id` IN (")
        val _inputSize: Int = __keySet.size
        GsonProvider.appendPlaceholders(_inputSize, _stringBuilder)
        _stringBuilder.append(")")
        val _sql: String = _stringBuilder.toString()
        // One bound argument per key, numbered from 1.
        val _argCount: Int = 0 + _inputSize
        val _stmt: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, _argCount)
        var _argIndex: Int = 1
        for (_item: String? in __keySet) {
            if (_item == null) {
                _stmt.bindNull(_argIndex)
            } else {
                _stmt.bindString(_argIndex, _item)
            }
            _argIndex++
        }
        val _cursor: Cursor = query(
            constructorParam as WorkDatabase_Impl, _stmt, false
        )
        try {
            val _itemKeyIndex: Int = getColumnIndex(_cursor, "work_spec_id")
            // If the key column is missing, every list is left empty.
            if (_itemKeyIndex == -1) {
                return
            }
            while (_cursor.moveToNext()) {
                val _key: String
                if (!_cursor.isNull(_itemKeyIndex)) {
                    _key = _cursor.getString(_itemKeyIndex)
                    val _tmpTagsCollection: ArrayList<String>? = map.get(_key)
                    // Index 0 is `tag` because of the SELECT column order; reordering the SELECT
                    // breaks this read.
                    _tmpTagsCollection?.add(_cursor.getString(0))
                }
            }
        } finally {
            _cursor.close()
        }
    }

    /**
     * Same contract as collectWorkTags, but it decodes each progress blob from column 0.
     */
    fun collectWorkProgress(map: androidx.collection.ArrayMap<String, ArrayList<Data>>) {
        val __keySet = map.keys
        if (__keySet.isEmpty()) {
            return
        }
        // SQLite limits bound variables, so larger maps are queried in batches of 999
        if (map.size > 999) {
            var _tmpInnerMap: androidx.collection.ArrayMap<String, ArrayList<Data>> = androidx.collection.ArrayMap<String, ArrayList<Data>>(999)
            var _tmpIndex: Int = 0
            var _mapIndex: Int = 0
            val _limit: Int = map.size
            while (_mapIndex < _limit) {
                _tmpInnerMap.put(map.keyAt(_mapIndex), map.valueAt(_mapIndex))
                _mapIndex++
                _tmpIndex++
                if (_tmpIndex == 999) {
                    collectWorkProgress(_tmpInnerMap)
                    _tmpInnerMap = androidx.collection.ArrayMap(999)
                    _tmpIndex = 0
                }
            }
            if (_tmpIndex > 0) {
                collectWorkProgress(_tmpInnerMap)
            }
            return
        }
        val _stringBuilder: StringBuilder = StringBuilder()
        _stringBuilder.append("SELECT `progress`,`work_spec_id` FROM `WorkProgress` WHERE `work_spec_id` IN (")
        val _inputSize: Int = __keySet.size
        GsonProvider.appendPlaceholders(_inputSize, _stringBuilder)
        _stringBuilder.append(")")
        val _sql: String = _stringBuilder.toString()
        val _argCount: Int = 0 + _inputSize
        val _stmt: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, _argCount)
        var _argIndex: Int = 1
        for (_item: String? in __keySet) {
            if (_item == null) {
                _stmt.bindNull(_argIndex)
            } else {
                _stmt.bindString(_argIndex, _item)
            }
            _argIndex++
        }
        val _cursor: Cursor = query(
            constructorParam as WorkDatabase_Impl, _stmt, false
        )
        try {
            val _itemKeyIndex: Int = getColumnIndex(_cursor, "work_spec_id")
            if (_itemKeyIndex == -1) {
                return
            }
            while (_cursor.moveToNext()) {
                val _key: String
                if (!_cursor.isNull(_itemKeyIndex)) {
                    _key = _cursor.getString(_itemKeyIndex)
                    val _tmpProgressCollection: ArrayList<Data>? = map.get(_key)
                    // Index 0 is `progress` by the SELECT order.
                    _tmpProgressCollection?.add(Data.fromByteArray(_cursor.getBlob(0)))
                }
            }
        } finally {
            _cursor.close()
        }
    }
    */

    private fun discard(value: Any?) {}

}
