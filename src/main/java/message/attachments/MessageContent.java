package message.attachments;

/** What Message2 implements (written from its caller; Message2 is the only one, and it uses no member). */
public interface MessageContent {
}
