package messaging;

import com.google.firebase.encoders.proto.ProtoEnum;

/**
 * Event type of a message.
 */
public enum EventType implements ProtoEnum {
  /** Unknown event type. */
  UNKNOWN_EVENT(0),
  /** Message delivered. */
  MESSAGE_DELIVERED(1),
  /** Message opened. */
  MESSAGE_OPEN(2),
      ;

  /**
   * Returns the number given to each constant, not its ordinal.
   */
  @Override
  public final int getNumber() {
    return value;
  }

  EventType(final int value) {
    this.value = value;
  }

  private final int value;
}
