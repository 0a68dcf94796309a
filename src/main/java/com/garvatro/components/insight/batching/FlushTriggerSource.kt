package com.garvatro.components.insight.batching

import kotlinx.coroutines.flow.Flow

/** A source of flush trigger signals. */
public interface FlushTriggerSource {
    /** Flow of flush signals. */
    public val flushes: Flow<Unit>

    /** Arm (start) the trigger source. */
    public fun arm()

    /** Disarm (stop) the trigger source. */
    public fun disarm()
}
