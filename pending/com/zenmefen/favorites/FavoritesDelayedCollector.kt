package com.zenmefen.favorites

import android.support.v4.media.session.b_2
import android.view.View
import com.zenmefen.utils.helper.IntrinsicMeasureBase
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class FavoritesDelayedCollector(
    private val clickType: Int,
    private val view: View,
    private val fragment: FavoritesFragment
) {

    /**
     * Clicks are throttled to a 400 ms window, so rapid taps emit once.
     */
    suspend fun invokeSuspend() {
        IntrinsicMeasureBase.throttle(b_2.j(view), 400L.toDuration(DurationUnit.MILLISECONDS))
            .collect(FavoritesNavigationCollector(view, fragment, clickType))
    }
}
