/*
 * Room type converters storing a list of strings as a Gson JSON array string and parsing it back.
 */
package com.zenmefen.database.converters

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class StringListConverter {
    @TypeConverter
    fun fromStringList(value: List<String>): String {
        return Gson().toJson(value)
    }

    @TypeConverter
    fun toStringList(value: String): List<String> {
        // The TypeToken preserves the List<String> type that erasure would otherwise lose.
        val listType = object : TypeToken<List<String>>() {}.type
        return Gson().fromJson<List<String>>(value, listType)
    }
}
