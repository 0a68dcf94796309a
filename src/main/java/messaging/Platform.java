package messaging;

import com.google.firebase.encoders.proto.ProtoEnum;

/**
 * Platform of a message.
 */
public enum Platform implements ProtoEnum {
  /** Unknown OS. */
  UNKNOWN_OS(0),
  /** Android. */
  ANDROID(1),
  /** iOS. */
  IOS(2),
  /** Web. */
  WEB(3),
      ;

  /**
   * Returns the number given to each constant, not its ordinal.
   */
  @Override
  public final int getNumber() {
    return value;
  }

  Platform(final int value) {
    this.value = value;
  }

  private final int value;
}
