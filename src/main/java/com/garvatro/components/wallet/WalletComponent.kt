package com.garvatro.components.wallet

import com.garvatro.components.interfaces.api.PaymentMethodComponent

/** The wallet (Google Pay) payment method component; its payload is paid as any component's. */
abstract class WalletComponent : PaymentMethodComponent
