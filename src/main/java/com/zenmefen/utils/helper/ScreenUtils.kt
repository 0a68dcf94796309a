package com.zenmefen.utils.helper

import android.app.Activity

object ScreenUtils {
    /** The display's height in pixels (the promotions grid sizes its cards from it). */
    @JvmStatic
    fun getScreenHeight(activity: Activity): Int = activity.resources.displayMetrics.heightPixels
}
