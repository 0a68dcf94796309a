package app.analytics2

/**
 * In-app messaging settings of the Hydra SDK. HydraConfig never keeps one (its getter reads null).
 */
class InAppConfig
