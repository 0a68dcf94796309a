package app.menu.util

import android.content.Context
import app.util3.AppUtils

/*
 * AppUtils keeps these helpers as Context extensions in its companion; the menu and cart screens
 * call them in the static form AppUtils.name(context, ...). These forward that form.
 */

fun AppUtils.Companion.dpToPixels(context: Context, dp: Int): Int = context.dpToPixels(dp)

fun AppUtils.Companion.getThemeColorPrimary(context: Context): Int = context.getThemeColorPrimary()
