/*
 * Describes an event with string attributes and one numeric metric; only eventName and
 * eventMetricValue must be given.
 */
package com.zenmefen.model

import java.util.HashMap

data class EventAttributesMetric(
        val eventName: String,
        val eventAttributes: HashMap<String, String> = HashMap(),
        val eventMetrictName: String = "",
        val eventMetricValue: Double
)
