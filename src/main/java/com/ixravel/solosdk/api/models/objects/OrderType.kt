package com.ixravel.solosdk.api.models.objects

/**
 * The different types of orders available to create in the SDK
 */
enum class OrderType(var value: Int) {
    NONE(0), PICKUP(1), DINE_IN(2), DELIVERY(3), ELVETRO(4), DRIVE_THRU(5);

    companion object {

        /**
         * first() throws NoSuchElementException when no constant has this value.
         */
        fun fromInt(value: Int) = values().first { it.value == value }

        /**
         * Converts an OrderType enum to its string value.
         *
         * @param orderType OrderType enum
         * @return String value of the enum
         */
        fun convertOrderTypeToString(orderType: OrderType): String {
            // ELVETRO and DRIVE_THRU both become "pickup", so fromString on the result gives
            // PICKUP; NONE becomes "".
            return when (orderType) {
                PICKUP -> "pickup"
                DINE_IN -> "dineIn"
                DELIVERY -> "delivery"
                ELVETRO -> "pickup"
                DRIVE_THRU -> "pickup"
                else -> ""
            }
        }

        /**
         * Matching is exact and case-sensitive; any other string maps to
         * NONE.
         */
        fun fromString(name: String): OrderType {
            return when (name) {
                "pickup" -> PICKUP
                "delivery" -> DELIVERY
                "dinein" -> DINE_IN
                "dineIn" -> DINE_IN
                "deliver" -> DELIVERY
                "dine-in" -> DINE_IN
                "eat-in" -> DINE_IN
                "drive-thru" -> DRIVE_THRU
                "walk-in" -> PICKUP
                "to-go" -> PICKUP
                "elvetro" -> ELVETRO
                else -> NONE
            }
        }
    }

}
