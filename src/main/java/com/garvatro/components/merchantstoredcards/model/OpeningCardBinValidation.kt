package com.garvatro.components.merchantstoredcards.model

/**
 * When the opening BIN check of the pre-selected stored card runs: once the view has composed
 * ([onCompose], the first time only), and again when the merchant's BIN callback is assigned after
 * that ([onGateAssigned], once). A cleared callback never triggers it.
 */
internal class OpeningCardBinValidation {
    private var composed = false
    private var ranOnAssignment = false

    /** True on the first composition only. */
    fun onCompose(): Boolean {
        if (composed) return false
        composed = true
        return true
    }

    /** True when a callback is assigned ([cleared] false) after the view composed, the first time. */
    fun onGateAssigned(cleared: Boolean): Boolean {
        if (cleared || !composed || ranOnAssignment) return false
        ranOnAssignment = true
        return true
    }
}
