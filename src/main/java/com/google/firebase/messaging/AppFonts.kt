package com.google.firebase.messaging

import android.graphics.Typeface

/**
 * The app's typefaces, loaded once by BaseApplication from the font resources and shared by the
 * screens. (The app's own class; its package is the one its callers import.)
 */
class AppFonts {

    companion object {
        @JvmField
        var instance: AppFonts? = null
    }

    @JvmField
    var regularTypeface: Typeface? = null

    @JvmField
    var boldTypeface: Typeface? = null

    @JvmField
    var mediumTypeface: Typeface? = null

    @JvmField
    var lightTypeface: Typeface? = null
}
