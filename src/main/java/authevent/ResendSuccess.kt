package authevent

/**
 * A new one-time code was sent; the code screen restarts its resend countdown.
 */
object ResendSuccess {
    override fun toString(): String = "ResendSuccess"
}
