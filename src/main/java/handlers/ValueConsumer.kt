package handlers

/**
 * Takes a value handed over later: ActionFunction's last branch (any kind it has no case for) delivers its
 * argument to the consumer it holds.
 */
fun interface ValueConsumer {
    fun accept(value: Any?)
}
