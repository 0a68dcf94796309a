package com.garvatro.components.ui.model.style.base

import com.garvatro.components.ui.model.Padding

/**
 * The box a component sits in: fixed height and width in dp, and padding; null keeps the
 * component's own.
 */
data class ContainerStyle(
    val height: Double? = null,
    val width: Double? = null,
    val padding: Padding? = null,
)
