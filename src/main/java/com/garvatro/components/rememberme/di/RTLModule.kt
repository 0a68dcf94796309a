/*
 * Reports right-to-left layout by delegating to Utils.isRtl for the given Context.
 */
package com.garvatro.components.rememberme.di

import android.content.Context
import com.garvatro.components.ui.utils.extensions.Utils

class RTLModule {
    fun isRTL(context: Context): Boolean = Utils.isRtl(context)
}
