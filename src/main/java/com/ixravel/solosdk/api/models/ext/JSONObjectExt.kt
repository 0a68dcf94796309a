package com.ixravel.solosdk.api.models.ext

import org.json.JSONObject

class JSONObjectExt {
    companion object {
        @JvmStatic
        fun toString(obj: JSONObject, key: String): String {
            val ret = obj.opt(key)?.toString() ?: ""
            // A key holding JSONObject.NULL stringifies to "null" and is treated the same as an
            // absent key.
            return if (ret == "null") "" else ret
        }

        @JvmStatic
        fun toString(obj: JSONObject, key: String, default: String = ""): String {
            val ret = obj.opt(key)?.toString() ?: default
            return if (ret == "null") default else ret
        }

        @JvmStatic
        fun toDouble(obj: JSONObject, key: String): Double {
            val value = obj.opt(key)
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
        fun toDouble(obj: JSONObject, key: String, defaultValue: Double = 0.0): Double {
            val value = obj.opt(key)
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
        fun toInt(obj: JSONObject, key: String): Int {
            val value = obj.opt(key)
            return when(value) {
                is String -> {
                    // Parsing as Double first lets both "12.0" and "12.7" give 12.
                    value.toDouble().toInt()
                }
                is Double -> {
                    value.toInt()
                }
                is Int -> {
                    value
                }
                else -> {
                    // A Long value falls here and gives 0; only toLong and the Long-default toInt
                    // read Long.
                    0
                }
            }
        }

        @JvmStatic
        fun toInt(obj: JSONObject, key: String, defaultValue: Int = 0): Int {
            val value = obj.opt(key)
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
        fun toLong(obj: JSONObject, key: String): Long {
            val value = obj.opt(key)
            return when(value) {
                is String -> {
                    value.toDouble().toLong()
                }
                is Double -> {
                    value.toLong()
                }
                is Int -> {
                    value.toLong()
                }
                is Long -> {
                    value
                }
                else -> {
                    0
                }
            }
        }


        /**
         * The type of defaultValue picks the overload: toInt(obj, key, 5L) returns a Long through
         * this method, while toInt(obj, key, 5) returns an Int.
         */
        @JvmStatic
        fun toInt(obj: JSONObject, key: String, defaultValue: Long = 0L): Long {
            val value = obj.opt(key)
            return when(value) {
                is String -> {
                    value.toDouble().toLong()
                }
                is Double -> {
                    value.toLong()
                }
                is Int -> {
                    value.toLong()
                }
                is Long -> {
                    value
                }
                else -> {
                    defaultValue
                }
            }
        }

        @JvmStatic
        fun toBoolean(obj: JSONObject, key: String): Boolean {
            val value = obj.opt(key)
            return when(value) {
                is Boolean -> {
                    value
                }
                is String -> {
                    // String.toBoolean is true only for "true" ignoring case, so "1" reads as
                    // false.
                    value.toBoolean()
                }
                is Double -> {
                    // Values are truncated before the check, so 0.9 is false and 1.5 is true.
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

        @JvmStatic
        fun toBoolean(obj: JSONObject, key: String, defaultValue: Boolean = false): Boolean {
            val value = obj.opt(key)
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
                    // Absent keys and JSONObject.NULL reach this branch, while a stored false
                    // still returns false whatever the default.
                    defaultValue
                }
            }
        }
    }
}
