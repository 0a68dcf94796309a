package messaging;

import com.google.firebase.encoders.proto.ProtoEnum;

/**
 * Type of a message.
 */
public enum MessageType implements ProtoEnum {
  /** Unknown type. */
  UNKNOWN(0),
  /** Data message. */
  DATA_MESSAGE(1),
  /** Topic message. */
  TOPIC(2),
  /** Display notification. */
  DISPLAY_NOTIFICATION(3),
      ;

  /**
   * Returns the number given to each constant, not its ordinal; UNKNOWN is 0.
   */
  @Override
  public final int getNumber() {
    return value;
  }

  MessageType(final int value) {
    this.value = value;
  }

  private final int value;
}
