/*
 * Room type converters storing a TranslatedEntity as Gson JSON text and rebuilding it by
 * reflection on its class.
 */
package com.zenmefen.database.converters

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.zenmefen.database.entities.TranslatedEntity

class TranslatedEntityConverter {
    @TypeConverter
    fun fromTranslated(value: TranslatedEntity): String {
        return Gson().toJson(value)
    }

    @TypeConverter
    fun toTranslated(value: String): TranslatedEntity {
        // A plain class token is enough here because the target type has no generic parameters.
        return Gson().fromJson<TranslatedEntity>(value, TranslatedEntity::class.java)
    }
}
