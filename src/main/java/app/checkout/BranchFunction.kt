package app.checkout

import functions.ActionWrapper as FunctionAdapter
import functions.ActionWrapper
/* Left out with the library-copy cases below (README):
import animation.AnimatableValue
import animation.AnimationRun
import animation.AnimationStateHolder
*/
/* Left out with the library-copy cases below (README):
import animation.AnimationSupport
import animation.InfiniteRun
import animation.TransitionEntry
*/
/* Left out with the library-copy cases below (README):
import callbacks.EditCommandHandler
import callbacks.StopCondition
*/
import com.garvatro.components.kmp.rememberme.di.MenuSortOrder
import com.zenmefen.database.entities.ModifierGroupDb
import com.zenmefen.menuitem.viewmodel.MenuItemDetailViewModel
import com.zenmefen.utils.helper.SessionStore
import com.ixravel.solosdk.api.models.objects.ModifierGroup
import com.ixravel.solosdk.api.models.objects.ModifierGroupCdn
import com.ixravel.solosdk.api.models.objects.ModifierGroupType
import com.ixravel.solosdk.api.models.objects.ModifierItem
import app.menu.data.MultiKeyComparator as ComparatorAdapter
/* Left out with the library-copy cases below (README):
import coroutines.Jobs
*/
/* Left out with the library-copy cases below (README):
import coroutines.TaskScope
*/
import app.mapping2.MultiCaseFunction as ModifierExtractor
/* Left out with the library-copy cases below (README):
import interaction.EffectDisposer
import interaction.EffectHost
import interaction.EffectSource
import interaction.EffectTarget
*/
import json.GsonProvider
/* Left out with the library-copy cases below (README):
import layout.LayoutAnchor
*/
import app.cart.ModifierGroupBuilder as ModifierItemsCallback
import app.cart.CartPresenter
import app.cart.LocationFilter as StoreFilter
/* Left out with the library-copy cases below (README):
import network.ResponseChannel
*/
import io.reactivex.Observable
/* Left out with the library-copy cases below (README):
import registration.Registration
*/
/* Left out with the library-copy cases below (README):
import request.RequestData
*/
import app.mapping.ModifierItemComparator as GroupOrder
import app.mapping.MenuPresenter as ModifierSelector
/* Left out with the library-copy cases below (README):
import state.OverrideState
import state.ValueState
*/
/* Left out with the library-copy cases below (README):
import textfield.DisposeResult
import textfield.TextFieldState
import textinput.ImeConfig
import textinput.InputSession
import textinput.TextInputHost
import textinput.TextValue
import timeouts.TimeoutErrors
*/
import app.menu.helper.MenuHelper
import app.menu.util.OrderItemUtils as VisibilityHelper
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import java.net.SocketTimeoutException
import java.nio.ByteBuffer
import java.nio.channels.ReadableByteChannel
import java.util.LinkedList

public class BranchFunction : Function1<Any?, Any?> {
    @JvmField
    public val kotlinFunction: Int

    @JvmField
    public val captureDispatch1: Any?

    @JvmField
    public val captureDispatch2: Any?

    @JvmField
    public val captureDispatch3: Any?

    @JvmField
    public val captureDispatch4: Any?

/* Left out of the build (README): copies Compose animation's InfiniteTransition frame-callback internals, which no served version exposes.
    public constructor(dynamicCheckStatus: OverrideState, transition: InfiniteRun, method: Ref.FloatRef,
            kotlinFunction: TaskScope) {
        // This constructor always selects the frame callback in the else branch; its slot order
        // must match the casts there.
        this.kotlinFunction = 8
        captureDispatch2 = dynamicCheckStatus
        captureDispatch3 = transition
        captureDispatch1 = method
        captureDispatch4 = kotlinFunction
    }
*/

    /** The modifier-group load callback (kind 5): groups by id, presenter, item id, result list. */
    public constructor(groupsById: Any?, presenter: Any?, itemId: Any?, resultGroups: Any?) :
            this(groupsById, presenter, itemId, resultGroups, 5)

    /**
     * The caller must pass objects of the types the selected branch casts to, or invoke throws
     * ClassCastException.
     */
    public constructor(dynamicCheckStatus: Any?, parameter: Any?, once: Any?, maturity: Any?,
            unit: Int) {
        kotlinFunction = unit
        captureDispatch1 = dynamicCheckStatus
        captureDispatch2 = parameter
        captureDispatch3 = once
        captureDispatch4 = maturity
    }

    /**
     * Slots are filled in the order branch 0 reads them: scrollConsumer goes into captureDispatch3
     * and velocityLeft into captureDispatch2.
     */
    /* Left out of the build (README): copies Compose's internals, which no served version exposes.
    public constructor(lastValue: Ref.FloatRef, scrollConsumer: ScrollConsumer, velocityLeft: Ref.FloatRef,
            flingHandler: FlingHandler) {
        kotlinFunction = 0
        captureDispatch1 = lastValue
        captureDispatch3 = scrollConsumer
        captureDispatch2 = velocityLeft
        captureDispatch4 = flingHandler
    }
    */

    // kotlinFunction selects which captured callback this instance performs
    public override fun invoke(dispatchDispatch2: Any?): Any? {
        return when (kotlinFunction) {
            /* Left out of the build (README): copies Compose's and Ktor's internals, which no served version exposes.
            0 -> {
                val lastValue = captureDispatch1 as Ref.FloatRef
                val scrollConsumer = captureDispatch3 as ScrollConsumer
                val velocityLeft = captureDispatch2 as Ref.FloatRef
                val run = dispatchDispatch2 as AnimationRun
                // Delta is measured against the last frame's absolute value: a value of 120 after
                // 100 gives 20.
                val delta = (run.valueState.value as Number).toFloat() - lastValue.element
                val consumed = scrollConsumer.scrollBy(delta)
                // lastValue takes the new absolute value whether or not the delta was consumed, so
                // the next delta starts from this frame.
                lastValue.element = (run.valueState.value as Number).toFloat()
                // The velocity ref always holds the velocity of the most recent frame.
                velocityLeft.element = (run.typeConverter.convertFromVector.invoke(run.velocityVector) as Number).toFloat()
                // stop once the scroll no longer consumes the whole delta
                if (abs(delta - consumed) > 0.5f) {
                    // A leftover of, for example, 20 - 19.4 = 0.6 exceeds the 0.5 tolerance;
                    // clearing the running flag and calling onCancel together end the run.
                    run.isRunningState.value = false
                    run.onCancel.invoke()
                }
                Unit
            }
            */
            /* Left out of the build (README): copies Compose's and Ktor's internals, which no served version exposes.
            1 -> {
                val previousValue = captureDispatch1 as Ref.FloatRef
                val snapHandler = captureDispatch2 as SnapHandler
                val snapScope = captureDispatch3 as SnapScrollScope
                val stopCondition = captureDispatch4 as StopCondition
                val run = dispatchDispatch2 as AnimationRun
                val valueState = run.valueState
                val onCancel = run.onCancel
                val isRunningState = run.isRunningState
                val delta = (valueState.value as Number).toFloat() - previousValue.element
                if (!DeltaChecks.isNegligible(delta)) {
                    // Anything left over after the snap handler consumes the delta cancels the run
                    // at once, without advancing previousValue or checking the stop condition.
                    if (!DeltaChecks.isNegligible(delta - snapHandler.consumeDelta(snapScope, delta))) {
                        isRunningState.value = false
                        onCancel.invoke()
                        return Unit
                    }
                    // previousValue only advances by deltas that were fully consumed, so it tracks
                    // the consumed position.
                    previousValue.element += delta
                }
                // The stop condition is checked every frame, including frames whose delta was
                // negligible.
                if (stopCondition.invoke(previousValue.element) as Boolean) {
                    isRunningState.value = false
                    onCancel.invoke()
                }
                Unit
            }
            */
            /* Left out of the build (README): copies Compose's and Ktor's internals, which no served version exposes.
            2 -> {
                val bytesRead = captureDispatch1 as Ref.IntRef
                val channel: ReadableByteChannel = captureDispatch2 as ResponseChannel
                val request = captureDispatch3 as RequestData
                val context = captureDispatch4 as CoroutineContext
                val buffer = dispatchDispatch2 as ByteBuffer
                val read = try {
                    channel.read(buffer)
                } catch (cause: Throwable) {
                    // a cancellation of the surrounding job takes precedence over the read failure
                    val cancellation = runCatching { Jobs.jobOf(context).cancellationCause() }.getOrNull()
                    val error = cancellation ?: cause
                    // Socket timeouts are rethrown through TimeoutErrors with the request
                    // attached; every other error, including a cancellation cause, is rethrown
                    // unchanged.
                    throw if (error is SocketTimeoutException) TimeoutErrors.socketTimeout(request, error) else error
                }
                // bytesRead is only written after a successful read; it can be -1 when the channel
                // has reached end of stream.
                bytesRead.element = read
                Unit
            }
            */
            /* Left out of the build (README): copies Compose's and Ktor's internals, which no served version exposes.
            3 -> {
                val host = captureDispatch1 as EffectHost
                val source = captureDispatch2 as EffectSource
                val anchor = captureDispatch3 as LayoutAnchor
                val target = captureDispatch4 as EffectTarget
                val registration = Registration()
                registration.source = source
                registration.anchor = anchor
                registration.target = target
                registration.active = true
                host.registration = registration
                EffectDisposer(host, 1)
            }
            */
            /* Left out of the build (README): copies Compose's and Ktor's internals, which no served version exposes.
            4 -> {
                val fieldState = captureDispatch1 as TextFieldState
                val inputService = captureDispatch2 as TextInputHost
                val value = captureDispatch3 as TextValue
                val imeOptions = captureDispatch4 as ImeConfig
                // Input is started only for a focused field; otherwise only an empty DisposeResult
                // is returned.
                if (fieldState.hasFocus()) {
                    val processor = fieldState.processor
                    val onValueChange = fieldState.onValueChange
                    val onImeAction = fieldState.onImeAction
                    // The edit command handler is built before the session exists, so it gets an
                    // empty reference that is filled once the session is created.
                    val sessionRef = Ref.ObjectRef<InputSession>()
                    val onEditCommand = EditCommandHandler(processor, onValueChange, sessionRef, 9)
                    val platformService = inputService.platformService
                    platformService.startInput(value, imeOptions, onEditCommand, onImeAction)
                    val session = InputSession(inputService, platformService)
                    // The session is published on the input host before the field stores it.
                    inputService.currentSession.set(session)
                    sessionRef.element = session
                    fieldState.inputSession = session
                }
                DisposeResult()
            }
            */
            5 -> {
                val groupsById = captureDispatch1 as HashMap<String, ModifierGroup>
                val presenter = captureDispatch2 as CartPresenter
                val itemId = captureDispatch3 as String
                val resultGroups = captureDispatch4 as LinkedList<ModifierGroup>
                val modifierGroupDbs = dispatchDispatch2 as List<ModifierGroupDb>
                for (db in modifierGroupDbs) {
                    // Size groups are skipped and never reach the loader.
                    if (db.type != ModifierGroupType.SIZES.value) {
                        val cdn = GsonProvider.gson().fromJson(db.data, ModifierGroupCdn::class.java)
                        MenuHelper.parseCdnCustomField(cdn)
                        val group = groupsById[cdn.id]
                        // Every group read from the database must be in groupsById; a missing id
                        // throws NullPointerException here.
                        val modifiers = groupsById[cdn.id]!!.modifiers
                        val remainingIds = ArrayList<String>()
                        val excludedIds = HashSet<String>()
                        if (group != null) {
                            excludedIds.addAll(group.excludeModifiers.map { it.toString() })
                        }
                        val store = SessionStore.getInstance().getSelectedStore()
                        val groupStream = Observable.fromArray(groupsById[cdn.id])
                        val availableGroups = groupStream.map(FunctionAdapter(StoreFilter(store, 9), 25) as io.reactivex.functions.Function<Any?, Any>)
                        val mapped = availableGroups.flatMap(FunctionAdapter(ModifierSelector(17), 26) as io.reactivex.functions.Function<Any, Observable<Any>>)
                        excludedIds.addAll(mapped.map(FunctionAdapter(ModifierSelector(12), 11))
                                .toList().blockingGet() as List<String>)
                        val indexById = HashMap<String, Int>()
                        val iterator = modifiers.iterator()
                        while (iterator.hasNext()) {
                            val item = iterator.next()
                            if (!excludedIds.contains(item.id)) {
                                remainingIds.add(item.id)
                                // Kept modifiers remember their position in the full list: for [a,
                                // b, c] with b excluded, remainingIds is [a, c] and indexById is
                                // {a: 0, c: 2}.
                                indexById[item.id] = modifiers.indexOf(item)
                            }
                        }
                        val loadedItems = LinkedList<ModifierItem>()
                        val callback = ModifierItemsCallback(indexById, store, loadedItems, cdn, group, resultGroups, 0)
                        presenter.menuRepository.fetchModifierItems(itemId,
                                remainingIds.toTypedArray(), callback)
                    }
                }
                resultGroups.sortWith(ComparatorAdapter(GroupOrder(12), 13))
                // apply each group's first visibility rule against the current selection
                for (group in resultGroups) {
                    val visibilityConfig = group.attributes.visibilityConfig ?: continue
                    val rules = visibilityConfig.rules
                    if (rules == null || rules.size <= 0) {
                        continue
                    }
                    // Only the first rule of a group is evaluated; later rules are ignored.
                    val rule = rules[0]
                    if (rule.targetType == null) {
                        continue
                    }
                    if (rule.targetType.equals("modifier-group", ignoreCase = true)) {
                        // Without another group whose id equals targetId, this group's visibility
                        // is left as it was.
                        val target = resultGroups.firstOrNull { group.id != it.id && rule.targetId == it.id }
                                ?: continue
                        if (rule.targetIs == null || !rule.targetIs.equals("selected", ignoreCase = true)) {
                            continue
                        }
                        var selectedCount = 0
                        for (item in target.modifierItems) {
                            if (item.attributes.isSelected) {
                                selectedCount++
                            }
                        }
                        // Any selected item in the target group sets the empty value and skips the
                        // hidden assignment at the end; no selection falls through to hidden.
                        if (selectedCount > 0) {
                            VisibilityHelper.setVisibility(group, "")
                            continue
                        }
                    } else {
                        if (!rule.targetType.equals("modifier", ignoreCase = true)) {
                            continue
                        }
                        val selectedIds = HashSet<String>()
                        for (other in resultGroups) {
                            if (group.id != other.id) {
                                for (item in other.modifierItems) {
                                    if (item.attributes.isSelected) {
                                        selectedIds.add(item.id)
                                    }
                                }
                            }
                        }
                        // A selected targetId whose targetIs is not selected falls through to
                        // hidden; an unselected target hides the group unless targetId is empty,
                        // which leaves it untouched.
                        if (rule.targetId == null || !selectedIds.contains(rule.targetId)) {
                            val targetId = rule.targetId
                            if (targetId == null || targetId.length <= 0) {
                                continue
                            }
                        } else if (rule.targetIs != null && rule.targetIs.equals("selected", ignoreCase = true)) {
                            VisibilityHelper.setVisibility(group, "")
                            continue
                        }
                    }
                    // Reached only when a rule matched a target but its condition failed.
                    VisibilityHelper.setVisibility(group, "hidden")
                }
                Unit
            }
            6 -> {
                val groupsById = captureDispatch1 as HashMap<String, ModifierGroup>
                val model = captureDispatch2 as MenuItemDetailViewModel
                val itemId = captureDispatch3 as String
                val resultGroups = captureDispatch4 as LinkedList<ModifierGroup>
                val modifierGroupDbs = dispatchDispatch2 as List<ModifierGroupDb>
                for (db in modifierGroupDbs) {
                    if (db.type != ModifierGroupType.SIZES.value) {
                        val cdn = GsonProvider.gson().fromJson(db.data, ModifierGroupCdn::class.java)
                        MenuHelper.parseCdnCustomField(cdn)
                        val group = groupsById[cdn.id]
                        val modifiers = groupsById[cdn.id]!!.modifiers
                        val remainingIds = ArrayList<String>()
                        val excludedIds = HashSet<String>()
                        if (group != null) {
                            excludedIds.addAll(group.excludeModifiers.map { it.toString() })
                        }
                        val store = SessionStore.getInstance().getSelectedStore()
                        val groupStream = Observable.fromArray(groupsById[cdn.id])
                        val availableGroups = groupStream.map(ActionWrapper(StoreFilter(store, 14), 26) as io.reactivex.functions.Function<Any?, Any>)
                        val mapped = availableGroups.flatMap(ActionWrapper(ModifierExtractor(5), 27) as io.reactivex.functions.Function<Any, Observable<Any>>)
                        excludedIds.addAll(mapped.map(ActionWrapper(ModifierExtractor(6), 28))
                                .toList().blockingGet() as List<String>)
                        val indexById = HashMap<String, Int>()
                        val iterator = modifiers.iterator()
                        while (iterator.hasNext()) {
                            val item = iterator.next()
                            if (!excludedIds.contains(item.id)) {
                                remainingIds.add(item.id)
                                indexById[item.id] = modifiers.indexOf(item)
                            }
                        }
                        val loadedItems = LinkedList<ModifierItem>()
                        val callback = ModifierItemsCallback(indexById, store, loadedItems, cdn, group, resultGroups, 1)
                        model.modifierRepository.fetchModifierItems(itemId,
                                remainingIds.toTypedArray(), callback)
                    }
                }
                resultGroups.sortWith(ComparatorAdapter(MenuSortOrder(12), 21))
                val initialVisibility = model.initialVisibility
                // apply each group's first visibility rule and remember its initial value
                for (group in resultGroups) {
                    val visibilityConfig = group.attributes.visibilityConfig ?: continue
                    val rules = visibilityConfig.rules
                    if (rules == null || rules.size <= 0) {
                        continue
                    }
                    val rule = rules[0]
                    if (rule.targetType == null) {
                        continue
                    }
                    // Unlike the other visibility pass, an unselected target hides the group here,
                    // and a targetIs other than selected leaves visibility alone while still
                    // recording the initial value.
                    if (rule.targetType.equals("modifier-group", ignoreCase = true)) {
                        for (target in resultGroups) {
                            if (group.id != target.id && rule.targetId == target.id) {
                                if (rule.targetIs != null && rule.targetIs.equals("selected", ignoreCase = true)) {
                                    var selectedCount = 0
                                    for (item in target.modifierItems) {
                                        if (item.attributes.isSelected) {
                                            selectedCount++
                                        }
                                    }
                                    if (selectedCount > 0) {
                                        VisibilityHelper.setVisibility(group, "")
                                    } else {
                                        VisibilityHelper.setVisibility(group, "hidden")
                                    }
                                }
                                if (group.attributes.visibilityConfig.initialValue != null) {
                                    initialVisibility.put(group.id, group.attributes.visibilityConfig.initialValue)
                                }
                                // Only the first matching target group is used.
                                break
                            }
                        }
                        // Skipping the modifier branch keeps a modifier-group rule from being
                        // evaluated twice.
                        continue
                    }
                    if (rule.targetType.equals("modifier", ignoreCase = true)) {
                        val selectedIds = HashSet<String>()
                        for (other in resultGroups) {
                            if (group.id != other.id) {
                                for (item in other.modifierItems) {
                                    if (item.attributes.isSelected) {
                                        selectedIds.add(item.id)
                                    }
                                }
                            }
                        }
                        if (rule.targetId != null && selectedIds.contains(rule.targetId)) {
                            if (rule.targetIs != null && rule.targetIs.equals("selected", ignoreCase = true)) {
                                VisibilityHelper.setVisibility(group, "")
                            } else {
                                VisibilityHelper.setVisibility(group, "hidden")
                            }
                        } else {
                            val targetId = rule.targetId
                            // An unselected modifier hides the group unless targetId is empty.
                            if (targetId != null && targetId.length > 0) {
                                VisibilityHelper.setVisibility(group, "hidden")
                            }
                        }
                        // The initial value is recorded whenever a modifier rule was evaluated,
                        // whatever visibility resulted.
                        if (group.attributes.visibilityConfig.initialValue != null) {
                            initialVisibility.put(group.id, group.attributes.visibilityConfig.initialValue)
                        }
                    }
                }
                Unit
            }
            /* Left out of the build (README): copies Compose's and Ktor's internals, which no served version exposes.
            7 -> {
                val animatable = captureDispatch1 as AnimatableValue
                val endState = captureDispatch2 as AnimationStateHolder
                val block = captureDispatch3 as Function1<Any?, Any?>?
                val clampingNeeded = captureDispatch4 as Ref.BooleanRef
                val run = dispatchDispatch2 as AnimationRun
                AnimationSupport.updateState(run, animatable.internalState)
                val valueState = run.valueState
                // For bounds of 0 to 100, a value of 104 clamps to 100.
                val clamped = AnimatableValue.clampToBounds(animatable, valueState.value)
                if (clamped != valueState.value) {
                    // The clamped value is written to both states before the block runs, so the
                    // block sees it; the run is then stopped and the flag tells the caller
                    // clamping happened.
                    animatable.internalState.valueState.value = clamped
                    endState.valueState.value = clamped
                    block?.invoke(animatable)
                    run.isRunningState.value = false
                    run.onCancel.invoke()
                    clampingNeeded.element = true
                } else {
                    block?.invoke(animatable)
                }
                Unit
            }
            */
            else -> {
/* Left out of the build (README): copies Compose animation's InfiniteTransition frame-callback internals, which no served version exposes.
                val toolingOverride = captureDispatch2 as OverrideState
                val transition = captureDispatch3 as InfiniteRun
                val durationScale = captureDispatch1 as Ref.FloatRef
                val scope = captureDispatch4 as TaskScope
                val frameTimeNanos = dispatchDispatch2 as Long
                val override = toolingOverride.value as ValueState?
                val currentTimeNanos = if (override != null) (override.value as Number).toLong() else frameTimeNanos
                val animations = transition.animations
                // restart all entries when first run or when the duration scale changed
                if (transition.startTimeNanos == Long.MIN_VALUE ||
                        durationScale.element != AnimationSupport.durationScale(scope.coroutineContext)) {
                    // The start uses the real frame time even when an override supplies
                    // currentTimeNanos; Long.MIN_VALUE marks a transition that has not started.
                    transition.startTimeNanos = frameTimeNanos
                    val content = animations.content
                    val size = animations.size
                    for (i in 0 until size) {
                        (content[i] as TransitionEntry).startOnNextFrame = true
                    }
                    // The scale is re-read so later frames compare against the value the restart
                    // used.
                    durationScale.element = AnimationSupport.durationScale(scope.coroutineContext)
                }
                val scale = durationScale.element
                // With a zero scale every entry jumps straight to its target value and is marked
                // to restart; this also avoids dividing by zero below.
                if (scale == 0.0f) {
                    val content = animations.content
                    val size = animations.size
                    for (i in 0 until size) {
                        val entry = content[i] as TransitionEntry
                        entry.valueState.value = entry.animation.targetValue
                        entry.startOnNextFrame = true
                    }
                } else {
                    // Play time is wall time divided by the duration scale: 200,000,000 ns elapsed
                    // at scale 2.0 gives 100,000,000 ns of play time.
                    val playTimeNanos = ((currentTimeNanos - transition.startTimeNanos) / scale).toLong()
                    val content = animations.content
                    val size = animations.size
                    var allFinished = true
                    for (i in 0 until size) {
                        val entry = content[i] as TransitionEntry
                        if (!entry.finished) {
                            // Each frame clears the owner's refresh flag before advancing an
                            // unfinished entry.
                            entry.owner.refreshNeeded.value = false
                            if (entry.startOnNextFrame) {
                                entry.startOnNextFrame = false
                                // Each entry records the play time of the frame it (re)started on,
                                // so its own play time starts at zero from that frame.
                                entry.playTimeOffset = playTimeNanos
                            }
                            val playTime = playTimeNanos - entry.playTimeOffset
                            entry.valueState.value = entry.animation.valueAt(playTime)
                            entry.finished = entry.animation.isFinishedAt(playTime)
                        }
                        if (!entry.finished) {
                            allFinished = false
                        }
                    }
                    // The transition stays running while any entry is unfinished; finished entries
                    // are no longer advanced.
                    transition.isRunningState.value = !allFinished
                }
*/
                Unit
            }
        }
    }
}
