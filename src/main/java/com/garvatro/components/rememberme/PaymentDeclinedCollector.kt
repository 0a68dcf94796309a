package com.garvatro.components.rememberme

/** The wallet's payment state collector: a decline's reason becomes the shown payment error. */
internal typealias PaymentDeclinedCollector = PaymentStateCollector
