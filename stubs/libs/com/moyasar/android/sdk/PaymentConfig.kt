// Stand-in for Moyasar's PaymentConfig (Moyasar's SDK is not served by the registry). Kotlin, so that the app's
// named arguments reach it.
package com.moyasar.android.sdk

class PaymentConfig(
    val amount: Int,
    val currency: String?,
    val description: String?,
    val publishableApiKey: String,
    val baseUrl: String,
    val manualCapture: Boolean,
    val metadata: Map<String, String>,
)
