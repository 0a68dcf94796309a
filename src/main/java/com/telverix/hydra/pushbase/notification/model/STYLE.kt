package com.telverix.hydra.pushbase.notification.model

/**
 * The template of a notification's expanded view, stored by name in the parcel: an image carousel
 * (HydraPushReceiver moves its imageIndex on the left/right/auto actions) or a video
 * (VideoTemplateActivity plays the first media entry).
 */
enum class STYLE {
    CAROUSEL,
    VIDEO
}
