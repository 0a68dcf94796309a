// Stand-in for Moyasar's PaymentConfig (Moyasar's SDK is not served by the registry).
package com.moyasar.android.sdk;

import java.util.Map;

public final class PaymentConfig {
    private final int amount;
    private final String currency;
    private final String description;
    private final String publishableApiKey;
    private final String baseUrl;
    private final boolean manualCapture;
    private final Map<String, String> metadata;

    public PaymentConfig(int amount, String currency, String description, String publishableApiKey, String baseUrl,
            boolean manualCapture, Map<String, String> metadata) {
        this.amount = amount;
        this.currency = currency;
        this.description = description;
        this.publishableApiKey = publishableApiKey;
        this.baseUrl = baseUrl;
        this.manualCapture = manualCapture;
        this.metadata = metadata;
    }
}
