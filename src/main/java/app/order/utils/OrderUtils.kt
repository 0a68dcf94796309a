package app.order.utils

import android.app.Activity
import android.content.Context
import android.graphics.Color
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.maps.model.PolylineOptions
import com.ixravel.solosdk.api.models.objects.OrderType
import com.zenmefen.utils.helper.DynamicHolder
import com.zenmefen.utils.helper.SessionStore
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import kotlin.math.asin
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

// Order times come from the backend in UTC without a zone suffix.
private const val SERVER_DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss"

// Text the rating dialog builds before asking isToday/isYesterday.
private const val DISPLAY_DATE_FORMAT = "dd/MM/yyyy hh:mm a"

private fun parseServerDate(date: String?): Date? {
    if (date.isNullOrEmpty()) return null
    return try {
        SimpleDateFormat(SERVER_DATE_FORMAT, Locale.ENGLISH).apply {
            timeZone = TimeZone.getTimeZone("GMT+0")
        }.parse(date)
    } catch (e: ParseException) {
        null
    }
}

/**
 * An order's creation time in the app language and the device's zone: "Mar 5, 2024", with
 * ", 3:30 PM" added when withTime is set. Text that is not a server time is returned unchanged.
 */
fun formatOrderDate(date: String?, withTime: Boolean): String {
    val parsed = parseServerDate(date) ?: return date ?: ""
    val pattern = if (withTime) "MMM d, yyyy, h:mm a" else "MMM d, yyyy"
    return SimpleDateFormat(pattern, Locale(DynamicHolder.getInstance().languageTag)).format(parsed)
}

private fun String.dayOffsetFromToday(): Int? {
    val date = try {
        SimpleDateFormat(DISPLAY_DATE_FORMAT, Locale.getDefault()).parse(this)
    } catch (e: ParseException) {
        null
    } ?: return null
    val day = Calendar.getInstance().apply { time = date }
    val today = Calendar.getInstance()
    val yesterday = Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, -1) }
    return when {
        day.sameDayAs(today) -> 0
        day.sameDayAs(yesterday) -> -1
        else -> null
    }
}

private fun Calendar.sameDayAs(other: Calendar): Boolean =
    get(Calendar.YEAR) == other.get(Calendar.YEAR) && get(Calendar.DAY_OF_YEAR) == other.get(Calendar.DAY_OF_YEAR)

/** True when this "dd/MM/yyyy hh:mm a" text falls on the current day. */
fun String.isToday(): Boolean = dayOffsetFromToday() == 0

/** True when this "dd/MM/yyyy hh:mm a" text falls on the day before the current one. */
fun String.isYesterday(): Boolean = dayOffsetFromToday() == -1

/** The translated name of an order's type ("delivery", "dine-in", "elvetro", ...). */
fun getOrderTypeLabel(type: String?): String {
    val session = SessionStore.getInstance()
    return when (OrderType.fromString((type ?: "").lowercase(Locale.getDefault()))) {
        OrderType.DELIVERY -> session.getTranslations("delivery", "Delivery")
        OrderType.DINE_IN -> session.getTranslations("dine_in", "Dine In")
        OrderType.DRIVE_THRU -> session.getTranslations("drive_thru", "Drive Thru")
        OrderType.ELVETRO -> session.getTranslations("elvetro", "Elvetro")
        else -> session.getTranslations("pickup", "Pickup")
    }
}

/** Height in pixels of the map strip left above the order sheet: a third of the screen. */
fun getMapPeekHeight(activity: Activity): Int = activity.resources.displayMetrics.heightPixels / 3

/** Whole minutes from now until a server time; 0 once it has passed or when it can't be read. */
fun minutesUntil(endTime: String?): Long {
    val end = parseServerDate(endTime) ?: return 0L
    val left = end.time - System.currentTimeMillis()
    return if (left <= 0) 0L else TimeUnit.MILLISECONDS.toMinutes(left)
}

/**
 * Draws the route between two points as the great-circle arc joining them, in 50 steps, 3 dp wide.
 * Returns null when there is no map.
 */
fun buildGreatCirclePolyline(map: GoogleMap?, from: LatLng, to: LatLng, context: Context): Polyline? {
    if (map == null) return null
    val steps = 50
    val lat1 = Math.toRadians(from.latitude)
    val lng1 = Math.toRadians(from.longitude)
    val lat2 = Math.toRadians(to.latitude)
    val lng2 = Math.toRadians(to.longitude)
    // Angular distance between the two points.
    val d = 2 * asin(
        sqrt(
            sin((lat2 - lat1) / 2).let { it * it } +
                cos(lat1) * cos(lat2) * sin((lng2 - lng1) / 2).let { it * it }
        )
    )
    val options = PolylineOptions()
        .width(3 * context.resources.displayMetrics.density)
        .color(Color.BLACK)
        .geodesic(false)
    if (d == 0.0) {
        options.add(from, to)
    } else {
        for (i in 0..steps) {
            val f = i.toDouble() / steps
            val a = sin((1 - f) * d) / sin(d)
            val b = sin(f * d) / sin(d)
            val x = a * cos(lat1) * cos(lng1) + b * cos(lat2) * cos(lng2)
            val y = a * cos(lat1) * sin(lng1) + b * cos(lat2) * sin(lng2)
            val z = a * sin(lat1) + b * sin(lat2)
            options.add(
                LatLng(
                    Math.toDegrees(atan2(z, sqrt(x * x + y * y))),
                    Math.toDegrees(atan2(y, x))
                )
            )
        }
    }
    return map.addPolyline(options)
}
