package com.garvatro.components.insight

import java.time.Instant

/** The time of a logged event as the insights endpoint takes it: ISO-8601 in UTC ("2026-01-31T10:15:30.123Z"). */
class TimestampFormatter(private val clock: () -> Long = System::currentTimeMillis) {
    fun now(): String = format(clock())

    fun format(epochMillis: Long): String = Instant.ofEpochMilli(epochMillis).toString()
}
