package app.holder

import android.content.Context
import android.content.res.TypedArray
/* Left out of the build (README): copies Lottie's keyframe internals (imports), which no served version exposes.
import app.animation.keyframes.KeyframeAnimation
*/
import app.animation.shapes.AnimatableValue as KeyframeSource
/* Left out of the build (README): copies GMS measurement's Preconditions internals (imports), which no served version exposes.
import checks.Checks
*/
import com.facebook.shimmer.R
import com.google.crypto.tink.shaded.protobuf.ByteString
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException
/* Left out of the build (README): copies Tink's shaded-protobuf KeyFactory internals (imports), which no served version exposes.
import com.google.crypto.tink.shaded.protobuf.a_2
import events.Event
*/
import io.ably.lib.types.ReadOnlyMap
/* Left out of the build (README): copies ExoPlayer BasePlayer/ExoPlayerImpl, GMS measurement, Shimmer builder, Glide key pool and Ktor StringValuesBuilder internals (imports), which no served version exposes.
import keyframes.Keyframe
import measurement.MeasurementHelper
import measurement.MeasurementService
import measurement.ServiceConfig
import measurement.ServiceDefaults
import measurement.ServiceLog
import measurement.ServiceProvider
import measurement.WorkScheduler
import media.MediaWindow
import media.PlayerControl
import mediautil.MediaTime
import playback.PlaybackImpl
import player.Player
import player.PlayerImpl
import player.TimelineWindow
import playerutil.PlayerTime
import pool.PoolKey
import shimmer.ShimmerConfig
import stringvalues.StringValues
import support.Concat
import support.StateFactory
import timing.TimeSource
import util.Encoding
import values.IgnoreCaseMap
import values.ValuesBuilder
*/
import java.security.GeneralSecurityException
import java.util.AbstractMap
import java.util.ArrayDeque
import java.util.Arrays
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

/**
 * Shared base whose behaviour is selected by [type]; [target] holds the state used by that type.
 */
abstract class AbstractHolder {

    @JvmField
    val type: Int

    @JvmField
    val target: Any?

    constructor(target: Any?, type: Int) {
        this.type = type
        this.target = target
    }

    /* Left out of the build (README): copies ExoPlayer's BasePlayer/ExoPlayerImpl (package-private), GMS measurement's service internals, Facebook Shimmer's builder, Glide's key pool, Ktor's StringValuesBuilder, Tink's KeyFactory and Lottie's keyframe internals, which no served version exposes.
    constructor(type: Int) {
        this.type = type
        // Each constructor fixes target to the object its type expects, and every method casts
        // target without checking type. Calling a method meant for another type throws
        // ClassCastException. Types 4 and 6 get the scratch window reused by the timeline queries,
        // 5 and 13 get maps, 12 gets the shimmer config, and any unlisted type gets the key pool.
        target = when (type) {
            4 -> TimelineWindow()
            5 -> IgnoreCaseMap()
            6 -> MediaWindow()
            10 -> kotlin.collections.ArrayDeque<Any?>()
            12 -> ShimmerConfig()
            13 -> ConcurrentHashMap<Any?, Any?>()
            15 -> StateFactory.create(false)
            else -> {
                // Loads the helper class before the key pool is created.
                val hexDigits = Encoding.hexDigits
                // The pool starts with capacity 20, matching the limit that recycle enforces.
                ArrayDeque<PoolKey>(20)
            }
        }
    }

    constructor(service: MeasurementService) {
        type = 3
        // The service is checked with notNull before being stored as target.
        Checks.notNull(service)
        target = service
    }

    constructor(items: Array<Any?>) {
        type = 14
        // The elements are copied into a new list, so later writes to items do not affect this
        // holder.
        val list = ArrayList<Any?>()
        target = list
        for (item in items) {
            list.add(item)
        }
    }

    /** Returns the key to the pool unless it already holds 20 keys. */
    open fun recycle(key: PoolKey) {
        // Valid only for holders built with an unlisted type, whose target is the key pool. Once
        // 20 keys are held, further keys are not kept.
        val queue = target as ArrayDeque<PoolKey>
        if (queue.size < 20) {
            queue.offer(key)
        }
    }

    open fun seekToNext() {
        when (type) {
            4 -> {
                val player = this as PlayerImpl
                if (!player.currentTimeline().isEmpty() && !player.isPlayingAd()) {
                    val timeline = player.currentTimeline()
                    val nextIndex: Int
                    if (timeline.isEmpty()) {
                        nextIndex = -1
                    } else {
                        val index = player.currentWindowIndex()
                        player.verifyApplicationThread()
                        val repeatMode = player.repeatMode
                        // Repeat mode 1 is treated as 0 when choosing the next or previous item,
                        // so repeating the current item never stops navigation from leaving it.
                        val mode = if (repeatMode == 1) 0 else repeatMode
                        player.verifyApplicationThread()
                        nextIndex = timeline.nextWindowIndex(index, mode, player.shuffleModeEnabled)
                    }
                    // The index is computed again after the first check rather than reusing
                    // nextIndex. Either value being -1 means no seek happens.
                    if (nextIndex != -1) {
                        val timeline1 = player.currentTimeline()
                        val index1: Int
                        if (timeline1.isEmpty()) {
                            index1 = -1
                        } else {
                            val index = player.currentWindowIndex()
                            player.verifyApplicationThread()
                            val repeatMode = player.repeatMode
                            val mode = if (repeatMode == 1) 0 else repeatMode
                            player.verifyApplicationThread()
                            index1 = timeline1.nextWindowIndex(index, mode, player.shuffleModeEnabled)
                        }
                        if (index1 != -1) {
                            // When the next index wraps back to the current window, for example
                            // with a single item, the seek passes true so the current item is
                            // repeated instead of being treated as a move.
                            if (index1 == player.currentWindowIndex()) {
                                // -9223372036854775807L is Long.MIN_VALUE + 1. contentDuration
                                // returns it for an empty timeline, and seekBy treats it as no
                                // known duration. Here it is passed in place of a concrete
                                // position.
                                seekTo(-9223372036854775807L, player.currentWindowIndex(), true)
                            } else {
                                seekTo(-9223372036854775807L, index1, false)
                            }
                        }
                    } else if (isCurrentItemLive() && isCurrentItemDynamic()) {
                        seekTo(-9223372036854775807L, player.currentWindowIndex(), false)
                    }
                }
            }
            else -> {
                // Every non-4 branch casts target to MediaWindow in the timeline queries, so this
                // branch works only for a holder built with type 6.
                val player = this as PlaybackImpl
                if (!player.currentMediaTimeline().isEmpty() && !player.playingAd()) {
                    val timeline = player.currentMediaTimeline()
                    val nextIndex: Int
                    if (timeline.isEmpty()) {
                        nextIndex = -1
                    } else {
                        val index = player.currentItemIndex()
                        player.verifyThread()
                        val repeatMode = player.repeatMode
                        val mode = if (repeatMode == 1) 0 else repeatMode
                        player.verifyThread()
                        nextIndex = timeline.nextWindowIndex(index, mode, player.shuffleModeEnabled)
                    }
                    if (nextIndex != -1) {
                        val timeline1 = player.currentMediaTimeline()
                        val index1: Int
                        if (timeline1.isEmpty()) {
                            index1 = -1
                        } else {
                            val index = player.currentItemIndex()
                            player.verifyThread()
                            val repeatMode = player.repeatMode
                            val mode = if (repeatMode == 1) 0 else repeatMode
                            player.verifyThread()
                            index1 = timeline1.nextWindowIndex(index, mode, player.shuffleModeEnabled)
                        }
                        if (index1 != -1) {
                            if (index1 == player.currentItemIndex()) {
                                seekTo(-9223372036854775807L, player.currentItemIndex(), true)
                            } else {
                                seekTo(-9223372036854775807L, index1, false)
                            }
                        }
                    } else if (isCurrentItemLive() && isCurrentItemDynamic()) {
                        seekTo(-9223372036854775807L, player.currentItemIndex(), false)
                    }
                }
            }
        }
    }

    /** Seeks by [offsetMs], clamped to zero and to the known duration. */
    open fun seekBy(command: Int, offsetMs: Long) {
        when (type) {
            4 -> {
                val player = this as PlayerImpl
                // The target can fall below zero or past the end before clamping. With position
                // 5000 and offset -10000, the target is -5000 and the seek goes to 0. With
                // position 58000, offset 15000 and duration 60000, the seek goes to 60000. If
                // duration is unknown, only the lower bound applies.
                val targetMs = player.currentPosition() + offsetMs
                player.verifyApplicationThread()
                val durationMs: Long
                // During an ad, the upper bound is that ad's own length, read in microseconds and
                // converted to milliseconds, not the content length.
                if (player.isPlayingAd()) {
                    val info = player.playbackInfo
                    val periodId = info.periodId
                    val timeline = info.timeline
                    val uid = periodId.uid
                    val period = player.period
                    // The shared period object must be filled for this uid before reading its ad
                    // duration, otherwise a previous period's values would be used.
                    timeline.period(uid, period)
                    durationMs = PlayerTime.usToMs(period.adDurationUs(periodId.adGroup, periodId.adIndex))
                } else {
                    durationMs = player.contentDuration()
                }
                seekTo(Math.max(if (durationMs != -9223372036854775807L) Math.min(targetMs, durationMs) else targetMs, 0L), player.currentWindowIndex(), false)
            }
            else -> {
                val player = this as PlaybackImpl
                val targetMs = player.playbackPosition() + offsetMs
                player.verifyThread()
                val durationMs: Long
                if (player.playingAd()) {
                    val state = player.playbackState
                    val periodId = state.periodId
                    val timeline = state.timeline
                    val uid = periodId.uid
                    val period = player.period
                    timeline.period(uid, period)
                    durationMs = MediaTime.usToMs(period.adDurationUs(periodId.adGroup, periodId.adIndex))
                } else {
                    durationMs = player.contentDuration()
                }
                seekTo(Math.max(if (durationMs != -9223372036854775807L) Math.min(targetMs, durationMs) else targetMs, 0L), player.currentItemIndex(), false)
            }
        }
    }

    /** Goes to the previous item, or restarts the current one when more than 3 seconds in. */
    open fun seekToPrevious() {
        when (type) {
            4 -> {
                val player = this as PlayerImpl
                if (!player.currentTimeline().isEmpty() && !player.isPlayingAd()) {
                    val timeline = player.currentTimeline()
                    val previousIndex: Int
                    if (timeline.isEmpty()) {
                        previousIndex = -1
                    } else {
                        val index = player.currentWindowIndex()
                        player.verifyApplicationThread()
                        val repeatMode = player.repeatMode
                        val mode = if (repeatMode == 1) 0 else repeatMode
                        player.verifyApplicationThread()
                        previousIndex = timeline.previousWindowIndex(index, mode, player.shuffleModeEnabled)
                    }
                    val hasPrevious = previousIndex != -1
                    // For a live window that cannot be sought, the method never restarts the
                    // current item. It moves to the previous item when there is one, and otherwise
                    // does nothing.
                    if (isCurrentItemLive() && !isCurrentItemSeekable()) {
                        if (hasPrevious) {
                            val timeline1 = player.currentTimeline()
                            val index1: Int
                            if (timeline1.isEmpty()) {
                                index1 = -1
                            } else {
                                val index = player.currentWindowIndex()
                                player.verifyApplicationThread()
                                val repeatMode = player.repeatMode
                                val mode = if (repeatMode == 1) 0 else repeatMode
                                player.verifyApplicationThread()
                                index1 = timeline1.previousWindowIndex(index, mode, player.shuffleModeEnabled)
                            }
                            if (index1 != -1) {
                                if (index1 == player.currentWindowIndex()) {
                                    seekTo(-9223372036854775807L, player.currentWindowIndex(), true)
                                } else {
                                    seekTo(-9223372036854775807L, index1, false)
                                }
                            }
                        }
                    } else {
                        if (hasPrevious) {
                            val position = player.currentPosition()
                            player.verifyApplicationThread()
                            // A position of exactly 3000 ms still counts as near the start and
                            // moves to the previous item. Any later position restarts the current
                            // one.
                            if (position <= 3000L) {
                                val timeline1 = player.currentTimeline()
                                val index1: Int
                                if (timeline1.isEmpty()) {
                                    index1 = -1
                                } else {
                                    val index = player.currentWindowIndex()
                                    player.verifyApplicationThread()
                                    val repeatMode = player.repeatMode
                                    val mode = if (repeatMode == 1) 0 else repeatMode
                                    player.verifyApplicationThread()
                                    index1 = timeline1.previousWindowIndex(index, mode, player.shuffleModeEnabled)
                                }
                                // If the recomputed index is -1, the method returns without
                                // restarting the current item.
                                if (index1 == -1) {
                                    return
                                }
                                if (index1 == player.currentWindowIndex()) {
                                    seekTo(-9223372036854775807L, player.currentWindowIndex(), true)
                                    return
                                }
                                seekTo(-9223372036854775807L, index1, false)
                                return
                            }
                        }
                        // Reached when there is no previous item or the position is past 3000 ms.
                        // Either way the current window restarts at 0.
                        seekTo(0L, player.currentWindowIndex(), false)
                    }
                }
            }
            else -> {
                val player = this as PlaybackImpl
                if (!player.currentMediaTimeline().isEmpty() && !player.playingAd()) {
                    val timeline = player.currentMediaTimeline()
                    val previousIndex: Int
                    if (timeline.isEmpty()) {
                        previousIndex = -1
                    } else {
                        val index = player.currentItemIndex()
                        player.verifyThread()
                        val repeatMode = player.repeatMode
                        val mode = if (repeatMode == 1) 0 else repeatMode
                        player.verifyThread()
                        previousIndex = timeline.previousWindowIndex(index, mode, player.shuffleModeEnabled)
                    }
                    val hasPrevious = previousIndex != -1
                    if (isCurrentItemLive() && !isCurrentItemSeekable()) {
                        if (hasPrevious) {
                            val timeline1 = player.currentMediaTimeline()
                            val index1: Int
                            if (timeline1.isEmpty()) {
                                index1 = -1
                            } else {
                                val index = player.currentItemIndex()
                                player.verifyThread()
                                val repeatMode = player.repeatMode
                                val mode = if (repeatMode == 1) 0 else repeatMode
                                player.verifyThread()
                                index1 = timeline1.previousWindowIndex(index, mode, player.shuffleModeEnabled)
                            }
                            if (index1 != -1) {
                                if (index1 == player.currentItemIndex()) {
                                    seekTo(-9223372036854775807L, player.currentItemIndex(), true)
                                } else {
                                    seekTo(-9223372036854775807L, index1, false)
                                }
                            }
                        }
                    } else {
                        if (hasPrevious) {
                            val position = player.playbackPosition()
                            player.verifyThread()
                            if (position <= 3000L) {
                                val timeline1 = player.currentMediaTimeline()
                                val index1: Int
                                if (timeline1.isEmpty()) {
                                    index1 = -1
                                } else {
                                    val index = player.currentItemIndex()
                                    player.verifyThread()
                                    val repeatMode = player.repeatMode
                                    val mode = if (repeatMode == 1) 0 else repeatMode
                                    player.verifyThread()
                                    index1 = timeline1.previousWindowIndex(index, mode, player.shuffleModeEnabled)
                                }
                                if (index1 == -1) {
                                    return
                                }
                                if (index1 == player.currentItemIndex()) {
                                    seekTo(-9223372036854775807L, player.currentItemIndex(), true)
                                    return
                                }
                                seekTo(-9223372036854775807L, index1, false)
                                return
                            }
                        }
                        seekTo(0L, player.currentItemIndex(), false)
                    }
                }
            }
        }
    }

    open fun validateName(name: String) {
    }

    open fun validateValue(value: String) {
    }

    open fun config(): ServiceConfig {
        // The component is passed through requireComponent before it is returned, so callers only
        // ever receive a value that has passed that check.
        val config = (target as MeasurementService).config
        MeasurementService.requireComponent(config)
        return config
    }

    open fun helper(): MeasurementHelper {
        val helper = (target as MeasurementService).helper
        MeasurementService.requireComponent(helper)
        return helper
    }

    open fun checkScheduler() {
        // The scheduler must pass the initialization check before its thread check runs.
        val scheduler = (target as MeasurementService).scheduler
        MeasurementService.requireInitialized(scheduler)
        scheduler.checkThread()
    }

    override fun entries(): Set<Map.Entry<String, List<String>>> {
        val set = (target as Map<String, List<String>>).entries
        // The returned view rejects adding and removing entries. Because it wraps the live entry
        // set, later changes to the map still show through it.
        return Collections.unmodifiableSet(set)
    }

    override fun containsKey(key: Any?): Boolean {
        // target is a ConcurrentHashMap, so a null key or value here throws NullPointerException
        // instead of returning false.
        return (target as ConcurrentHashMap<Any?, Any?>).containsKey(key)
    }

    override fun containsValue(value: Any?): Boolean {
        return (target as ConcurrentHashMap<Any?, Any?>).containsValue(value)
    }

    override fun isStatic(): Boolean {
        val keyframes = target as List<*>
        // No keyframes, or exactly one static keyframe, counts as static. Two or more keyframes
        // are never static.
        return keyframes.isEmpty() || keyframes.size == 1 && (keyframes[0] as Keyframe).isStatic()
    }

    override fun appendAll(values: Iterable<String>, name: String) {
        // The entry for name is created before the values are checked. Every value is validated
        // before any is added, so one rejected value adds none of them. values is iterated twice,
        // so it must be re-iterable.
        val list = valuesFor(name)
        for (value in values) {
            validateValue(value)
        }
        list.addAll(values)
    }

    override fun entrySet(): Iterable<Map.Entry<Any?, Any?>> {
        return (target as ConcurrentHashMap<Any?, Any?>).entries
    }

    open fun append(name: String, value: String) {
        // The value is validated before valuesFor runs, so a rejected value never creates an entry
        // for name.
        validateValue(value)
        valuesFor(name).add(value)
    }

    open fun appendAll(stringValues: StringValues) {
        stringValues.forEach { name, values -> appendAll(values, name) }
    }

    override fun get(key: Any?): Any? {
        // A null key throws NullPointerException because target is a ConcurrentHashMap.
        return (target as ConcurrentHashMap<Any?, Any?>).get(key)
    }

    /** Fills the colour and position stops for the configured shape and returns the config. */
    open fun build(): ShimmerConfig {
        val config = target as ShimmerConfig
        val colors = config.colors
        val shape = config.shape
        // Any shape other than 1 gets colours base, highlight, highlight, base, with stops placed
        // symmetrically around 0.5. Shape 1 gets highlight, highlight, base, base, with stops
        // running outward from 0. Both colors and positions need at least four slots.
        if (shape != 1) {
            val baseColor = config.baseColor
            colors[0] = baseColor
            colors[1] = config.highlightColor
            colors[2] = colors[1]
            colors[3] = baseColor
        } else {
            colors[0] = config.highlightColor
            colors[1] = colors[0]
            colors[2] = config.baseColor
            colors[3] = colors[2]
        }
        val positions = config.positions
        if (shape != 1) {
            // With intensity 0 and dropoff 0.5, the stops are 0.25, 0.4995, 0.5005, 0.75. The
            // 0.001 keeps the two inner stops apart even when intensity is 0. The clamps keep
            // every stop within 0 to 1.
            positions[0] = Math.max((1.0f - config.intensity - config.dropoff) / 2.0f, 0.0f)
            positions[1] = Math.max((1.0f - config.intensity - 0.001f) / 2.0f, 0.0f)
            positions[2] = Math.min((config.intensity + 1.0f + 0.001f) / 2.0f, 1.0f)
            positions[3] = Math.min((config.intensity + 1.0f + config.dropoff) / 2.0f, 1.0f)
            return config
        }
        // With intensity 0.2 and dropoff 0.5, the stops are 0, 0.2, 0.7, 1.
        positions[0] = 0.0f
        positions[1] = Math.min(config.intensity, 1.0f)
        positions[2] = Math.min(config.intensity + config.dropoff, 1.0f)
        positions[3] = 1.0f
        return config
    }

    override fun isEmpty(): Boolean {
        return (target as ConcurrentHashMap<Any?, Any?>).isEmpty()
    }

    override fun getKeyframes(): List<Keyframe> {
        return target as List<Keyframe>
    }

    /** Copies every shimmer attribute present in [array] into the config. */
    open fun applyAttributes(array: TypedArray): AbstractHolder {
        val config = target as ShimmerConfig
        val clipToChildren = R.styleable.ShimmerFrameLayout_shimmer_clip_to_children
        // Attributes missing from array leave the existing config values unchanged. The hasValue
        // checks matter because the fallback defaults below would otherwise overwrite earlier
        // settings.
        if (array.hasValue(clipToChildren)) {
            config.clipToChildren = array.getBoolean(clipToChildren, config.clipToChildren)
        }
        val autoStart = R.styleable.ShimmerFrameLayout_shimmer_auto_start
        if (array.hasValue(autoStart)) {
            config.autoStart = array.getBoolean(autoStart, config.autoStart)
        }
        val baseAlpha = R.styleable.ShimmerFrameLayout_shimmer_base_alpha
        if (array.hasValue(baseAlpha)) {
            // Alpha is clamped to 0..1, scaled to 0..255, and placed in the top byte while the
            // existing RGB bits are kept. A value of 0.3 gives 76, which is 0x4C. An alpha of 255
            // sets the sign bit, so the packed colour is then a negative Int.
            config.baseColor = ((Math.min(1.0f, Math.max(0.0f, array.getFloat(baseAlpha, 0.3f))) * 255.0f).toInt() shl 24) or (config.baseColor and 0xffffff)
        }
        val highlightAlpha = R.styleable.ShimmerFrameLayout_shimmer_highlight_alpha
        if (array.hasValue(highlightAlpha)) {
            config.highlightColor = ((Math.min(1.0f, Math.max(0.0f, array.getFloat(highlightAlpha, 1.0f))) * 255.0f).toInt() shl 24) or (config.highlightColor and 0xffffff)
        }
        val durationIndex = R.styleable.ShimmerFrameLayout_shimmer_duration
        if (array.hasValue(durationIndex)) {
            // The value is read as an Int and widened, so durations above Int.MAX_VALUE cannot
            // come from attributes. A negative value throws and leaves the config unchanged.
            val duration = array.getInt(durationIndex, config.duration.toInt()).toLong()
            if (duration < 0L) {
                throw IllegalArgumentException(Concat.withLong(duration, "Given a negative duration: "))
            }
            config.duration = duration
        }
        val repeatCount = R.styleable.ShimmerFrameLayout_shimmer_repeat_count
        if (array.hasValue(repeatCount)) {
            config.repeatCount = array.getInt(repeatCount, config.repeatCount)
        }
        val repeatDelayIndex = R.styleable.ShimmerFrameLayout_shimmer_repeat_delay
        if (array.hasValue(repeatDelayIndex)) {
            val repeatDelay = array.getInt(repeatDelayIndex, config.repeatDelay.toInt()).toLong()
            if (repeatDelay < 0L) {
                throw IllegalArgumentException(Concat.withLong(repeatDelay, "Given a negative repeat delay: "))
            }
            config.repeatDelay = repeatDelay
        }
        val repeatMode = R.styleable.ShimmerFrameLayout_shimmer_repeat_mode
        if (array.hasValue(repeatMode)) {
            config.repeatMode = array.getInt(repeatMode, config.repeatMode)
        }
        val direction = R.styleable.ShimmerFrameLayout_shimmer_direction
        if (array.hasValue(direction)) {
            // Any value outside 1..3 falls back to direction 0.
            config.direction = when (array.getInt(direction, config.direction)) {
                1 -> 1
                2 -> 2
                3 -> 3
                else -> 0
            }
        }
        val shape = R.styleable.ShimmerFrameLayout_shimmer_shape
        if (array.hasValue(shape)) {
            // Any value other than 1 becomes shape 0.
            config.shape = if (array.getInt(shape, config.shape) != 1) 0 else 1
        }
        val dropoff = R.styleable.ShimmerFrameLayout_shimmer_dropoff
        if (array.hasValue(dropoff)) {
            val value = array.getFloat(dropoff, config.dropoff)
            if (value < 0.0f) {
                throw IllegalArgumentException("Given invalid dropoff value: $value")
            }
            config.dropoff = value
        }
        val fixedWidth = R.styleable.ShimmerFrameLayout_shimmer_fixed_width
        if (array.hasValue(fixedWidth)) {
            // A negative pixel size throws. Zero is accepted.
            val dimensionPixelSize = array.getDimensionPixelSize(fixedWidth, config.fixedWidth)
            if (dimensionPixelSize < 0) {
                throw IllegalArgumentException(Concat.withInt(dimensionPixelSize, "Given invalid width: "))
            }
            config.fixedWidth = dimensionPixelSize
        }
        val fixedHeight = R.styleable.ShimmerFrameLayout_shimmer_fixed_height
        if (array.hasValue(fixedHeight)) {
            val dimensionPixelSize = array.getDimensionPixelSize(fixedHeight, config.fixedHeight)
            if (dimensionPixelSize < 0) {
                throw IllegalArgumentException(Concat.withInt(dimensionPixelSize, "Given invalid height: "))
            }
            config.fixedHeight = dimensionPixelSize
        }
        val intensity = R.styleable.ShimmerFrameLayout_shimmer_intensity
        if (array.hasValue(intensity)) {
            val value = array.getFloat(intensity, config.intensity)
            if (value < 0.0f) {
                throw IllegalArgumentException("Given invalid intensity value: $value")
            }
            config.intensity = value
        }
        val widthRatio = R.styleable.ShimmerFrameLayout_shimmer_width_ratio
        if (array.hasValue(widthRatio)) {
            val value = array.getFloat(widthRatio, config.widthRatio)
            if (value < 0.0f) {
                throw IllegalArgumentException("Given invalid width ratio: $value")
            }
            config.widthRatio = value
        }
        val heightRatio = R.styleable.ShimmerFrameLayout_shimmer_height_ratio
        if (array.hasValue(heightRatio)) {
            val value = array.getFloat(heightRatio, config.heightRatio)
            if (value < 0.0f) {
                throw IllegalArgumentException("Given invalid height ratio: $value")
            }
            config.heightRatio = value
        }
        val tilt = R.styleable.ShimmerFrameLayout_shimmer_tilt
        // tilt and repeatCount are stored without any range check.
        if (array.hasValue(tilt)) {
            config.tilt = array.getFloat(tilt, config.tilt)
        }
        // Returns self() so calls can be chained.
        return self()
    }

    override fun keySet(): Iterable<Any?> {
        return (target as ConcurrentHashMap<Any?, Any?> as AbstractMap<Any?, Any?>).keys
    }

    open fun contains(name: String): Boolean {
        return (target as Map<String, Any?>).containsKey(name)
    }

    /** Returns the value list for [name], creating it on first use. */
    open fun valuesFor(name: String): MutableList<String> {
        // Requires target to be a mutable map of string lists.
        val map = target as MutableMap<String, MutableList<String>>
        var list = map[name]
        if (list == null) {
            list = ArrayList()
            // validateName runs only when name is first seen, and before the empty list is stored,
            // so a rejected name is never inserted. Names already present are not checked again.
            validateName(name)
            map[name] = list
        }
        return list
    }

    open fun firstValue(name: String): String? {
        // Returns null both when name is absent and when its list is empty.
        val list = allValues(name)
        if (list != null) {
            return list.firstOrNull()
        }
        return null
    }

    open fun allValues(name: String): List<String>? {
        return (target as Map<String, List<String>>)[name]
    }

    open fun contentDuration(): Long {
        return when (type) {
            4 -> {
                val player = this as PlayerImpl
                val timeline = player.currentTimeline()
                // An empty timeline yields the unknown-duration marker. Otherwise target is reused
                // as the window being filled, so a type 4 holder needs its TimelineWindow target.
                if (timeline.isEmpty()) -9223372036854775807L else PlayerTime.usToMs(timeline.window(player.currentWindowIndex(), target as TimelineWindow, 0L).durationUs)
            }
            else -> {
                val player = this as PlaybackImpl
                val timeline = player.currentMediaTimeline()
                if (timeline.isEmpty()) -9223372036854775807L else MediaTime.usToMs(timeline.window(player.currentItemIndex(), target as MediaWindow, 0L).durationUs)
            }
        }
    }

    @Synchronized
    open fun snapshot(): ArrayList<Any?> {
        // The copy is taken while holding this object's lock, and changes to the returned list do
        // not reach target. The elements themselves are shared, not copied.
        return ArrayList(target as ArrayList<Any?>)
    }

    override fun size(): Int {
        return (target as ConcurrentHashMap<Any?, Any?>).size
    }

    override fun toString(): String {
        return when (type) {
            // An empty list gives an empty string with no "values=" prefix.
            11 -> {
                val builder = StringBuilder()
                val list = target as List<*>
                if (!list.isEmpty()) {
                    builder.append("values=")
                    builder.append(Arrays.toString(list.toTypedArray()))
                }
                builder.toString()
            }
            else -> super.toString()
        }
    }

    open fun isCommandAvailable(command: Int): Boolean {
        return when (type) {
            4 -> {
                val player = this as PlayerImpl
                // The thread is checked before the command flags are read.
                player.verifyApplicationThread()
                player.availableCommands.flags.bits.get(command)
            }
            else -> {
                val player = this as PlaybackImpl
                player.verifyThread()
                player.availableCommands.flags.bits.get(command)
            }
        }
    }

    override fun values(): Iterable<Any?> {
        return (target as ConcurrentHashMap<Any?, Any?>).values
    }

    open fun isCurrentItemDynamic(): Boolean {
        return when (type) {
            4 -> {
                val player = this as PlayerImpl
                val timeline = player.currentTimeline()
                // An empty timeline is never dynamic. Querying the window overwrites the shared
                // target window.
                !timeline.isEmpty() && timeline.window(player.currentWindowIndex(), target as TimelineWindow, 0L).dynamic
            }
            else -> {
                val player = this as PlaybackImpl
                val timeline = player.currentMediaTimeline()
                !timeline.isEmpty() && timeline.window(player.currentItemIndex(), target as MediaWindow, 0L).dynamic
            }
        }
    }

    open fun isCurrentItemLive(): Boolean {
        return when (type) {
            4 -> {
                val player = this as PlayerImpl
                val timeline = player.currentTimeline()
                // An empty timeline is never live.
                !timeline.isEmpty() && timeline.window(player.currentWindowIndex(), target as TimelineWindow, 0L).isLive()
            }
            else -> {
                val player = this as PlaybackImpl
                val timeline = player.currentMediaTimeline()
                !timeline.isEmpty() && timeline.window(player.currentItemIndex(), target as MediaWindow, 0L).isLive()
            }
        }
    }

    open fun isCurrentItemSeekable(): Boolean {
        return when (type) {
            4 -> {
                val player = this as PlayerImpl
                val timeline = player.currentTimeline()
                // An empty timeline is never seekable, so seekToPrevious with a live window takes
                // its non-seekable path.
                !timeline.isEmpty() && timeline.window(player.currentWindowIndex(), target as TimelineWindow, 0L).seekable
            }
            else -> {
                val player = this as PlaybackImpl
                val timeline = player.currentMediaTimeline()
                !timeline.isEmpty() && timeline.window(player.currentItemIndex(), target as MediaWindow, 0L).seekable
            }
        }
    }

    open fun emptyValues(): Map<*, *> {
        // Returns the shared immutable empty map, so callers cannot add to it.
        return Collections.EMPTY_MAP
    }

    override fun context(): Context {
        return (target as MeasurementService).context
    }

    override fun clock(): TimeSource {
        return (target as MeasurementService).clock
    }

    override fun defaults(): ServiceDefaults {
        return (target as MeasurementService).defaults
    }

    override fun log(): ServiceLog {
        // The log and scheduler must pass the initialization check before being returned. context,
        // clock and defaults are returned without a check.
        val log = (target as MeasurementService).log
        MeasurementService.requireInitialized(log)
        return log
    }

    override fun scheduler(): WorkScheduler {
        val scheduler = (target as MeasurementService).scheduler
        MeasurementService.requireInitialized(scheduler)
        return scheduler
    }

    // No subclass in the tree plays the roles below (nor createAnimation's, which only the keyframe
    // factories have): each is overridden where a subclass has it.
    override fun createAnimation(): KeyframeAnimation { throw UnsupportedOperationException("createAnimation") }

    open fun begin() { throw UnsupportedOperationException("begin") }

    @Throws(InvalidProtocolBufferException::class)
    open fun parse(data: ByteString): a_2 { throw UnsupportedOperationException("parse") }

    open fun seekTo(positionMs: Long, index: Int, repeatCurrent: Boolean) { throw UnsupportedOperationException("seekTo") }

    open fun accept(value: Any?) { throw UnsupportedOperationException("accept") }

    open fun handle(event: Event) { throw UnsupportedOperationException("handle") }

    open fun finish() { throw UnsupportedOperationException("finish") }

    @Throws(GeneralSecurityException::class)
    open fun validate(message: a_2) { throw UnsupportedOperationException("validate") }

    open fun derive(message: a_2): a_2 { throw UnsupportedOperationException("derive") }

    open fun value(): Any? { throw UnsupportedOperationException("value") }

    open fun result(): Any? { throw UnsupportedOperationException("result") }

    open fun self(): AbstractHolder { throw UnsupportedOperationException("self") }
    */
}
