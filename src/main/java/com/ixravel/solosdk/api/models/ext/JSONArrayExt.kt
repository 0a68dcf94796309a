/*
 * Reads one element of an org.json JSONArray by index and coerces it to Int, Double, String or
 * Boolean, so parsing code can pull loosely typed values without casts. Each reader calls opt,
 * which yields null for an out-of-range index, then branches on the runtime type. Null,
 * out-of-range indexes and unhandled types give zero, false, empty or the caller's default.
 * Numeric strings are parsed, and a non-numeric string throws NumberFormatException.
 */
package com.ixravel.solosdk.api.models.ext

import org.json.JSONArray

class JSONArrayExt {
    companion object {

        @JvmStatic
        fun toInt(obj: JSONArray, index: Int): Int {
            val value = obj.opt(index)
            return when(value) {
                is String -> {
                    value.toDouble().toInt()
                }
                is Double -> {
                    value.toInt()
                }
                is Int -> {
                    value
                }
                else -> {
                    0
                }
            }
        }

        @JvmStatic
        fun toDouble(obj: JSONArray, index: Int): Double {
            val value = obj.opt(index)
            return when(value) {
                is String -> {
                    value.toDouble()
                }
                is Double -> {
                    value
                }
                is Int -> {
                    value.toDouble()
                }
                else -> {
                    0.0
                }
            }
        }

        @JvmStatic
        fun toString(obj: JSONArray, index: Int): String {
            // A stored JSONObject.NULL prints as "null", so it is mapped to empty in the same way
            // as a missing element.
            val ret = obj.opt(index)?.toString() ?: ""
            return if (ret == "null") "" else ret
        }

        // key is not used; the value is read by index only
        @JvmStatic
        fun toBoolean(obj: JSONArray, index: Int, key: String): Boolean {
            val value = obj.opt(index)
            return when(value) {
                is Boolean -> {
                    value
                }
                is String -> {
                    // Only "true" in any letter case gives true, so "1" or "yes" give false.
                    value.toBoolean()
                }
                is Double -> {
                    // Truncation comes first, so 0.5 reads as false and 1.2 as true.
                    value.toInt() > 0
                }
                is Int -> {
                    value > 0
                }
                else -> {
                    false
                }
            }
        }

        /**
         * Two-argument Kotlin calls pick the overload above, so the default only takes effect when
         * it is passed explicitly.
         */
        @JvmStatic
        fun toString(obj: JSONArray, index: Int, default: String = ""): String {
            val ret = obj.opt(index)?.toString() ?: default
            return if (ret == "null") default else ret
        }

        @JvmStatic
        fun toDouble(obj: JSONArray, index: Int, defaultValue: Double = 0.0): Double {
            val value = obj.opt(index)
            return when(value) {
                is String -> {
                    value.toDouble()
                }
                is Double -> {
                    value
                }
                is Int -> {
                    value.toDouble()
                }
                else -> {
                    defaultValue
                }
            }
        }

        @JvmStatic
        fun toInt(obj: JSONArray, index: Int, defaultValue: Int = 0): Int {
            val value = obj.opt(index)
            return when(value) {
                is String -> {
                    value.toDouble().toInt()
                }
                is Double -> {
                    value.toInt()
                }
                is Int -> {
                    value
                }
                else -> {
                    defaultValue
                }
            }
        }

        @JvmStatic
        fun toBoolean(obj: JSONArray, index: Int, defaultValue: Boolean = false): Boolean {
            val value = obj.opt(index)
            return when(value) {
                is Boolean -> {
                    value
                }
                is String -> {
                    value.toBoolean()
                }
                is Double -> {
                    value.toInt() > 0
                }
                is Int -> {
                    value > 0
                }
                else -> {
                    defaultValue
                }
            }
        }
    }
}
