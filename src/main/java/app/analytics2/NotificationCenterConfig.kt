package app.analytics2

/**
 * Notification-centre (inbox) settings of the Hydra SDK. HydraConfig never keeps one (its getter
 * reads null).
 */
class NotificationCenterConfig
