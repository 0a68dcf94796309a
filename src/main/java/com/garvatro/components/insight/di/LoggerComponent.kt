package com.garvatro.components.insight.di

import com.garvatro.components.insight.LoggerManager

/** The insight logger's object graph (LoggerComponentImpl): one logger per session. */
interface LoggerComponent {
    fun getLogger(): LoggerManager
}
