package app.tasks2

import analytics.AppMetadata
import analytics.ConditionalUserProperty
import analytics.ConsentType
import analytics.EventDataHelper
import analytics.EventNames
import analytics.EventParams
import analytics.EventParcel
import analytics.HttpResultTask
import analytics.JobCompletionTarget
import analytics.MeasurementBinder
import analytics.MeasurementContext
import analytics.MeasurementEngine
import analytics.MeasurementLog
import analytics.NetworkClient
import analytics.ServiceConnector
import analytics.UserPropertyParcel
import android.app.Service
import android.app.job.JobParameters
import android.content.BroadcastReceiver
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.database.sqlite.SQLiteException
import android.os.BaseBundle
import android.os.Bundle
import android.os.Handler
import android.os.RemoteException
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import androidx.viewpager2.widget.ViewPager2
import androidx.work.impl.WorkDatabase
import androidx.work.impl.background.systemalarm.ConstraintProxy.BatteryChargingProxy
import androidx.work.impl.background.systemalarm.ConstraintProxy.BatteryNotLowProxy
import androidx.work.impl.background.systemalarm.ConstraintProxy.NetworkStateProxy
import androidx.work.impl.background.systemalarm.ConstraintProxy.StorageNotLowProxy
import androidx.work.impl.background.systemalarm.ConstraintProxyUpdateReceiver
import banners.BannerSlider
import behavior.HeaderScrollBehavior
import checks.ArgumentChecks
import com.google.android.gms.common.api.internal.LifecycleCallback
import com.google.android.gms.internal.measurement.K_2
import com.google.android.gms.internal.measurement.P_2
import com.google.android.gms.internal.measurement.R0_2
import com.google.android.gms.internal.measurement.U_2
import com.google.android.gms.internal.measurement.d_2
import com.google.android.gms.internal.measurement.f1_2
import com.google.android.gms.internal.measurement.i1_2
import com.google.android.gms.internal.measurement.w_2
import com.google.android.material.appbar.AppBarLayout
import com.google.crypto.tink.internal.u_2
import com.zenmefen.base.BaseActivity
import com.zenmefen.history.views.OrderFragment
import com.zenmefen.home.views.HomeFragment
import com.zenmefen.main.MainActivity
import com.zenmefen.newmenu.adapter.CategoryAdapter
import com.zenmefen.newmenu.views.NewMenuHomePageFragment
import com.zenmefen.utils.helper.SessionStore
import com.ixravel.solosdk.api.models.objects.OrderDetails
import com.ixravel.solosdk.api.models.objects.OrderStatus
import com.ixravel.solosdk.api.models.objects.OrderStatusType
import components.ComponentStateHelper
import concurrent.PendingFuture
import crashqueue.CrashReportQueue
import crashreport.CrashReport
import deeplink.PendingDeepLink
import download.DownloadListener
import foreground.ForegroundDispatcher
import futures.SettableResultFuture
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.util.Locale
import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutionException
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicReference
import jobs.JobServiceHelper
import lifecycle.LifecycleFragmentHolder
import lifecycle.SupportLifecycleFragmentHolder
import app.adapters.ClickHandler
import sliders.PromoSlider
import com.google.android.gms.tasks.TaskCompletionSource
import translations.TranslationsHelper
import workcore.WorkLogger
import workcore.WorkResult
import workparams.WorkExtras
import workrunner.WorkManagerCore
import workrunner.WorkProcessor
import workrunner.WorkRunner

/**
 * A single Runnable that carries three untyped slots. kind selects the branch of run() and how
 * first, second and third are cast. Each slot must hold the type its branch casts to, or run()
 * throws ClassCastException.
 */
class BackgroundTaskRunner : Runnable {

    val kind: Int
    var first: Any? = null
    var second: Any? = null
    var third: Any? = null

    constructor(kind: Int) {
        this.kind = kind
    }

    /**
     * The flag argument is not stored. Note the argument order: third comes before first and
     * second.
     */
    constructor(kind: Int, third: Any?, first: Any?, second: Any?, flag: Boolean) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
    }

    /**
     * The arguments map straight to first, second and third in that order.
     */
    constructor(first: Any?, second: Any?, third: Any?, kind: Int) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
    }

    /**
     * This builds the kind 6 HTTP fetch. appId must be non-empty; it is checked here but not
     * stored. The client goes in third so deliverHttpResponse can reach its scheduler.
     */
    constructor(client: NetworkClient, appId: String, url: URL, callback: DownloadListener) {
        this.kind = 6
        this.third = client
        ArgumentChecks.checkNotEmpty(appId)
        this.first = url
        this.second = callback
    }

    /**
     * Any kind not listed falls to the crash-report branch in else.
     */
    override fun run() {
        when (kind) {
            12 -> {
                val homeFragment = third as HomeFragment
                val slider = first as u_2
                val list = second as ArrayList<*>
                // When the next index would reach list.size, b(0, false) is called instead of
                // advancing. For example, with 3 items the pages go 0, 1, 2, then back to 0.
                val nextItem = (slider.f as ViewPager2).currentItem + 1
                if (nextItem >= list.size) {
                    (slider.f as ViewPager2).b(0, false)
                } else {
                    (slider.f as ViewPager2).setCurrentItem(nextItem)
                }
                // The loop reschedules itself every 3000 ms while bannerSliderHandler is non-null;
                // a null handler ends it after this step.
                homeFragment.bannerSliderHandler?.postDelayed(this, 3000L)
            }

            13 -> {
                val homeFragment = third as HomeFragment
                val slider = first as PromoSlider
                val list = second as ArrayList<*>
                val nextItem = (slider.pager as ViewPager2).currentItem + 1
                if (nextItem >= list.size) {
                    (slider.pager as ViewPager2).b(0, false)
                } else {
                    (slider.pager as ViewPager2).setCurrentItem(nextItem)
                }
                // Same as kind 12, but it reschedules through promoSliderHandler.
                homeFragment.promoSliderHandler?.postDelayed(this, 3000L)
            }

            14 -> {
                // result starts as true, so an interrupted or failed future is reported to
                // onExecuted as true.
                var result = true
                try {
                    result = (third as SettableResultFuture<*>).get() as Boolean
                } catch (e: InterruptedException) {
                    // Ignored.
                } catch (e: ExecutionException) {
                    // Ignored.
                }
                (first as WorkProcessor).onExecuted(second as String, result)
            }

            15 -> {
                val runner = third as WorkRunner
                val future = second as SettableResultFuture<Any?>
                // The first future must complete before the worker starts. Any throwable from that
                // wait or from starting the worker fails the outer future instead of escaping
                // run().
                try {
                    (first as PendingFuture<*>).get()
                    WorkLogger.get().debug(WorkRunner.TAG, "Starting work for " + runner.workSpec.workerClassName)
                    val innerFuture = runner.worker.e()
                    runner.innerFuture = innerFuture
                    future.setFuture(innerFuture)
                } catch (th: Throwable) {
                    future.setException(th)
                }
            }

            16 -> handleWorkResult()
            17 -> {
                val parent = first as CoordinatorLayout
                val child = second as View?
                val behavior = third as HeaderScrollBehavior<View>
                // Nothing happens if the child is null or the behavior has no scroller.
                if (child != null) {
                    val scroller = behavior.scroller
                    if (scroller != null) {
                        // While the scroller is still moving, its current Y is applied and this
                        // runnable is posted for the next animation frame. This repeats until
                        // computeScrollOffset returns false.
                        if (scroller.computeScrollOffset()) {
                            behavior.setHeaderOffset(parent, child, behavior.scroller.currY)
                            ViewCompat.postOnAnimation(child, this)
                        } else {
                            // After the scroll ends, the child is cast to AppBarLayout, so any
                            // other view type fails here.
                            val baseBehavior = behavior as AppBarLayout.BaseBehavior<AppBarLayout>
                            val layout = child as AppBarLayout
                            baseBehavior.J(parent, layout)
                            if (layout.l) {
                                layout.g(layout.h(AppBarLayout.BaseBehavior.F(parent)))
                            }
                        }
                    }
                }
            }

            18 -> {
                val pendingResult = (third as BroadcastReceiver.PendingResult)
                val context = (second as Context)
                val intent = (first as Intent)
                // finish() runs in finally, so the broadcast's pending result is released even if
                // enabling a component throws.
                try {
                    // A missing extra reads as false, and false is then passed for that proxy
                    // component.
                    val booleanExtra =
                        intent.getBooleanExtra("KEY_BATTERY_NOT_LOW_PROXY_ENABLED", false)
                    val booleanExtra2 =
                        intent.getBooleanExtra("KEY_BATTERY_CHARGING_PROXY_ENABLED", false)
                    val booleanExtra3 =
                        intent.getBooleanExtra("KEY_STORAGE_NOT_LOW_PROXY_ENABLED", false)
                    val booleanExtra4 =
                        intent.getBooleanExtra("KEY_NETWORK_STATE_PROXY_ENABLED", false)
                    WorkLogger.get().debug(
                        ConstraintProxyUpdateReceiver.a,
                        "Updating proxies: BatteryNotLowProxy enabled (" + booleanExtra + "), BatteryChargingProxy enabled (" + booleanExtra2 + "), StorageNotLowProxy (" + booleanExtra3 + "), NetworkStateProxy enabled (" + booleanExtra4 + ")"
                    )
                    ComponentStateHelper.setComponentEnabled(
                        context,
                        BatteryNotLowProxy::class.java,
                        booleanExtra
                    )
                    ComponentStateHelper.setComponentEnabled(
                        context,
                        BatteryChargingProxy::class.java,
                        booleanExtra2
                    )
                    ComponentStateHelper.setComponentEnabled(
                        context,
                        StorageNotLowProxy::class.java,
                        booleanExtra3
                    )
                    ComponentStateHelper.setComponentEnabled(
                        context,
                        NetworkStateProxy::class.java,
                        booleanExtra4
                    )
                } finally {
                    pendingResult.finish()
                }
            }

            19 -> {
                val handler = third as Handler
                val slider = first as BannerSlider
                val list = second as ArrayList<*>
                val nextItem = slider.pager.currentItem + 1
                if (nextItem >= list.size) {
                    slider.pager.b(0, false)
                } else {
                    slider.pager.setCurrentItem(nextItem)
                }
                // This reposts every 8000 ms on the handler from third, with no null check, so the
                // loop continues until the handler's callbacks are removed.
                handler.postDelayed(this, 8000L)
            }

            20 -> {
                val dispatcher = third as ForegroundDispatcher
                val workSpecId = second as String
                // Only specs that exist and have constraints are tracked; unknown ids and
                // unconstrained specs are ignored.
                val workSpec = (first as WorkDatabase).workSpecDao().getWorkSpec(workSpecId)
                if (workSpec != null && workSpec.hasConstraints()) {
                    // The map, the tracked set and the tracker are updated together under one
                    // lock.
                    synchronized(dispatcher.lock) {
                        dispatcher.workSpecById[workSpecId] = workSpec
                        dispatcher.trackedWorkSpecs.add(workSpec)
                        // The tracker is given the whole tracked set each time, not just the new
                        // spec.
                        dispatcher.constraintsTracker.replace(dispatcher.trackedWorkSpecs)
                    }
                }
            }

            21 -> {
                val callback = first as LifecycleCallback
                val holder = third as LifecycleFragmentHolder;
                // Calls are replayed according to how far lifecycleState has advanced. Above 0, d
                // gets the saved bundle for the key in second, or null without saved state. At 2
                // or more g follows, at 3 or more e, and at 4 or more h. For example, a holder at
                // state 3 gets d, g and e in that order.
                if (holder.lifecycleState > 0) {
                    val savedState = holder.savedState;
                    callback.d(if (savedState != null) savedState.getBundle(second as String?) else null)
                }
                if (holder.lifecycleState >= 2) {
                    callback.g()
                }
                if (holder.lifecycleState >= 3) {
                    callback.e()
                }
                if (holder.lifecycleState >= 4) {
                    callback.h()
                }
            }

            22 -> {
                val callback = first as LifecycleCallback
                val holder = third as SupportLifecycleFragmentHolder
                // This is the same replay as kind 21, for the support holder.
                if (holder.lifecycleState > 0) {
                    val savedState = holder.savedState;
                    callback.d(if (savedState != null) savedState.getBundle(second as String?) else null)
                }
                if (holder.lifecycleState >= 2) {
                    callback.g()
                }
                if (holder.lifecycleState >= 3) {
                    callback.e()
                }
                if (holder.lifecycleState >= 4) {
                    callback.h()
                }
            }

            23 -> {
                (first as WorkManagerCore).processor.startWork(second as String, third as WorkExtras)
            }

            24 -> {
                val fragment = second as NewMenuHomePageFragment
                // A null or empty category list does nothing here, and pending deep links are not
                // handled either.
                val list = first as List<*>?
                if (list != null && list.isNotEmpty()) {
                    fragment.onCategoriesReady()
                    fragment.binding.categoriesRecycler.setVisibility(View.VISIBLE)
                    // The adapter is built once and kept on the fragment; later lists only replace
                    // its categories and refresh it.
                    if (fragment.categoryAdapter == null) {
                        val adapter = CategoryAdapter()
                        adapter.categories = list
                        adapter.activity = third as BaseActivity
                        adapter.callback = fragment
                        fragment.categoryAdapter = adapter
                        fragment.binding.categoriesRecycler.setAdapter(fragment.categoryAdapter)
                        fragment.categoryAdapter!!.notifyDataSetChanged()
                    } else {
                        // The kept adapter is reattached whenever the recycler currently has none.
                        if (fragment.binding.categoriesRecycler.getAdapter() == null) {
                            fragment.binding.categoriesRecycler.setAdapter(fragment.categoryAdapter)
                        }
                        val adapter = fragment.categoryAdapter
                        adapter?.categories = list
                        adapter?.notifyDataSetChanged()
                    }
                    // A pending deep link is consumed once. A name containing "categories" opens a
                    // category, a name containing "items" opens an item, and both fields are then
                    // cleared. Any other non-empty name returns early and stays pending, so it is
                    // checked again on the next run.
                    if (PendingDeepLink.openAppName.isNotEmpty()) {
                        if (PendingDeepLink.openAppName.contains("categories")) {
                            fragment.openCategory(PendingDeepLink.openAppValue)
                        } else {
                            if (!PendingDeepLink.openAppName.contains("items")) {
                                return
                            }
                            fragment.openItem(PendingDeepLink.openAppValue)
                        }
                        PendingDeepLink.openAppName = ""
                        PendingDeepLink.openAppValue = ""
                    }
                }
            }

            0 -> {
                val response = second as DeliveredResponse<Any?>
                val request = first as QueuedRequest<Any?>
                // A canceled request is finished without delivering anything, and the follow-up
                // runnable in third is not run.
                if (request.isCanceled()) {
                    request.finish("canceled-at-delivery")
                } else {
                    val error = response.error
                    if (error == null) {
                        request.deliverResponse(response.result)
                    } else {
                        request.deliverError(error)
                    }
                    // An intermediate response only adds a marker, so the request is not finished
                    // yet; the follow-up still runs.
                    if (response.intermediate) {
                        request.addMarker("intermediate-response")
                    } else {
                        request.finish("done")
                    }
                    (third as Runnable?)?.run()
                }
            }

            1 -> {
                saveDefaultEventParameters()
            }

            2 -> {
                val metadata = second as AppMetadata
                val binder = third as MeasurementBinder;
                binder.engine.ensureInitialized()
                val property = first as ConditionalUserProperty
                // A null value in the wrapped user property clears the conditional property; any
                // other value sets it.
                if (property.userProperty.value() == null)
                    binder.engine.clearConditionalUserProperty(property, metadata)
                else binder.engine.setConditionalUserProperty(property, metadata)
            }

            3 -> {
                val binder = third as MeasurementBinder
                binder.engine.ensureInitialized()
                binder.engine.logEventForApp(first as EventParcel, second as String)
            }

            4 -> {
                val binder = (third as MeasurementBinder)
                val engine = binder.engine
                var event = first as EventParcel
                val originalName = event.name
                val params = event.params

                // A _cmp event whose _cis parameter is "referrer broadcast" or "referrer API" is
                // renamed to _cmpx, keeping params, origin and timestamp. The rest of this branch
                // uses the renamed event.
                if ("_cmp" == originalName && params != null) {
                    val paramsBundle: BaseBundle = params.bundle
                    if (paramsBundle.size() != 0) {
                        val string = paramsBundle.getString("_cis")
                        if ("referrer broadcast" == string || "referrer API" == string) {
                            engine.logger().verbose.writeWithArg(event.toString(), "Event has been filtered ")
                            event =
                                (EventParcel("_cmpx", event.params, event.origin, event.timestampMillis))
                        }
                    }
                }

                val eventName = event.name
                val metadata = second as AppMetadata

                val configStore = engine.configStore;
                val eventHelper = engine.eventHelper;
                MeasurementEngine.checkRegistered(configStore);
                val packageName = metadata.packageName;
                // With an empty package name, no config, or a config whose o() is 0, the event is
                // logged unchanged at the end.
                if (!TextUtils.isEmpty(packageName)) {
                    val config = configStore.eesConfigs.get(packageName) as R0_2?;
                    if (config != null && config.o() != 0) {

                        engine.logger().debug.writeWithArg(packageName, "EES config found for");

                        val configStore2 = engine.configStore;
                        MeasurementEngine.checkRegistered(configStore2);
                        // If a config exists but no module is loaded, the event is logged as is.
                        val eesModule = if (TextUtils.isEmpty(packageName)) null else configStore2.eesCache.lookup(packageName) as w_2?
                        if (eesModule == null) {
                            engine.logger().debug.writeWithArg(packageName, "EES not loaded for");
                            binder.logEvent(event, metadata);
                            return
                        }
                        val applied: Boolean
                        try {

                            MeasurementEngine.checkRegistered(eventHelper);

                            val map = EventDataHelper.bundleToMap(event.params.toBundle(), true);
                            // The mapped name is used when mapName finds one; otherwise the
                            // event's own name is used.
                            val mappedName = EventNames.mapName(eventName, EventNames.shortNames, EventNames.fullNames)

                            applied = eesModule.b(
                                d_2(
                                    mappedName ?: eventName,
                                    event.timestampMillis,
                                    map
                                )
                            )
                        } catch (unused: K_2) {
                            // A K_2 thrown here counts as not applied, so the event is still
                            // logged unchanged.
                            engine.logger().error.writeWithArgs(metadata.appId, "EES error. appId, eventName", eventName);
                            applied = false;
                        }
                        if (!applied) {
                            engine.logger().debug.writeWithArg(eventName, "EES was not applied to event");
                            binder.logEvent(event, metadata);
                            return;
                        }

                        val eesState = eesModule.c
                        // When eesState.b differs from eesState.a, the event built from b is
                        // logged in place of the original.
                        if (!eesState.b.equals(eesState.a)) {
                            engine.logger().debug.writeWithArg(eventName, "EES edited event");
                            MeasurementEngine.checkRegistered(eventHelper);
                            binder.logEvent(
                                EventDataHelper.toEventParcel(eesModule.c.b),
                                metadata
                            )
                        } else {
                            binder.logEvent(event, metadata);
                        }
                        // Each entry of c.c is logged as an additional event after the main one,
                        // with the same metadata.
                        if (!eesModule.c.c.isEmpty()) {
                            val createdEvents = eesModule.c.c as ArrayList<d_2>
                            for (createdEvent in createdEvents) {
                                engine.logger().debug.writeWithArg(createdEvent.a, "EES logging created event");
                                MeasurementEngine.checkRegistered(eventHelper);
                                binder.logEvent(
                                    EventDataHelper.toEventParcel(createdEvent), metadata
                                )
                            }
                        }

                        // Returning here keeps the final logEvent below from logging the event a
                        // second time.
                        return;
                    }
                }
                binder.logEvent(event, metadata);
            }

            5 -> {
                val metadata = second as AppMetadata
                val binder = third as MeasurementBinder;
                binder.engine.ensureInitialized()
                val property = first as UserPropertyParcel
                // A null value deletes the user property by name; any other value sets it.
                if (property.value() == null)
                    binder.engine.deleteUserProperty(property.name, metadata)
                else binder.engine.setUserProperty(property, metadata)
            }

            6 -> {
                // This must run on the scheduler's worker thread; the check happens before any
                // network access.
                val scheduler = ((third as NetworkClient).measurementContext as MeasurementContext).scheduler
                MeasurementContext.checkInitialized(scheduler)
                scheduler.checkOnWorkerThread()
                var responseCode = 0
                var headers: Map<String, List<String>>? = null
                var httpURLConnection: HttpURLConnection? = null
                val body = try {
                    val url = first as URL
                    synchronized(P_2::class.java) {}
                    val openConnection = url.openConnection()
                    if (openConnection !is HttpURLConnection) {
                        throw IOException("Failed to obtain HTTP connection")
                    }
                    openConnection.setDefaultUseCaches(false)
                    openConnection.setConnectTimeout(60000)
                    openConnection.setReadTimeout(61000)
                    // Redirects are not followed, so a 3xx response is delivered with its own
                    // code.
                    openConnection.setInstanceFollowRedirects(false)
                    openConnection.setDoInput(true)
                    httpURLConnection = openConnection
                    // responseCode and headers are captured before the body is read, so a failure
                    // while reading still reports them.
                    responseCode = openConnection.getResponseCode()
                    headers = openConnection.getHeaderFields()
                    NetworkClient.readResponseBody(openConnection)
                } catch (iOException: IOException) {
                    httpURLConnection?.disconnect()
                    deliverHttpResponse(responseCode, iOException, null, headers)
                    return
                } catch (th: Throwable) {
                    httpURLConnection?.disconnect()
                    deliverHttpResponse(responseCode, null, null, headers)
                    throw th
                }
                // The connection is disconnected on every path before the result is delivered.
                httpURLConnection?.disconnect()
                deliverHttpResponse(responseCode, null, body, headers)
            }

            7 -> {
                // Everything here runs while holding the monitor of the shared reference in first,
                // and notify is called in finally. A thread waiting on that reference is woken on
                // every outcome: denied consent, a missing service, a RemoteException or a null
                // id.
                synchronized(first as AtomicReference<Any?>) {
                    try {
                        val connector = third as ServiceConnector
                        // Without analytics storage consent, both the cached id and the stored
                        // preference are cleared and the reference is set to null.
                        if (!connector.preferences().consentSettings().isAllowed(ConsentType.ANALYTICS_STORAGE)) {
                            connector.logger().notice
                                .write("Analytics storage consent denied; will not get app instance id")
                            connector.identity().cacheAppInstanceId(null)
                            connector.preferences().appInstanceIdPref.update(null)
                            (first as AtomicReference<Any?>).set(null)
                        } else {
                            val service = connector.service
                            // With no service the reference keeps whatever value it already had
                            // before this run.
                            if (service == null) {
                                connector.logger().error.write("Failed to get app instance id")
                                return
                            }
                            val metadata = second as AppMetadata
                            (first as AtomicReference<Any?>).set(service.getAppInstanceId(metadata))
                            val appInstanceId = (first as AtomicReference<*>).get() as String?
                            if (appInstanceId != null) {
                                connector.identity().cacheAppInstanceId(appInstanceId)
                                connector.preferences().appInstanceIdPref.update(appInstanceId)
                            }
                            connector.markServiceActive()
                        }
                    } catch (e: RemoteException) {
                        (third as ServiceConnector).logger().error.writeWithArg(e, "Failed to get app instance id")
                    } finally {
                        (first as java.lang.Object).notify()
                    }
                }
            }

            8 -> {
                val metadata = first as AppMetadata
                val receiver = second as U_2
                val connector = third as ServiceConnector
                var appInstanceId: String? = null
                try {
                    // This is the same lookup as kind 7, but the result goes to the receiver in
                    // second. sendString runs in finally, so the receiver gets null on denied
                    // consent, a missing service or a RemoteException.
                    if (connector.preferences().consentSettings().isAllowed(ConsentType.ANALYTICS_STORAGE)) {
                        val service = connector.service
                        if (service == null) {
                            connector.logger().error.write("Failed to get app instance id")
                        } else {
                            appInstanceId = service.getAppInstanceId(metadata)
                            if (appInstanceId != null) {
                                connector.identity().cacheAppInstanceId(appInstanceId)
                                connector.preferences().appInstanceIdPref.update(appInstanceId)
                            }
                            connector.markServiceActive()
                        }
                    } else {
                        connector.logger().notice
                            .write("Analytics storage consent denied; will not get app instance id")
                        connector.identity().cacheAppInstanceId(null)
                        connector.preferences().appInstanceIdPref.update(null)
                    }
                } catch (e: RemoteException) {
                    connector.logger().error.writeWithArg(e, "Failed to get app instance id")
                } finally {
                    connector.utils().sendString(appInstanceId, receiver)
                }
            }

            9 -> {
                val connector = third as ServiceConnector
                val metadata = first as AppMetadata
                // A missing service or a RemoteException is only logged; the parameters are not
                // resent here.
                val service = connector.service
                if (service == null) {
                    connector.logger().error.write("Failed to send default event parameters to service")
                } else {
                    try {
                        service.setDefaultEventParameters(metadata, second as Bundle?)
                    } catch (e: RemoteException) {
                        connector.logger().error.writeWithArg(e, "Failed to send default event parameters to service")
                    }
                }
            }

            10 -> {
                val jobServiceHelper = first as JobServiceHelper
                val log = second as MeasurementLog
                val jobParameters = third as JobParameters
                log.debug.write("AppMeasurementJobService processed last upload request.")
                (jobServiceHelper.service as Service as JobCompletionTarget).finishJob(jobParameters)

            }

            11 -> {
                updateOrderView()
            }

            else -> {
                // Sends the report, resets the dropped on-demand counter to 0, then blocks the
                // running thread for the computed delay before returning. Sends queued on the same
                // thread are therefore spaced by that delay.
                val queue = third as CrashReportQueue
                val report = first as CrashReport
                queue.sendReport(report, second as TaskCompletionSource<CrashReport>)
                (queue.onDemandCounter.droppedOnDemand as AtomicInteger).set(0)
                // stepDelay is 60000 / ratePerMinute ms, and delay is base^calcStep() * stepDelay,
                // capped at 3.6E06 ms (one hour). For example, ratePerMinute 10 gives 6000 ms, and
                // with base 2 and step 3 the delay is 48000 ms, logged as 48.00 s.
                val stepDelay = 60000.0 / queue.ratePerMinute
                val delay = Math.min(3.6E06, Math.pow(queue.base, queue.calcStep().toDouble()) * stepDelay)
                // Locale.US keeps a dot as the decimal separator in the log text whatever the
                // device locale is.
                val message = StringBuilder("Delay for: ")
                    .append(String.format(Locale.US, "%.2f", delay / 1000.0))
                    .append(" s for report: ")
                    .append(report.sessionId)
                    .toString()
                if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                    Log.d("FirebaseCrashlytics", message, null)
                }
                // An interrupt ends the wait early and the exception is not rethrown.
                try {
                    Thread.sleep(delay.toLong())
                } catch (e: InterruptedException) {
                    // Ignored.
                }
            }
        }
    }

    fun deliverHttpResponse(responseCode: Int, exception: IOException?, body: ByteArray?, headers: Map<*, *>?) {

        val scheduler = (third as NetworkClient).scheduler()
        val resultTask = HttpResultTask(0)
        resultTask.source = this
        resultTask.responseCode = responseCode
        resultTask.exception = exception
        resultTask.body = body
        scheduler.post(resultTask)
    }

    /**
     * Kind 1 serializes the bundle in third as default event parameters for the app id in second
     * and writes one row to default_event_params. A null or empty bundle still writes a row, with
     * no parameters in it.
     */
    private fun saveDefaultEventParameters() {
        val binder = first as MeasurementBinder
        val appId = second as String
        val parameters = third as Bundle?
        val database = binder.engine.database
        MeasurementEngine.checkRegistered(database)
        // This must run on the database worker thread, and only once the database is ready.
        database.checkOnWorker()
        database.checkReady()
        val context = database.context as MeasurementContext
        ArgumentChecks.checkNotEmpty(appId)
        ArgumentChecks.checkNotEmpty("dep")
        TextUtils.isEmpty("")
        val eventParams: EventParams
        if (parameters != null && !parameters.isEmpty) {
            // Working on a copy keeps removals and normalized values out of the caller's bundle.
            val bundle = Bundle(parameters)
            val iterator = bundle.keySet().iterator()
            while (iterator.hasNext()) {
                val name: String? = iterator.next()
                // Null names, and values that normalize to null, are logged and removed. Every
                // other value is replaced by its normalized form.
                if (name == null) {
                    val log = context.log
                    MeasurementContext.checkInitialized(log)
                    log.error.write("Param name can't be null")
                    iterator.remove()
                    continue
                }
                val paramUtils = context.paramUtils
                MeasurementContext.checkComponent(paramUtils)
                val value = paramUtils.normalizeParamValue(bundle.get(name), name)
                if (value == null) {
                    val log = context.log
                    MeasurementContext.checkInitialized(log)
                    log.warning.writeWithArg(context.names.formatParamName(name), "Param value can't be null")
                    iterator.remove()
                    continue
                }
                val paramUtils2 = context.paramUtils
                MeasurementContext.checkComponent(paramUtils2)
                paramUtils2.putParam(bundle, name, value)
            }
            eventParams = EventParams(bundle)
        } else {
            eventParams = EventParams(Bundle())
        }
        val paramsBundle: BaseBundle = eventParams.bundle
        val eventHelper = database.eventHelper()
        val builder = f1_2.B()
        builder.c()
        f1_2.y(0L, builder.b as f1_2)
        for (key in paramsBundle.keySet()) {
            val param = i1_2.C()
            param.f(key)
            val value = paramsBundle.get(key)
            // Every value left after the filtering above is non-null; checkNotNull enforces this.
            ArgumentChecks.checkNotNull(value)
            eventHelper.setParamValue(param, value)
            builder.e(param)
        }
        val bytes = (builder.a() as f1_2).c()
        database.logger().debug.writeWithArgs(
            context.names.formatEventName(appId),
            "Saving default event parameters, appId, data size",
            bytes.size
        )
        val values = ContentValues()
        values.put("app_id", appId)
        values.put("parameters", bytes)
        try {
            // A -1 result from the insert and an SQLiteException are both logged and not rethrown.
            if (database.writableDatabase().insertWithOnConflict("default_event_params", null, values, 5) == -1L) {
                database.logger().error.writeWithArg(
                    MeasurementLog.wrapAppId(appId),
                    "Failed to insert default event parameters (got -1). appId"
                )
            }
        } catch (e: SQLiteException) {
            database.logger().error.writeWithArgs(
                MeasurementLog.wrapAppId(appId),
                "Error storing default event parameters. appId",
                e
            )
        }
    }

    /**
     * Kind 16 reads the worker's result future and records it on the runner. onWorkFinished runs
     * in finally, so it is called for success, a null result, cancellation and failure alike.
     */
    private fun handleWorkResult() {
        val workDescription = second as String
        val runner = third as WorkRunner
        try {
            val result = (first as SettableResultFuture<*>).get() as WorkResult?
            if (result == null) {
                WorkLogger.get().error(
                    WorkRunner.TAG,
                    runner.workSpec.workerClassName + " returned a null result. Treating it as a failure."
                )
            } else {
                WorkLogger.get().debug(
                    WorkRunner.TAG,
                    String.format("%s returned a %s result.", runner.workSpec.workerClassName, result)
                )
                runner.result = result
            }
        } catch (e: CancellationException) {
            WorkLogger.get().info(WorkRunner.TAG, workDescription + " was cancelled", e)
        } catch (e: InterruptedException) {
            WorkLogger.get().errorWithCause(WorkRunner.TAG, workDescription + " failed because it threw an exception/error", e)
        } catch (e: ExecutionException) {
            WorkLogger.get().errorWithCause(WorkRunner.TAG, workDescription + " failed because it threw an exception/error", e)
        } finally {
            runner.onWorkFinished()
        }
    }

    private fun updateOrderView() {
        val order = first as OrderDetails
        val status = third as OrderStatus
        val fragment = second as OrderFragment;

        val orderCancellationMaxStatus =
            SessionStore.getInstance().getConcept().getOrderCancellationMaxStatus()

        // Driver details require a non-empty driver name and a delivery option equal, ignoring
        // case, to "deliver" or to the escaped string in the second comparison. Otherwise both
        // driver rows are hidden.
        if (order.getDriverName() != null && order.getDriverName().isNotEmpty() && (order.getDeliveryOption()
                .equals(
                    "deliver",
                    true
                ) || order.getDeliveryOption().equals("\u0627\u064a\u0635\u0627\u0644", true))
        ) {
            fragment.binding.driverNameLayout.setVisibility(View.VISIBLE)
            TranslationsHelper.setTranslatedText("driver_name_caps", "DRIVER NAME", fragment.binding.driverNameLabel)
            fragment.binding.driverNameText.setText(order.getDriverName())
            // The number row and its click handler are set only when a mobile number is present;
            // otherwise that row keeps its previous visibility.
            if (order.getDriverMobile() != null && order.getDriverMobile().isNotEmpty()) {
                fragment.driverMobile = order.getDriverMobile()
                fragment.binding.driverNumberLayout.setVisibility(View.VISIBLE)
                TranslationsHelper.setTranslatedText("driver_number_caps", "DRIVER NUMBER", fragment.binding.driverNumberLabel)
                fragment.binding.driverNumberText.setText(order.getDriverMobile())
                fragment.binding.driverNumberLayout.setOnClickListener(
                    ClickHandler(
                        4,
                        fragment,
                        order
                    )
                )
            }
        } else {
            fragment.binding.driverNameLayout.setVisibility(View.GONE)
            fragment.binding.driverNumberLayout.setVisibility(View.GONE)
        }

        // Cancel is hidden once the sequence passes the configured maximum; this method never
        // makes it visible.
        if (status.getSequence() > orderCancellationMaxStatus) {
            fragment.binding.cancelOrderButton.setVisibility(View.GONE)
        }
        // At or past FINISHED, progress and cancel are hidden, and reorder follows isReorderable.
        if (status.getSequence() >= OrderStatusType.FINISHED.value) {
            fragment.binding.orderProgressLayout.setVisibility(View.GONE)
            fragment.binding.cancelOrderButton.setVisibility(View.GONE)
            fragment.binding.reorderButton.setVisibility(if (order.isReorderable) View.VISIBLE else View.GONE)
        } else {
            fragment.binding.orderProgressLayout.setVisibility(View.VISIBLE)
        }
        // Driver tracking is shown only for delivery orders that are on their way
        if ((!order.getDeliveryOption()
                .equals(
                    "deliver",
                    true
                ) && !order.getDeliveryOption().equals("\u0627\u064a\u0635\u0627\u0644", true))
            || status.getSequence() < OrderStatusType.DELIVERY_IN_PROGRESS.value
            || status.getSequence() > OrderStatusType.ARRIVED_AT_CUSTOMER.value
        ) {

            if (fragment.activity is MainActivity) {
                Unit
            }
            fragment.statusAdapter?.notifyDataSetChanged()
            fragment.binding.driverTrackingLayout.visibility = View.GONE
            fragment.binding.driverTrackingHeader.visibility = View.GONE
            return
        }
        // Any exception while starting tracking hides the tracking views and still refreshes the
        // status list.
        try {
            // The tracking views are shown only for a non-empty driver id.
            if (order.getDriverId() != null && order.getDriverId().isNotEmpty()) {
                fragment.binding.driverTrackingLayout.visibility = View.VISIBLE
                fragment.binding.driverTrackingHeader.visibility = View.VISIBLE
                fragment.trackDriver(order.getDriverMobile())
            } else {
                if (fragment.activity is MainActivity) {
                    Unit
                }
                fragment.binding.driverTrackingLayout.visibility = View.GONE
                fragment.binding.driverTrackingHeader.visibility = View.GONE
            }
            fragment.statusAdapter?.notifyDataSetChanged()
        } catch (e: Exception) {
            e.printStackTrace()
            fragment.binding.driverTrackingLayout.visibility = View.GONE
            fragment.binding.driverTrackingHeader.visibility = View.GONE
            if (fragment.activity is MainActivity) {
                Unit
            }
            fragment.statusAdapter?.notifyDataSetChanged()
        }
    }

}
