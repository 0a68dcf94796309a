package com.garvatro.components.insight.config

import com.garvatro.components.interfaces.Environment

internal class EnvironmentConfig(private val environment: Environment) {

    fun getLogEndpoint(): String {
        // The "payments.url" system property, when set, points the insights at another server
        // (the one tests start on this machine).
        System.getProperty("payments.url")?.takeIf { it.isNotBlank() }?.let { return it.trimEnd('/') }
        // No else branch, so a new Environment value won't compile until it gets an endpoint.
        return when (environment) {
            Environment.PRODUCTION -> "https://components-insights.vendor.example"
            Environment.SANDBOX -> "https://components-insights.sandbox.vendor.example"
        }
    }
}
