package app.util

import com.ixravel.solosdk.api.models.objects.area.Area
import com.ixravel.solosdk.api.models.objects.area.City
import java.util.Locale

/**
 * The search fields of the city and area pickers: the entries whose name contains the typed text,
 * ignoring case and surrounding spaces, in their list order.
 */
object SearchUtils {

    @JvmStatic
    fun searchCity(cities: List<City>, query: String): ArrayList<City> =
        cities.filterTo(ArrayList()) { matches(it.name, query) }

    @JvmStatic
    fun searchAreas(areas: List<Area>, query: String): ArrayList<Any> =
        areas.filterTo(ArrayList()) { matches(it.name, query) }

    private fun matches(name: String?, query: String): Boolean =
        name != null && name.lowercase(Locale.getDefault()).contains(query.trim().lowercase(Locale.getDefault()))
}
