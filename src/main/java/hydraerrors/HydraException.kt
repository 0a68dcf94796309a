package hydraerrors

/**
 * Thrown when the analytics SDK (Hydra) is given an incomplete or invalid configuration: an empty
 * public key or account id, or a base URL that is not valid.
 */
class HydraException(message: String) : Exception(message)
