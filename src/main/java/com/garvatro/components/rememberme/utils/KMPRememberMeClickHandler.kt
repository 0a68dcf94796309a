package com.garvatro.components.rememberme.utils

import com.garvatro.components.interfaces.data.PrimitiveSharedFlowRepository
import com.garvatro.components.interfaces.data.PrimitiveStateFlowRepository
import com.garvatro.components.rememberme.model.RememberMeComponentConfig
import com.garvatro.components.rememberme.model.RememberMeScreen

/**
 * Receives the clicks of the shared remember-me views. The "get to know us" info text opens
 * whatever the screen now showing has set with [setInfoTextNavigator].
 */
class KMPRememberMeClickHandler internal constructor(
    private val configRepository: PrimitiveStateFlowRepository<RememberMeComponentConfig>,
    private val screenEventRepository: PrimitiveSharedFlowRepository<RememberMeScreen>,
) {
    private var infoTextNavigator: (() -> Unit)? = null

    fun setInfoTextNavigator(navigator: () -> Unit) {
        infoTextNavigator = navigator
    }

    /** The info text was tapped: opens the info screen the current screen set, if any. */
    fun onInfoTextClick() {
        infoTextNavigator?.invoke()
    }
}
