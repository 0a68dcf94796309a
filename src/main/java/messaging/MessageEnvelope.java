package messaging;

/**
 * Envelope holding a single {@link Message2}.
 */
public final class MessageEnvelope {

    public final Message2 message;

    /**
     * Keeps the given message as is; null is accepted.
     */
    public MessageEnvelope(Message2 message) {
        this.message = message;
    }
}
