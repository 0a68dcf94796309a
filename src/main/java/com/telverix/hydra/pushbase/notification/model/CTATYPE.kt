package com.telverix.hydra.pushbase.notification.model

/**
 * What a notification's call to action does when tapped. Only these two navigate (the click
 * handler opens the action's link); the handler logs any other kind and does nothing.
 */
enum class CTATYPE {
    DEEP_LINK,
    EXTERNAL_URL
}
