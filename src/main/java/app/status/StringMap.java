/*
 * Wraps a Map and passes equals, hashCode and toString on to it, so two wrappers are equal exactly
 * when their maps are equal.
 */
package app.status;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class StringMap {
  /**
   * A shared empty instance whose map is unmodifiable, so any put through EMPTY.map throws.
   */
  public static final StringMap EMPTY = new StringMap(Collections.unmodifiableMap(new HashMap()));

  public final Map map;

  /**
   * Keeps the caller's map without copying it, so later changes to that map show through this
   * wrapper.
   */
  public StringMap(Map map) {
    this.map = map;
  }

  @Override
  public final boolean equals(Object obj) {
    if (!(obj instanceof StringMap)) {
      return false;
    }
    return this.map.equals(((StringMap) obj).map);
  }

  @Override
  public final int hashCode() {
    return this.map.hashCode();
  }

  @Override
  public final String toString() {
    return this.map.toString();
  }
}
