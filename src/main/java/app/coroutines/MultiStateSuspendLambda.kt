@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS")

package app.coroutines

/* Left out of the build (README): imports of the unreached cases left out below.
import app.actions.ActionRunner
*/
/* Left out of the build (README): imports of the library-internal copies left out below.
import app.animation.AnimatableRunner
import app.animation.AnimatedValue
import app.animation.AnimationCalls
import app.animation.AnimationSpecs
import app.async.OrderSyncCollector
import app.async.OrderSyncHolder
*/
/* Left out of the build (README): imports of the unreached cases left out below.
import app.bounds.BoundsHolder
import app.callbacks.ActivityCallback
import app.checkout.tasks.CheckoutLoadTask
*/
/* Left out of the build (README): imports of the library-internal copies left out below.
import app.collections.InteractionSet
*/
import app.coroutines3.LoginEventCollector
import androidx.credentials.ClearCredentialStateRequest
import androidx.credentials.CredentialManager
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
/* Left out of the build (README): imports of the library-internal copies left out below.
import app.dispatch6.FrameCallbackAdapter
import app.dispatch6.FrameClocks
*/
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.delay
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.catch
/* Left out of the build (README): imports of the library-internal copies left out below.
import app.flow.EventFlow
import app.flow.FlowCalls
import app.flow.FlowSource
import app.flow.SharedFlowHolder
import app.checkout.ScrollRequest
import app.helpers.SdkLocator
*/
import kotlinx.coroutines.flow.flow
/* Left out of the build (README): imports of the library-internal copies left out below.
import app.interaction.InteractionHub
*/
/* Left out of the build (README): imports of the unreached cases left out below.
import app.lifecycle.LifecycleTaskHolder
*/
import eventreport.LogLevel
import eventreport.Logger2 as SdkLogger
/* Left out of the build (README): imports of the library-internal copies left out below.
import app.logs.UploadLogs
import app.mapping.NoOpCollector
import hostname.DeepLinkNavigator
*/
import order.checkout.OrderSubmitFunction
import order.checkout.PromotionsPresenter
/* Left out of the build (README): imports of the library-internal copies left out below.
import app.push.MessageHandlerHolder
*/
import app.requests.PollingBlock
import kotlinx.coroutines.Dispatchers
/* Left out of the build (README): imports of the library-internal copies left out below.
import app.span.ServiceHolder
*/
/* Left out of the build (README): imports of the library-internal copies left out below.
import session.PollingTask
*/
import app.util3.AppUtils
/* Left out of the build (README): imports of the library-internal copies left out below.
import app.work.WorkResult
import com.telverix.hydra.pushbase.action.PushActionActivity
import com.telverix.hydra.pushbase.dlr.DLRSyncWorker
import com.telverix.hydra.pushbase.notification.model.CTA
import com.telverix.hydra.pushbase.notification.model.CTATYPE
import com.telverix.hydra.pushbase.notification.model.NotificationPayload
import com.google.android.gms.internal.measurement.N1_2
*/
import com.zenmefen.authentication.views.LoginFragment
import com.zenmefen.checkout.DialogAlrajiBottomSheetViewModel
import com.zenmefen.checkout.IsLoading
import com.zenmefen.checkout.PaymentStateCollector
import com.zenmefen.main.MainActivity
import com.zenmefen.payment.views.CheckoutFlowActivity
import com.zenmefen.utils.helper.SessionStore
import logging.Logger2 as LogHelper
import com.zenmefen.utils.helper.SessionStore2
/* Left out of the build (README): imports of the unreached cases left out below.
import com.zenmefen.utils.helper.StateWatcher
*/
import com.ixravel.solosdk.api.models.objects.Concept
import com.ixravel.solosdk.api.models.objects.Customer
import com.ixravel.solosdk.api.models.objects.OrderType
import com.ixravel.solosdk.api.models.objects.Store
/* Left out of the build (README): imports of the library-internal copies left out below.
import io.ktor.utils.io.t_2
*/
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * Shared coroutine body for several suspend lambdas; [kind] selects the body and [state] holds
 * the resume label (kinds 3 and 17 use it for their captured int instead).
 */
class MultiStateSuspendLambda(
    val subject: Any?,
    var state: Int,
    completion: Continuation<Any?>?,
    val kind: Int
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    /**
     * A new instance starts at label 0.
     */
    constructor(subject: Any?, completion: Continuation<Any?>?, kind: Int) : this(subject, 0, completion, kind)

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val continuation = completion as Continuation<Any?>
        val created = when (kind) {
            // Kinds 3 and 17 keep their captured int in state, so the copy must carry it over.
            // Every other kind starts the copy at label 0. Kinds outside 0..25 become 26, which
            // runs the final else branch.
            3, 17 -> MultiStateSuspendLambda(subject, state, continuation, kind)
            in 0..25 -> MultiStateSuspendLambda(subject, continuation, kind)
            else -> MultiStateSuspendLambda(subject, continuation, 26)
        }
        return created as Continuation<Unit>
    }

    /**
     * The first argument is not used by create. The second is the caller's continuation, and the
     * fresh copy starts with a success result, so label 0 runs first.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1, p2 as Continuation<*>) as MultiStateSuspendLambda).invokeSuspend(Result.success(Unit))

    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (kind) {
/* Left out of the build (README): unreached case; its names (LoaderCollector, AppUtils.runLoader) match no project or served class.
            0 -> {
                when (state) {
                    0 -> {
                        result.getOrThrow()
                        val loader = subject as LoaderCollector
                        state = 1
                        // Failures from the loader are rethrown at label 1.
                        if (AppUtils.runLoader(loader, null, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> result.getOrThrow()
                    else -> error("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
*/
/* Left out of the build (README): copies Compose UI's frame-deferred event loop (signal channel, pending task run on the next frame) internals, which no served version exposes.
            1 -> {
                val coordinator = subject as SessionCoordinator
                when (state) {
                    0 -> {
                        result.getOrThrow()
                        val signals = coordinator.signals
                        if (signals != null) {
                            state = 1
                            // When signals is null at start, no suspension happens and the loop
                            // below runs.
                            if (signals.receive(this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.getOrThrow()
                    // Resuming from the frame wait: the pending task runs, then the coroutine
                    // waits for the next signal before looping.
                    2 -> {
                        result.getOrThrow()
                        val task = coordinator.pendingTask
                        if (task != null) {
                            (task as PendingTaskImpl).run()
                        }
                        val signals = coordinator.signals
                        if (signals != null) {
                            state = 1
                            if (signals.receive(this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                        }
                    }
                    else -> error("call to 'resume' before 'invoke' with coroutine")
                }
                // Each pass runs any pending task one frame later, then suspends on the signals
                // channel. Resuming at label 2 lands back after the frame wait, at the code in the
                // state 2 branch.
                while (true) {
                    if (coordinator.pendingTask != null) {
                        // The task runs on the next frame, not immediately.
                        val callback = FrameCallback(2)
                        state = 2
                        if (FrameClocks.of(context).withFrame(FrameCallbackAdapter(callback, 0), this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                        // The pending task is read again after the frame and null-checked before
                        // running.
                        val task = coordinator.pendingTask
                        if (task != null) {
                            (task as PendingTaskImpl).run()
                        }
                    }
                    val signals = coordinator.signals
                    if (signals != null) {
                        state = 1
                        if (signals.receive(this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                }
            }
*/
/* Left out of the build (README): unreached case; its names (CheckoutLoadTask) match no project or served class.
            2 -> {
                val activity = subject as CheckoutFlowActivity
                when (state) {
                    0 -> {
                        result.getOrThrow()
                        try {
                            state = 1
                            if ((suspend { withContext(Dispatchers.IO, CheckoutLoadTask(activity, null)) }).startCoroutineUninterceptedOrReturn(this) === COROUTINE_SUSPENDED) {
                                return COROUTINE_SUSPENDED
                            }
                        } catch (e: Throwable) {
                            // A failure thrown before suspension and a failure delivered on resume
                            // both end the flow through finishWithFailure. Neither one escapes the coroutine.
                            activity.finishWithFailure()
                        }
                    }
                    // The load ran on the IO scheduler, and its failure arrives here through the
                    // result.
                    1 -> try {
                        result.getOrThrow()
                    } catch (e: Throwable) {
                        activity.finishWithFailure()
                    }
                    else -> error("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
*/
/* Left out of the build (README): copies Compose animation's Animatable spring-back (animateTo 0) internals, which no served version exposes.
            4 -> {
                when (state) {
                    0 -> {
                        result.getOrThrow()
                        val animated = (subject as N1_2).c as AnimatedValue
                        val target = 0.0f
                        val spec = AnimationSpecs.spring(400.0f, 1, 0.5f)
                        state = 1
                        // The value is animated back to 0 with the spring spec. Completion or
                        // failure arrives at label 1.
                        if (AnimationCalls.animateTo(animated, target, spec, null, this, 8) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> result.getOrThrow()
                    else -> error("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
*/
            5 -> {
                when (state) {
                    0 -> {
                        result.getOrThrow()
                        val flow = subject as Flow<*>
                        state = 1
                        // This suspends until the flow completes, and label 1 then only rethrows a
                        // failure.
                        if ((suspend { flow.collect() }).startCoroutineUninterceptedOrReturn(this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> result.getOrThrow()
                    else -> error("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
/* Left out of the build (README): unreached case; its names (LifecycleTaskHolder, BoundsHolder) match no project or served class.
            7 -> {
                when (state) {
                    0 -> {
                        result.getOrThrow()
                        val holder = subject as LifecycleTaskHolder
                        state = 1
                        // State is set before the call, so a suspended return resumes at label 1
                        // and completes.
                        if ((suspend { coroutineScope(BoundsHolder(holder, null, 4)) }).startCoroutineUninterceptedOrReturn(this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> result.getOrThrow()
                    else -> error("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
*/
/* Left out of the build (README): copies Compose foundation's InteractionSource collector (interactions gathered into a set) internals, which no served version exposes.
            8 -> {
                when (state) {
                    0 -> {
                        result.getOrThrow()
                        val holder = subject as OrderSyncHolder
                        state = 1
                        val interactions = InteractionSet()
                        // Interactions from the hub's events are gathered into a fresh set for
                        // each start.
                        val events = (holder.source as InteractionHub).events
                        val collector = OrderSyncCollector(interactions, holder)
                        if (EventFlow.collectInto(events, collector, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> result.getOrThrow()
                    else -> error("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
*/
/* Left out of the build (README): unreached case; its names (PromotionsPresenter.watcher, SessionStore.hasActiveSession) match no project or served class.
            9 -> {
                when (state) {
                    0 -> {
                        result.getOrThrow()
                        // Delivery counts only when the order type is delivery and an address or a
                        // location is set. For example, a delivery order with only a location
                        // still counts, but a pickup order with an address does not.
                        val isDelivery = CartPreferences.getInstance().getOrderType() == OrderType.DELIVERY &&
                            (CartPreferences.getInstance().getOrderAddress() != null ||
                                CartPreferences.getInstance().getDeliveryLocation() != null)
                        CartPreferences.getInstance()
                        // A store counts only while a session is active and a store is set.
                        val hasStore = CartPreferences.hasActiveSession() && CartPreferences.getInstance().getOrderStore() != null
                        val customer: Customer? = SessionStore2.getInstance().getCustomer()
                        val concept: Concept? = CartPreferences.getInstance().getConcept()
                        val store: Store? = CartPreferences.getInstance().getOrderStore()
                        val presenter = subject as PromotionsPresenter
                        val watcher = presenter.watcher
                        // The submit function receives values captured at this moment. Changes
                        // made to the cart afterwards are not seen by this call.
                        val submit = OrderSubmitFunction(presenter, concept, customer, isDelivery, hasStore, store)
                        state = 1
                        // State is set before watch so that a suspended return resumes at label 1.
                        if (watcher.watch(submit) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> result.getOrThrow()
                    else -> error("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
*/
/* Left out of the build (README): copies kotlinx.coroutines' Flow.launchIn (collect for effects) internals, which no served version exposes.
            11 -> {
                when (state) {
                    0 -> {
                        result.getOrThrow()
                        val source = subject as FlowSource
                        state = 1
                        // The flow is collected only for its effects. Every emitted value goes to
                        // a collector that ignores it.
                        if (source.collect(NoOpCollector.instance, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> result.getOrThrow()
                    else -> error("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
*/
            12 -> {
                when (state) {
                    0 -> {
                        result.getOrThrow()
                        try {
                            val manager = CredentialManager.create((subject as LoginFragment).requireContext())
                            val request = ClearCredentialStateRequest()
                            state = 1
                            // Exceptions from clearing credentials are logged and swallowed,
                            // whether thrown at once or delivered on resume.
                            if ((suspend { manager.clearCredentialState(request) }).startCoroutineUninterceptedOrReturn(this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                        } catch (e: Exception) {
                            LogHelper.log("Failed to clear credential state: ${e.message}")
                        }
                    }
                    1 -> try {
                        result.getOrThrow()
                    } catch (e: Exception) {
                        LogHelper.log("Failed to clear credential state: ${e.message}")
                    }
                    else -> error("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            13 -> {
                val viewModel = subject as DialogAlrajiBottomSheetViewModel
                when (state) {
                    0 -> {
                        result.getOrThrow()
                        state = 1
                        // The loading event is emitted before the payment flow is collected, so
                        // collectors see it first.
                        if ((suspend { viewModel.uiEvents.emit(IsLoading()) }).startCoroutineUninterceptedOrReturn(this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> result.getOrThrow()
                    // Label 2 means the combined flow finished collecting, so the body ends there.
                    // Label 1 falls through to build and collect the flow after the loading event
                    // has been emitted.
                    2 -> {
                        result.getOrThrow()
                        return Unit
                    }
                    else -> error("call to 'resume' before 'invoke' with coroutine")
                }
                val block = PollingBlock(2, null)
                val source = flow(block)
                val stateCollector = PaymentStateCollector(viewModel)
                // A failure of the source ends the collection with one ERROR event (PaymentStateCollector).
                val flow = source.catch { stateCollector.invoke(this, it) }
                val collector = LoginEventCollector(viewModel, 8)
                state = 2
                if ((suspend { flow.collect(collector) }).startCoroutineUninterceptedOrReturn(this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                return Unit
            }
/* Left out of the build (README): unreached case; its names (MainActivity.stateWatcherLazy, StateWatcher, ActivityCallback) match no project or served class.
            14 -> {
                val activity = subject as MainActivity
                when (state) {
                    0 -> {
                        result.getOrThrow()
                        // Reading value here makes the lazy create the watcher on first use.
                        val watcher = activity.stateWatcherLazy.value as StateWatcher
                        val callback = ActivityCallback(activity, 24)
                        state = 1
                        if (watcher.watch(callback) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> result.getOrThrow()
                    else -> error("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
*/
/* Left out of the build (README): unreached case; its names (ActionRunner) match no project or served class.
            15 -> {
                when (state) {
                    0 -> {
                        result.getOrThrow()
                        val runner = subject as ActionRunner
                        state = 1
                        // Failures from run are rethrown at label 1.
                        if (runner.run(this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> result.getOrThrow()
                    else -> error("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
*/
/* Left out of the build (README): copies Ktor io's ByteChannel internals, which no served version exposes.
            16 -> when (state) {
                0 -> {
                    result.getOrThrow()
                    val channel = subject as t_2
                    state = 1
                    // This is a tail call. The callee's result is returned as is, and that may be
                    // COROUTINE_SUSPENDED. On resume, label 1 returns the delivered value as the
                    // lambda's result.
                    return channel.d(1, this)
                }
                1 -> return result.getOrThrow()
                else -> error("call to 'resume' before 'invoke' with coroutine")
            }
*/
/* Left out of the build (README): copies Firebase Sessions' SessionDatastore (session-data flow collector) internals, which no served version exposes.
            18 -> {
                when (state) {
                    0 -> {
                        result.getOrThrow()
                        val task = subject as PollingTask
                        val updates = task.updates
                        val collector = LoginEventCollector(task, 9)
                        state = 1
                        // Suspends until the updates flow ends. Each update goes to the collector
                        // built for this task.
                        if (updates.collect(collector, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> result.getOrThrow()
                    else -> error("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
*/
/* Left out of the build (README): copies the Hydra SDK's log-upload flush internals, which no served version exposes (the project's logging.upload.LogUploader.upload does the flush).
            20 -> {
                val uploader = subject as UploadLogs
                val queue = uploader.pending
                val flushing = uploader.flushing
                when (state) {
                    0 -> {
                        result.getOrThrow()
                        // Only one flush runs at a time. If another flush holds the flag, this
                        // call returns at once and leaves the queued items for a later flush.
                        if (!flushing.compareAndSet(false, true)) return Unit
                    }
                    1 -> {}
                    else -> error("call to 'resume' before 'invoke' with coroutine")
                }
                try {
                    try {
                        if (state == 0) {
                            if (!queue.isEmpty()) {
                                // Copying and then clearing before the upload means items queued
                                // during the upload wait for the next flush. A failed upload does
                                // not put the copied items back.
                                val list = ArrayList(queue)
                                queue.clear()
                                state = 1
                                if (uploader.upload(list, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                            }
                        } else {
                            result.getOrThrow()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        if (!UploadLogs.tryReport("Upload logs failure in flush logs: ${e.message}")) {
                            SdkLogger.debug("Upload logs failure in flush logs: ${e.message}")
                        }
                    }
                } catch (e: Throwable) {
                    flushing.set(false)
                    throw e
                }
                // The flag is cleared on every path that finishes, but not while the upload is
                // suspended, so a suspended upload still blocks other flushes.
                flushing.set(false)
                return Unit
            }
*/
            21 -> when (state) {
                0 -> {
                    result.getOrThrow()
                    val block = subject as (Any?) -> Any?
                    state = 1
                    // This is a tail call into the captured block. Its return value, or the value
                    // later delivered at label 1, becomes the lambda's result.
                    return block.invoke(this)
                }
                1 -> return result.getOrThrow()
                else -> error("call to 'resume' before 'invoke' with coroutine")
            }
/* Left out of the build (README): copies AndroidX Privacy Sandbox ads-adservices-java's *ManagerFutures.Api33Ext*JavaImpl async lambdas (getAdIdAsync / getAppSetIdAsync / getMeasurementApiStatusAsync: the private manager field's suspend getter, tail-returned) internals, which no served version exposes.
            22 -> when (state) {
                0 -> {
                    result.getOrThrow()
                    val service = (subject as ServiceHolder).service
                    state = 1
                    // This is a tail call. The service's result passes straight through, including
                    // COROUTINE_SUSPENDED.
                    return service.execute(this)
                }
                1 -> return result.getOrThrow()
                else -> error("call to 'resume' before 'invoke' with coroutine")
            }
*/
            23 -> when (state) {
                0 -> {
                    result.getOrThrow()
                    val deferred = subject as Deferred<*>
                    state = 1
                    // This is a tail call. The awaited value passes straight through as the
                    // lambda's result.
                    return (suspend { deferred.await() }).startCoroutineUninterceptedOrReturn(this)
                }
                1 -> return result.getOrThrow()
                else -> error("call to 'resume' before 'invoke' with coroutine")
            }
/* Left out of the build (README): copies the Hydra SDK's PushActionActivity click coroutine internals, which no served version exposes (the project's PushActionActivity hands the intent to Hydra.handleIntentForPush).
            24 -> {
                val activity = subject as PushActionActivity
                when (state) {
                    0 -> result.getOrThrow()
                    1 -> {
                        result.getOrThrow()
                        SdkLogger.debug("PushActionActivity onCreate(): delayed for 300 ms")
                    }
                    else -> error("call to 'resume' before 'invoke' with coroutine")
                }
                // Waits for the SDK instance, retrying every 300 ms, before handling the click.
                while (true) {
                    if (SdkLocator.find(activity) != null) {
                        // A missing intent or missing extras ends the coroutine with an exception,
                        // and the activity is not finished.
                        val intent = activity.intent ?: throw IllegalStateException("Intent cannot be null")
                        val extras = intent.extras ?: throw IllegalStateException("Intent extras cannot be empty")
                        // The notification id defaults to -1 when absent, and it is only logged.
                        val notificationId = extras.getInt("HYDRA_NOTIFICATION_ID", -1)
                        SdkLogger.debug("PushActionActivity: Processing click with notification ID: $notificationId")
                        val keys = extras.keySet()
                        SdkLogger.debug("PushActionActivity: Intent extras keys: ${keys.joinToString(", ")}")
                        SdkLogger.debug("ClickHandler postClickProcessing(): $extras")
                        activity.applicationContext
                        MessageHandlerHolder.getMessageHandler()
                        SdkLogger.error("CRITICAL: MessageHandler null in postClickProcessing - notification may not be dismissed")
                        SdkLogger.error("This may indicate React Native MessageHandler initialization timing issue")
                        SdkLogger.debug("ClickHandler onClick(): $intent")
                        val action = intent.getParcelableExtra<CTA>("HYDRA_NOTIFICATION_ACTION")
                        val payload = intent.getParcelableExtra<NotificationPayload>("HYDRA_NOTIFICATION_PAYLOAD")
                        // An action takes precedence over a bare payload. A payload alone only
                        // logs.
                        if (action != null) {
                            payload!!
                            SdkLogger.debug("ClickHandler processActionClick: $action")
                            try {
                                SdkLogger.debug("onActionPerformed() : $action")
                                // Only external-URL and deep-link actions navigate. Other action
                                // types are logged and ignored.
                                when (action.type) {
                                    CTATYPE.EXTERNAL_URL, CTATYPE.DEEP_LINK -> DeepLinkNavigator.navigate(activity, action, payload)
                                    else -> SdkLogger.debug("onActionPerformed() :  Did not find a suitable action")
                                }
                            } catch (e: Exception) {
                                // Navigation failures are logged and swallowed, so the activity
                                // still finishes.
                                SdkLogger.debug("onActionPerformed() : $e")
                            }
                        } else if (payload != null) {
                            MessageHandlerHolder.getMessageHandler()
                            SdkLogger.error("CRITICAL: MessageHandler null on notification click - DLR click event lost")
                            SdkLogger.error("User click may not be tracked and redirection may fail")
                        }
                        // The activity finishes after any click is handled, with or without an
                        // action.
                        activity.finish()
                        SdkLogger.debug("PushActionActivity onCreate(): Completed execution")
                        return Unit
                    }
                    if (SdkLocator.find(activity) != null) {
                        continue
                    }
                    // When the SDK is not yet available, the coroutine waits 300 ms and checks
                    // again. Resuming at label 1 logs the delay and re-enters the loop.
                    state = 1
                    if ((suspend { delay(300L) }).startCoroutineUninterceptedOrReturn(this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    SdkLogger.debug("PushActionActivity onCreate(): delayed for 300 ms")
                }
            }
*/
/* Left out of the build (README): copies Compose animation's Animatable runner lambda internals, which no served version exposes.
            25 -> {
                when (state) {
                    0 -> {
                        result.getOrThrow()
                        val runner = subject as AnimatableRunner
                        state = 1
                        // Failures from the runner are rethrown at label 1.
                        if (AnimatableRunner.run(runner, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> result.getOrThrow()
                    else -> error("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
*/
/* Left out of the build (README): copies the Hydra SDK's DLRSyncWorker (periodic DLR sync worker) internals, which no served version exposes; nothing schedules that worker.
            else -> {
                val worker = subject as DLRSyncWorker
                when (state) {
                    0 -> result.getOrThrow()
                    1 -> {}
                    else -> error("call to 'resume' before 'invoke' with coroutine")
                }
                // Every path returns a completed result: a missing SDK, a missing analytics
                // manager, a caught exception, and a finished sync whatever its boolean outcome.
                // Throwables that are not Exceptions propagate.
                try {
                    val value: Any?
                    if (state == 0) {
                        SdkLogger.info("DLR Sync Worker: Starting periodic DLR sync")
                        // The SDK is looked up through the worker's a. When it is missing, the
                        // sync is skipped and still reports completion.
                        val sdk = SdkLocator.find(worker.a)
                        if (sdk == null) {
                            SdkLogger.log("DLR Sync Worker: SDK instance not available", LogLevel.WARN)
                            return WorkResult.completed()
                        }
                        // The sync is skipped when the SDK exists but has no analytics manager.
                        if (sdk.getComponents().analyticsManager == null) {
                            SdkLogger.log("DLR Sync Worker: Analytics manager not available", LogLevel.WARN)
                            return WorkResult.completed()
                        }
                        state = 1
                        value = DLRSyncWorker.i(worker, this)
                        if (value === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    } else {
                        value = result.getOrThrow()
                    }
                    val booleanValue = value as Boolean
                    SdkLogger.info("DLR Sync Worker: Periodic sync completed, success: $booleanValue")
                    return WorkResult.completed()
                } catch (e: Exception) {
                    SdkLogger.error("DLR Sync Worker: Exception occurred: ${e.message}")
                    return WorkResult.completed()
                }
            }
*/
            else -> error("MultiStateSuspendLambda: kind $kind is not built")
        }
    }
}
