/*
 * Room type converters storing a list of LocationPrice objects as one Gson JSON array string and
 * rebuilding the list from it.
 */
package com.zenmefen.database.converters

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ixravel.solosdk.api.models.objects.LocationPrice

class LocationPriceListConverter {
    @TypeConverter
    fun fromLocationPriceList(value: List<LocationPrice>): String {
        return Gson().toJson(value)
    }

    @TypeConverter
    fun toLocationPriceList(value: String): List<LocationPrice> {
        // The TypeToken carries the element type, so Gson builds LocationPrice objects rather than
        // plain maps.
        val listType = object : TypeToken<List<LocationPrice>>() {}.type
        return Gson().fromJson<List<LocationPrice>>(value, listType)
    }
}
