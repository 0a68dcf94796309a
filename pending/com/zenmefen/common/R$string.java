/*
 * String resource IDs, read with getString(id). CmsPageActivity takes its texts from
 * SessionStore.translate keys instead.
 */
package com.zenmefen.common;

public final class R$string {
  public static final int permission_denied = 2132017747;

  public static final int permission_denied_msg = 2132017748;

  public static final int permission_error = 2132017749;

  public static final int permission_granted = 2132017750;

  public static final int permission_read_write_denied_msg = 2132017751;

  public static final int try_again = 2132017825;
}
