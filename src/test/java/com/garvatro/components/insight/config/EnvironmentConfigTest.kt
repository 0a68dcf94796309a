/*
 * Checks that the payments.url system property overrides the insight log endpoint even in
 * production and loses its trailing slash; the property is cleared after each test.
 */
package com.garvatro.components.insight.config

import com.garvatro.components.interfaces.Environment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test

class EnvironmentConfigTest {

    @After
    fun clear() {
        System.clearProperty("payments.url")
    }

    @Test
    fun paymentsUrlSettingPointsInsightsAtThatServer() {
        System.setProperty("payments.url", "http://127.0.0.1:8123/")
        assertEquals("http://127.0.0.1:8123", EnvironmentConfig(Environment.PRODUCTION).getLogEndpoint())
    }
}
