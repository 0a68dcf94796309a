/*
 * Immutable holder for the data of one message: time, ids, type, platform, package, collapse key,
 * ttl, title, event type, body and link. Each field is set only by the constructor, exactly as
 * passed, with no defaults and no checks, so a null argument stays null.
 */
package messaging;

/**
 * Message data carried by a {@link MessageEnvelope}.
 */
public final class Message2 {
    /**
     * Always 0; set in the static block.
     */
    public static final int DEFAULT_NUMBER;

    public final long sentTime;
    public final String messageId;
    public final String senderId;
    /** Describes the type of message. */
    public final MessageType type2;
    public final Platform platform2;
    public final String packageName;
    public final String collapseKey;
    /**
     * Stored as given, with no range check; a negative value is kept.
     */
    public final int ttl;
    public final String title;

    /** Specifies the event type of event mapped to the message. */
    public final EventType eventType2;
    public final String body;
    public final String link;

    static {
        DEFAULT_NUMBER = 0;
        // These enum values are local to the static block; no field is set from them.
        MessageType type = MessageType.UNKNOWN;
        Platform platform = Platform.UNKNOWN_OS;
        EventType eventType = EventType.UNKNOWN_EVENT;
    }

    /**
     * The arguments map one to one onto the fields of the same name; type, platform and eventType
     * are stored in type2, platform2 and eventType2.
     */
    public Message2(long sentTime, String messageId, String senderId, MessageType type, Platform platform, String packageName, String collapseKey, int ttl, String title, EventType eventType, String body, String link) {
        this.sentTime = sentTime;
        this.messageId = messageId;
        this.senderId = senderId;
        this.type2 = type;
        this.platform2 = platform;
        this.packageName = packageName;
        this.collapseKey = collapseKey;
        this.ttl = ttl;
        this.title = title;
        this.eventType2 = eventType;
        this.body = body;
        this.link = link;
    }
}
