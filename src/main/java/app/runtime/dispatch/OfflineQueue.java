package app.runtime.dispatch;

import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.zenmefen.utils.helper.AppHelper;

import app.api.SoloApi;
/* Left out of the build (README): copies an event-queue SDK's persisted queue internals, which no served version exposes.
import automation.AutomationLog;
import automation.Envelope;
*/
import com.zenmefen.database.AppDatabase;
import com.zenmefen.splash.ClearDataTask;
import com.zenmefen.splash.ContentCallback;
import com.zenmefen.splash.MenuSyncTask;
import com.zenmefen.splash.SplashActivity;
import com.zenmefen.splash.SplashLoader;
import com.zenmefen.utils.helper.DynamicHolder;
import com.zenmefen.utils.helper.SessionStore;
import com.zenmefen.utils.helper.SessionStore2;
import com.ixravel.solosdk.api.models.objects.OrderType;
import com.ixravel.solosdk.api.models.objects.PaymentType;
import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
/* Left out of the build (README): copies an event-queue SDK's persisted queue internals, which no served version exposes.
import json.JsonValue;
*/
import org.json.JSONObject;
/* Left out of the build (README): copies an event-queue SDK's persisted queue internals, which no served version exposes.
import listeners.BatchSizeListener;
import policy.PayloadPolicy;
import processing.EnvelopeProcessor;
*/
import changetype.ChangeType;
import app.core3.ReceiverCallback;
import app.solo.SoloSession;
import app.dispatch.TaskRunner;
/* Left out of the build (README): copies an event-queue SDK's persisted queue internals, which no served version exposes.
import util.ErrorReporter2;
*/

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;

public final class OfflineQueue {
    public static OfflineQueue instance;
    private static final String PREF_WRITE_INDEX = "write_index";
    private static final String PREF_READ_INDEX = "read_index";
    private static final String PREF_LAST_ADD_TIME_MILLS = "last_add_time_millis";
    private static final String PREF_LAST_UPDATE_TIME_MILLS = "last_update_time_millis";
    private static final String PREF_LAST_REMOVE_TIME_MILLS = "last_remove_time_millis";

    // SharedPreferences, main-thread Handler or SplashActivity, depending on the constructor
    public final Object prefs;
    // Change dispatcher or list of weak listener references, depending on the constructor
    public Object observers;
    public final Object lock;
    public int batchSize;
    // The splash screen's remote config, set by SplashActivity and read by SplashLoader
    public Object peer;

    // 1) Instance getter
    public static synchronized OfflineQueue getInstance(Context context) {
        if (instance == null) {
            instance = new OfflineQueue(context);
            return instance;
        }
        return instance;
    }

/* Left out of the build (README): copies an event-queue SDK's persisted queue internals, which no served version exposes.
    // 2) Queue backed by named SharedPreferences
    public OfflineQueue(Context context, com.google.firebase.messaging.o_2 dispatcher, String name, int batchSize) {
        this.lock = Collections.synchronizedList(new ArrayList<>());
        this.prefs = context.getSharedPreferences(name, 0);
        this.observers = dispatcher;
        this.batchSize = batchSize;
        this.initIndices();
    }
*/

    // Instance listening for connectivity changes
    public OfflineQueue(Context context) {
        this.prefs = new Handler(Looper.getMainLooper());
        this.observers = new CopyOnWriteArrayList<>();
        this.lock = new Object();
        this.batchSize = 0;
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        context.registerReceiver(new ReceiverCallback(this, 3), filter);
    }

    // Instance bound to the splash screen
    public OfflineQueue(SplashActivity activity) {
        // Only this constructor makes prefs a SplashActivity and lock a CompositeDisposable, which
        // resetSession and loadDefaultContent cast to.
        this.batchSize = 0;
        new ArrayList<>();
        this.lock = new CompositeDisposable();
        this.prefs = activity;
        activity.presenter = this;
    }

/* Left out of the build (README): copies an event-queue SDK's persisted queue internals, which no served version exposes.
    // 3) Initialize or reset indices
    public void initIndices() {
        SharedPreferences prefs = (SharedPreferences) this.prefs;
        // An empty queue drops both indices so they restart at 0 below. Stored keys then restart
        // from "0" instead of growing without limit.
        if (this.size() <= 0) {
            prefs.edit().remove(PREF_WRITE_INDEX).remove(PREF_READ_INDEX).apply();
        }
        // Each key is only initialised when absent, so existing indices and timestamps survive a
        // restart.
        if (prefs.getLong(PREF_WRITE_INDEX, -1L) == -1L) {
            prefs.edit().putLong(PREF_WRITE_INDEX, 0L).apply();
        }
        if (prefs.getLong(PREF_READ_INDEX, -1L) == -1L) {
            prefs.edit().putLong(PREF_READ_INDEX, 0L).apply();
        }
        if (prefs.getLong(PREF_LAST_ADD_TIME_MILLS, -1L) == -1L) {
            prefs.edit().putLong(PREF_LAST_ADD_TIME_MILLS, 0L).apply();
        }
        if (prefs.getLong(PREF_LAST_UPDATE_TIME_MILLS, -1L) == -1L) {
            prefs.edit().putLong(PREF_LAST_UPDATE_TIME_MILLS, 0L).apply();
        }
        if (prefs.getLong(PREF_LAST_REMOVE_TIME_MILLS, -1L) == -1L) {
            prefs.edit().putLong(PREF_LAST_REMOVE_TIME_MILLS, 0L).apply();
        }
    }

    // 4) Record change metadata
    public void recordChange(ChangeType changeType) {
        SharedPreferences prefs = (SharedPreferences) this.prefs;
        switch (changeType) {
            case Add:
                prefs.edit().putLong(PREF_LAST_ADD_TIME_MILLS, System.currentTimeMillis()).apply();
                break;
            case Update:
            case UpdateAll:
                prefs.edit().putLong(PREF_LAST_UPDATE_TIME_MILLS, System.currentTimeMillis()).apply();
                break;
            case Remove:
            case RemoveAll:
                prefs.edit().putLong(PREF_LAST_REMOVE_TIME_MILLS, System.currentTimeMillis()).apply();
                break;
            default:
                break;
        }
        // Listeners are copied before dispatch, so a listener added or removed during dispatch
        // does not change this round. With no listeners nothing is dispatched.
        ArrayList listenersIterable = ErrorReporter2.copyList((List) lock);
        if (listenersIterable.isEmpty()) return;
        ((com.google.firebase.messaging.o_2) this.observers).L(new TaskRunner(this, listenersIterable, changeType));
    }

    // 5) Append item to tail of queue
    public void add(String value) {
        SharedPreferences prefs = (SharedPreferences) this.prefs;
        // The entry key is the decimal write index. With write = 7 the value is stored under "7"
        // and the index becomes 8. No change is recorded here.
        long write = prefs.getLong(PREF_WRITE_INDEX, 0L);
        prefs.edit()
                .putString(Long.toString(write), value)
                .putLong(PREF_WRITE_INDEX, write + 1)
                .apply();
    }

    // 6) Remove head element
    public boolean removeFirst() {
        SharedPreferences prefs = (SharedPreferences) this.prefs;
        if (size() <= 0) return false;
        long read = prefs.getLong(PREF_READ_INDEX, 0L);
        // The read index can point at a missing key, and then nothing is removed.
        if (!prefs.contains(Long.toString(read))) return false;
        prefs.edit()
                .remove(Long.toString(read))
                .putLong(PREF_READ_INDEX, read + 1)
                .apply();
        // Removing the last entry resets both indices to 0.
        if (size() <= 0) this.initIndices();
        return true;
    }

    // 7) Peek at head element without removing
    public synchronized String peek() {
        // Returns null when the queue is empty or the head key is missing.
        if (size() <= 0) return null;
        long read = ((SharedPreferences) this.prefs).getLong(PREF_READ_INDEX, 0L);
        return ((SharedPreferences) this.prefs).getString(Long.toString(read), null);
    }

    // 8) Get configured batch size
    public int getBatchSize() {
        synchronized (lock) {
            return batchSize;
        }
    }

    // 9) Check if batch is ready
    public synchronized boolean isBatchReady() {
        int threshold = batchSize;
        // A threshold of zero or less disables batching, so this is never true.
        if (threshold <= 0) return false;
        return size() >= threshold;
    }

    // 10) Count stored entries (all keys minus the five bookkeeping entries)
    public synchronized int size() {
        // Assumes exactly five bookkeeping keys (write, read and the three timestamps) sit next to
        // the entries, so 8 stored keys mean 3 queued values. Any other key written to this file
        // would be counted as an entry.
        return Math.max(0, ((SharedPreferences) this.prefs).getAll().size() - 5);
    }

    public static void setBatchSize(OfflineQueue queue, int newSize) {
        synchronized (queue.lock) {
            // Listeners are only told about a real change. They are called after the lock is
            // released.
            if (queue.batchSize == newSize) {
                return;
            }
            queue.batchSize = newSize;
        }
        Iterator iterator = ((CopyOnWriteArrayList) queue.observers).iterator();
        // The iterator walks a snapshot, so cleared weak references can be removed during the loop
        // without error.
        while (iterator.hasNext()) {
            Reference ref = (WeakReference) iterator.next();
            BatchSizeListener listener = (BatchSizeListener) ref.get();
            if (listener != null) {
                listener.onBatchSizeChanged(newSize);
            } else {
                ((CopyOnWriteArrayList) queue.observers).remove(ref);
            }
        }
    }

    // Drains the queue, re-validates every payload and stores the ones still allowed
    public final void flush(androidx.core.view.inputmethod.a_2 transform) {
        ArrayList pending;
        synchronized (this) {
            if (this.size() <= 0) {
                return;
            }
            pending = new ArrayList();
            ArrayList encodedChunks = new ArrayList();
            // Peek and remove run under this object's monitor, so no other synchronized method can
            // add or remove entries between the two calls.
            while (this.size() > 0) {
                String chunk = this.peek();
                pending.add(chunk);
                // removeFirst fails when the head key is missing although size() is positive.
                // Breaking here stops the loop from spinning on a head it can never remove.
                if (!this.removeFirst()) {
                    break;
                }
            }
            // Each drained payload is parsed and re-checked against the current policy. Rejected
            // ones are dropped, and the survivors are re-appended in their original order.
            for (String raw : (ArrayList<String>) pending) {
                androidx.core.view.inputmethod.a_2 wrapper = (androidx.core.view.inputmethod.a_2) transform.b;
                Envelope envelope = Envelope.fromJson(JsonValue.parse(raw, true));
                EnvelopeProcessor processor = (EnvelopeProcessor) wrapper.b;
                Context context = processor.runtime.context;
                PayloadPolicy policy = processor.policy;
                envelope.prepare(context, policy);
                boolean allowed = envelope.isAllowed(policy);
                String converted = null;
                if (!allowed) {
                    AutomationLog.INSTANCE.log("Removing payload that is no longer allowed");
                    envelope = null;
                }
                if (envelope != null) {
                    converted = envelope.toJsonValue().toString();
                }
                if (converted != null) {
                    encodedChunks.add(converted);
                }
            }
            // The queue was emptied above, so initIndices has reset both indices and the survivors
            // are stored again from key "0".
            for (String toStore : (ArrayList<String>) encodedChunks) {
                this.add(toStore);
            }
            // A single UpdateAll change is recorded for the whole flush, not one per payload.
            this.recordChange(ChangeType.UpdateAll);
        }
    }

    public final void replaceHead(String value) {
        synchronized (this) {
            if (this.size() <= 0) {
                return;
            }
            // Overwrites the head entry in place, so the size and both indices stay the same.
            long oldest = ((SharedPreferences) this.prefs).getLong(PREF_READ_INDEX, 0L);
            if (!((SharedPreferences) this.prefs).contains(Long.toString(oldest))) {
                return;
            }
            ((SharedPreferences) this.prefs).edit().putString(Long.toString(oldest), value).apply();
            this.recordChange(ChangeType.Update);
        }
    }
*/

    public final void resetSession() {
        Executors.newSingleThreadExecutor().execute(new ClearDataTask());
        SessionStore.getInstance().setUpsell2(true);
        SessionStore.getInstance().preferences.edit().putString("different_menu_id", "").apply();
        boolean shouldResetOrder = true;
        // The order context is kept while order-type menus are in use and the cart still holds
        // items.
        if (SessionStore.getInstance().hasOrderTypeMenus() && SessionStore.getInstance().getCartQuantity() != 0) {
            shouldResetOrder = false;
        }
        if (shouldResetOrder) {
            SessionStore.getInstance().setOrderType(OrderType.NONE);
            SessionStore.getInstance().setOrderStore(null);
            SessionStore.getInstance().setElvetroCar(null);
            SessionStore.getInstance().setOrderAddress(null);
            SessionStore.getInstance().setOrderDeliveryAddress(null);
            SessionStore.getInstance().setOrderDeliveryLatitude(null);
            SessionStore.getInstance().setOrderDeliveryLongitude(null);
            SessionStore.getInstance().preferences.edit().putString("OrderDeliveryTelephone", null).apply();
            SessionStore.getInstance().preferences.edit().putString("OrderDeliveryLabel", null).apply();
            AppHelper.putPreference(
                    SessionStore.getInstance().preferences,
                    "OrderDeliveryInstructions",
                    null
            );
        }
        SessionStore.getInstance().setOrderPaymentType(PaymentType.NONE);
        SessionStore.getInstance().setCouponCode(null);
        SessionStore.getInstance().setCouponName(null);
        SessionStore.getInstance().setCouponMenuItem(null);
        SessionStore.getInstance().clearCouponToAdd();
        SessionStore.getInstance().setCampaignPromo(null);
        SessionStore.getInstance().setDigitalCoupons("");
        SessionStore.getInstance().setCampaignPromotion(null);
        SessionStore.getInstance().setCampaignPromotionMenuItem(null);
        SessionStore.getInstance().setCampaignToAdd(null);
        SessionStore.getInstance().preferences.edit().putBoolean("OrderRatings", true).apply();
        SessionStore.getInstance().setPreselectedBranchEnabled(false);
        SessionStore.getInstance().setLastOrderId(null);
        final AppDatabase database = AppDatabase.getInstance();
        String applicationId = SessionStore.getInstance().getApplication().getId();
        Executors.newSingleThreadExecutor().execute(new MenuSyncTask(this, database, applicationId));
        SplashActivity activity = (SplashActivity) this.prefs;
        boolean hasAnyOrderMenu = SessionStore.getInstance().getApplication().getAttributes().getForceLocation() != 0;
        // With order-type menus and an empty cart, the forced-location flag is ignored.
        if (SessionStore.getInstance().hasOrderTypeMenus() && SessionStore.getInstance().getCartQuantity() == 0) {
            hasAnyOrderMenu = false;
        }
        String primaryLanguage = SessionStore.getInstance().getConcept().getPrimaryLanguage();
        String secondaryLanguage = SessionStore.getInstance().getConcept().getSecondaryLanguage();
        // A concept with a secondary language leaves the choice to the user, so navigation happens
        // at once.
        if (secondaryLanguage != null && !secondaryLanguage.isEmpty()) {
            boolean isLanguageSet = SessionStore.getInstance().isLanguageSet();
            SessionStore.getInstance().isOnboarded();
            activity.navigateToNext(isLanguageSet, hasAnyOrderMenu);
            return;
        }
        boolean isLanguageSet = SessionStore.getInstance().isLanguageSet();
        // Only one language exists, so it is applied without asking. The holder keeps just the
        // part before the first hyphen, for example "en-US" becomes "en".
        DynamicHolder.getInstance().setLanguage(primaryLanguage.split("-")[0]);
        SoloSession.getInstance().setLanguage(primaryLanguage);
        SessionStore.getInstance().preferences.edit().putBoolean("Language", true).apply();
        if (isLanguageSet) {
            boolean languageSet = SessionStore.getInstance().isLanguageSet();
            SessionStore.getInstance().isOnboarded();
            activity.navigateToNext(languageSet, hasAnyOrderMenu);
            return;
        }
        SessionStore.getInstance().preferences.edit().putBoolean("Language", true).apply();
        // A known customer with a device id only updates the device language. Otherwise, when a
        // Firebase id exists, the device is registered.
        if (SessionStore2.getInstance().hasCustomer() && !SessionStore2.getInstance().getDeviceId().isEmpty()) {
            SoloApi.createPaymentService().updateLanguage(
                    SessionStore2.getInstance().getDeviceId(),
                    DynamicHolder.getInstance().getLanguageTag(),
                    new SplashLoader(this, 4)
            );
            return;
        }
        if (!SessionStore2.getInstance().getFirebase().isEmpty()) {
            String resolvedUniqueId = SessionStore2.getInstance().getUniqueId();
            // The unique id is generated once and persisted, so later registrations reuse it.
            if (resolvedUniqueId.isEmpty()) {
                String generatedId = UUID.randomUUID().toString();
                resolvedUniqueId = generatedId;
                SessionStore2.getInstance().setUniqueId(generatedId);
            }
            String phoneNumber;
            String dobEpochValue;
            if (SessionStore2.getInstance().hasCustomer()) {
                dobEpochValue = SessionStore2.getInstance().getUserId();
                String mobileSource = SessionStore2.getInstance().getCustomer().getAttributes().getMobile();
                if (!mobileSource.isEmpty() && SessionStore.getInstance().getConceptKey().equalsIgnoreCase("CQcFAwgLDA0")) {
                    String dialingCode = SessionStore.getInstance().getConcept().getDialingCode();
                    // For this concept key, the first character of the stored mobile number is
                    // replaced by the dialing code. For example "0501234567" becomes the dialing
                    // code followed by "501234567".
                    String sanitizedSuffix = mobileSource.substring(1);
                    phoneNumber = dialingCode + sanitizedSuffix;
                } else {
                    phoneNumber = mobileSource;
                }
            } else {
                phoneNumber = null;
                dobEpochValue = null;
            }
            String appInstanceId = SessionStore2.getInstance().getFirebase();
            SoloApi.createPaymentService().registerDevice(
                    appInstanceId,
                    resolvedUniqueId,
                    phoneNumber,
                    dobEpochValue,
                    new SplashLoader(this, 5)
            );
        }
    }

    public final void loadDefaultContent() {
        // Epoch seconds are appended so each request URL differs from the previous one.
        long timestamp = System.currentTimeMillis() / 1000L;
        String requestUrl = SessionStore.getInstance().getApplication().getAttributes().getDefaultContentUri() + "?timestamp=" + timestamp;
        CompositeDisposable disposables = (CompositeDisposable) this.lock;
        // The content is fetched off the main thread and must parse as JSON; a failed request or
        // unreadable content reaches kind 1 and leaves the stored translations as they were.
        // The subscription joins this object's disposable set so it can be disposed together with
        // the others.
        disposables.add(Single.fromCallable(new DefaultContentRequest(requestUrl))
                .map(JSONObject::new)
                .subscribeOn(Schedulers.io())
                .subscribe(new ContentCallback(this, 0), new ContentCallback(this, 1)));
    }
}
