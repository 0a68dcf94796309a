/*
 * Compares order types against user query text.
 */
package com.zenmefen.favorites

import com.ixravel.solosdk.api.models.objects.OrderType

object OrderTypeUtils {
    /**
     * Underscores are dropped from the name and spaces from the query, so a name such as "A_B"
     * matches "a b".
     */
    fun matchesOrderType(type: OrderType, normalizedQuery: String): Boolean =
        type.name.replace("_", "").lowercase() == normalizedQuery.replace(" ", "").lowercase()

    /**
     * The second clause holds only when the API string and the lowercased query are both "pickup".
     */
    fun matchesOrderTypeOrPickup(type: OrderType, normalizedQuery: String): Boolean {
        val apiType = OrderType.convertOrderTypeToString(type)
        return (type.name.lowercase() == normalizedQuery.lowercase()) ||
                (apiType == "pickup" && apiType == normalizedQuery.lowercase())
    }
}
