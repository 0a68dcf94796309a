package com.zalmeza.android.fpjs_pro_internal

import keys.KeySource

/**
 * Object holder for internal constants.
 */
internal object ProcessorInfoHolder {
    /**
     * Read once, when this object is first used, then reused for every later read.
     */
    val hardwareKey: String = KeySource.instance.readKey()
}
