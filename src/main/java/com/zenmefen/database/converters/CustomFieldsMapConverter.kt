/*
 * Room type converters storing a string-keyed map as Gson JSON text and parsing it back.
 */
package com.zenmefen.database.converters

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class CustomFieldsMapConverter {
    @TypeConverter
    fun fromCustomFieldsMap(value: Map<String, Any>): String {
        return Gson().toJson(value)
    }

    @TypeConverter
    fun toCustomFieldsMap(value: String): Map<String, Any> {
        // The anonymous TypeToken subclass keeps the generic map type that erasure would drop;
        // numbers inside the values come back as Double under Gson's defaults.
        val mapType = object : TypeToken<Map<String, Any>>() {}.type
        return Gson().fromJson<Map<String, Any>>(value, mapType)
    }
}
