/*
 * Collects clicks on the view. A click is accepted only if 400 ms have passed since the last
 * accepted one, and each accepted click is passed to FavoritesNavigationCollector with this click
 * type.
 */
package com.zenmefen.favorites

import com.zenmefen.utils.helper.clicks
import android.view.View
import com.zenmefen.utils.helper.throttleFirst
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class FavoritesDelayedCollector(
    private val clickType: Int,
    private val view: View,
    private val fragment: FavoritesFragment
) {

    /**
     * Suspends for as long as the click flow is collected, in the caller's coroutine.
     */
    suspend fun invokeSuspend() {
        view.clicks().throttleFirst(400L.toDuration(DurationUnit.MILLISECONDS))
            .collect(FavoritesNavigationCollector(view, fragment, clickType))
    }
}
