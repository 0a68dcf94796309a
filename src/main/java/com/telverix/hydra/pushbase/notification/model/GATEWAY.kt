package com.telverix.hydra.pushbase.notification.model

/**
 * The channel a notification came through, stored by name (the inbox keeps it in its gateway
 * column). MPUSH is the mobile-push channel the SDK pulls missed notifications from.
 */
enum class GATEWAY {
    MPUSH
}
