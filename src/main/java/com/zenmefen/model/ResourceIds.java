/*
 * Holds no members, and its private constructor stops any instance from being created.
 */
package com.zenmefen.model;

public final class ResourceIds {
  private ResourceIds() {
  }
}
