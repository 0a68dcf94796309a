/*
 * Writes a details object into a Parcel and checks that CREATOR reads back an equal object. The
 * object has a null field, a CTA with a null target and two media entries.
 */
package com.telverix.hydra.pushbase.notification.model

import android.os.Parcel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NotificationExpandedDetailsTest {

    @Test
    fun detailsSurviveTheClickIntentParcel() {
        val details = NotificationExpandedDetails(
            "Two for one today",
            null,
            listOf(CTA(CTATYPE.DEEP_LINK, "app://menu/42"), CTA(CTATYPE.EXTERNAL_URL, null)),
            STYLE.CAROUSEL,
            listOf(Media("https://img.test/a.png"), Media("https://img.test/b.png"))
        )
        val parcel = Parcel.obtain()
        details.writeToParcel(parcel, 0)
        // Rewinds the parcel so reading starts at the first written byte.
        parcel.setDataPosition(0)

        assertEquals(details, NotificationExpandedDetails.CREATOR.createFromParcel(parcel))
        parcel.recycle()
    }
}
