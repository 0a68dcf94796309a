package com.garvatro.components.ui.model

/**
 * Space around a component, in dp.
 */
data class Padding(
    val start: Int = 0,
    val top: Int = 0,
    val end: Int = 0,
    val bottom: Int = 0,
)
