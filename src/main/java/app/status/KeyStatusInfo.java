/*
 * Value object that pairs a Tink KeyStatus with a key id, type and prefix. Equality, hashing and
 * the text form all use the same four fields, so equal instances hash alike and can serve as map
 * keys.
 */
package app.status;

import com.google.crypto.tink.KeyStatus;

import java.util.Objects;

public final class KeyStatusInfo {
  public final KeyStatus status;
  public final int keyId;
  public final String keyType;
  public final String keyPrefix;

  public KeyStatusInfo(KeyStatus status, int keyId, String keyType, String keyPrefix) {
    this.status = status;
    this.keyId = keyId;
    this.keyType = keyType;
    this.keyPrefix = keyPrefix;
  }

  @Override
  public final boolean equals(Object obj) {
    if (!(obj instanceof KeyStatusInfo)) {
      return false;
    }

    KeyStatusInfo that = (KeyStatusInfo) obj;

    // status is compared with ==. A null keyType or keyPrefix on this object makes equals throw
    // NullPointerException, while a null on the other object just gives false.
    return status == that.status
        && keyId == that.keyId
        && keyType.equals(that.keyType)
        && keyPrefix.equals(that.keyPrefix);
  }

  @Override
  public final int hashCode() {
    // Objects.hash accepts nulls, so hashCode still works where equals would throw.
    return Objects.hash(status, keyId, keyType, keyPrefix);
  }

  @Override
  public final String toString() {
    StringBuilder sb = new StringBuilder();
    // For example, keyId 5, keyType "t" and keyPrefix "p", with a status that prints as S, give
    // (status=S, keyId=5, keyType='t', keyPrefix='p').
    sb.append("(status=").append(status).append(", keyId=").append(keyId).append(", ");
    sb.append("keyType='").append(keyType).append("'");
    sb.append(", keyPrefix='").append(keyPrefix).append("')");
    return sb.toString();
  }
}
